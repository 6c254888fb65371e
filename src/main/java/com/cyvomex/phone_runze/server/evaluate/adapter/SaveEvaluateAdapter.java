/*
 * Shows a list of two-option evaluation questions, records which option the user picks for each
 * question with the score it earns, and keeps a caller-supplied counter view showing how many
 * questions are answered. getView redraws each row's check icons from the selection map, so
 * recycled rows show the right state. The option click listeners then update the icons directly,
 * store a SelectedAnswerInfo keyed by list position and refresh the counter. Callers read the
 * collected answers through getAnswer once the user has chosen.
 */
package com.cyvomex.phone_runze.server.evaluate.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.server.evaluate.model.AnswerInfo;
import com.cyvomex.phone_runze.server.evaluate.model.SaveEvaluateInfo;
import com.cyvomex.phone_runze.server.evaluate.model.SelectedAnswerInfo;

import java.util.HashMap;
import java.util.List;

/**
 * @Description 安全测评适配器
 */
public class SaveEvaluateAdapter extends BasicAdapter<SaveEvaluateInfo> {

    /**
     * Counter view passed in by the caller and rewritten on every option click with the number of
     * answered questions.
     */
    private TextView mTextCurrentNum;

    /**
     * Keyed by list position, so each question holds at most one answer and picking again replaces
     * it; the map's size is therefore the answered count.
     */
    private HashMap<Integer, SelectedAnswerInfo> mHashMapSelected;

    public SaveEvaluateAdapter(Context context, List<SaveEvaluateInfo> list, TextView textView) {
        super(context, list);
        this.mTextCurrentNum = textView;
        mHashMapSelected = new HashMap<>();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_evaluate_question_layout, null);
            holder = new ViewHolder();
            holder.mTextEvaluateQuestion = (TextView) convertView.findViewById(R.id.tv_evaluate_question);
            holder.mRelativeOption1 = (RelativeLayout) convertView.findViewById(R.id.rl_option1);
            holder.mRelativeOption2 = (RelativeLayout) convertView.findViewById(R.id.rl_option2);
            holder.mImageOption1 = (IconFontTextView) convertView.findViewById(R.id.iv_option1);
            holder.mImageOption2 = (IconFontTextView) convertView.findViewById(R.id.iv_option2);
            holder.mTextOption1 = (TextView) convertView.findViewById(R.id.tv_option1);
            holder.mTextOption2 = (TextView) convertView.findViewById(R.id.tv_option2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Questions are read from the inherited data list by position; the row number shown comes
        // from the question's own getNo, not from the position.
        final SaveEvaluateInfo saveEvaluateInfo = mData.get(position);

        holder.mTextEvaluateQuestion.setText(saveEvaluateInfo.getNo()+"."+saveEvaluateInfo.getTitle()+"?");
        // Each question must have at least two answers, since indexes 0 and 1 fill the two
        // options; a shorter list throws IndexOutOfBoundsException.
        final List<AnswerInfo> answerList = saveEvaluateInfo.getAnswerList();
        holder.mTextOption1.setText(answerList.get(0).getName());
        holder.mTextOption2.setText(answerList.get(1).getName());

        // Icon state is rebuilt from the map rather than left as it was, because a recycled row
        // can still carry the checks of another question.
        SelectedAnswerInfo selectedAnswerInfo = mHashMapSelected.get(position);
        if(selectedAnswerInfo == null) {
            holder.mImageOption1.setText(R.string.icon_check_normal);
            holder.mImageOption1.setTextColor(ContextCompat.getColor(mContext, R.color.pie_bg_color));
            holder.mImageOption2.setText(R.string.icon_check_normal);
            holder.mImageOption2.setTextColor(ContextCompat.getColor(mContext, R.color.pie_bg_color));
        } else {
            // Only a stored code equal to EVALUATE_ANSWER1_CODE checks option 1; any other stored
            // code checks option 2.
            if(Constants.EVALUATE_ANSWER1_CODE.equals(selectedAnswerInfo.getAnswer())) {
                holder.mImageOption1.setText(R.string.icon_check_select);
                holder.mImageOption1.setTextColor(ContextCompat.getColor(mContext, R.color.light_green_text_color));
                holder.mImageOption2.setText(R.string.icon_check_normal);
                holder.mImageOption2.setTextColor(ContextCompat.getColor(mContext, R.color.pie_bg_color));
            } else {
                holder.mImageOption2.setText(R.string.icon_check_select);
                holder.mImageOption2.setTextColor(ContextCompat.getColor(mContext, R.color.light_green_text_color));
                holder.mImageOption1.setText(R.string.icon_check_normal);
                holder.mImageOption1.setTextColor(ContextCompat.getColor(mContext, R.color.pie_bg_color));
            }
        }

        // Final copy so the anonymous listeners below can capture the holder.
        final ViewHolder holder2 = holder;

        // Listeners are set again on every bind, so a recycled row's listener points at this
        // position and question rather than the previous one.
        holder2.mRelativeOption1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder2.mImageOption1.setText(R.string.icon_check_select);
                holder2.mImageOption1.setTextColor(ContextCompat.getColor(mContext, R.color.light_green_text_color));
                holder2.mImageOption2.setText(R.string.icon_check_normal);
                holder2.mImageOption2.setTextColor(ContextCompat.getColor(mContext, R.color.pie_bg_color));

                SelectedAnswerInfo selectedAnswerInfo1;
                String rightAnswerCode = saveEvaluateInfo.getAnswer();
                String selectedAnswer = answerList.get(0).getCode();
                // A correct pick earns the question's full score and a wrong one earns 0; with a
                // score of 5 and a matching code the entry stores 5.
                if(selectedAnswer.equals(rightAnswerCode)) {
                     selectedAnswerInfo1 = new SelectedAnswerInfo(saveEvaluateInfo.getNo(),
                             selectedAnswer, saveEvaluateInfo.getScore());
                } else {
                     selectedAnswerInfo1 = new SelectedAnswerInfo(saveEvaluateInfo.getNo(),
                            selectedAnswer, 0);
                }

                mHashMapSelected.put(position, selectedAnswerInfo1);
                // Counts below ten are zero-padded to two digits: 7 answered shows "07", while 12
                // shows "12".
                if(mHashMapSelected.size() < 10) {
                    mTextCurrentNum.setText("0"+ mHashMapSelected.size());
                } else {
                    mTextCurrentNum.setText(""+ mHashMapSelected.size());
                }
            }
        });

        // Mirrors the option 1 listener, using answer index 1 and swapping which icon is checked.
        holder2.mRelativeOption2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder2.mImageOption2.setText(R.string.icon_check_select);
                holder2.mImageOption2.setTextColor(ContextCompat.getColor(mContext, R.color.light_green_text_color));
                holder2.mImageOption1.setText(R.string.icon_check_normal);
                holder2.mImageOption1.setTextColor(ContextCompat.getColor(mContext, R.color.pie_bg_color));

                SelectedAnswerInfo selectedAnswerInfo1;
                String rightAnswerCode = saveEvaluateInfo.getAnswer();
                String selectedAnswer = answerList.get(1).getCode();
                if(selectedAnswer.equals(rightAnswerCode)) {
                    selectedAnswerInfo1 = new SelectedAnswerInfo(saveEvaluateInfo.getNo(),
                            selectedAnswer, saveEvaluateInfo.getScore());
                } else {
                    selectedAnswerInfo1 = new SelectedAnswerInfo(saveEvaluateInfo.getNo(),
                            selectedAnswer, 0);
                }

                // The same position overwrites its earlier entry, so switching options keeps the
                // count unchanged.
                mHashMapSelected.put(position, selectedAnswerInfo1);
                if(mHashMapSelected.size() < 10) {
                    mTextCurrentNum.setText("0"+ mHashMapSelected.size());
                } else {
                    mTextCurrentNum.setText(""+ mHashMapSelected.size());
                }
            }
        });
        return convertView;
    }

    /**
     * Returns the adapter's own map rather than a copy, so later clicks still change what the
     * caller holds.
     */
    public HashMap<Integer, SelectedAnswerInfo> getAnswer() {
        return mHashMapSelected;
    }

    /**
     * Caches the question text, both option containers, their check icons and their labels for one
     * row.
     */
    class ViewHolder {
        TextView mTextEvaluateQuestion;
        RelativeLayout mRelativeOption1, mRelativeOption2;
        IconFontTextView mImageOption1, mImageOption2;
        TextView mTextOption1, mTextOption2;
    }
}
