/*
 * Shows pump templates as a single-choice list inside PumpTempletActivity, ticking the row whose
 * template id matches the current choice. Before any tap, the choice comes from the string extra
 * Constants.CODE_INTENT on the activity's intent; after a tap it is the tapped template, kept in
 * mPumpTempletInfo and returned by getPumpTempletInfo. Tapping hides the tick icon of every row
 * view created so far, collected in selectList, and then shows the tapped row's icon. The
 * constructor casts the context to PumpTempletActivity, so any other context throws
 * ClassCastException.
 */
package com.cyvomex.phone_runze.server.pump.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.server.pump.PumpTempletActivity;
import com.cyvomex.phone_runze.server.pump.model.PumpTempletInfo;

import java.util.ArrayList;
import java.util.List;

public class PumpTempAdapter extends BasicAdapter<PumpTempletInfo> {
    private PumpTempletActivity mActivity;
    /**
     * Null until a row is tapped; while null, binding falls back to the intent extra.
     */
    private PumpTempletInfo mPumpTempletInfo;

    public PumpTempAdapter(Context context, List<PumpTempletInfo> list) {
        super(context, list);
        mActivity = (PumpTempletActivity)context;
    }

    /**
     * Returns the last tapped template, or null if none has been tapped.
     */
    public PumpTempletInfo getPumpTempletInfo(){
        return mPumpTempletInfo;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_classify_layout, null);
            holder = new ViewHolder();
            holder.mImageSelectState = (IconFontTextView) convertView.findViewById(R.id.image_select_state);
            holder.mTextSelectName = (TextView) convertView.findViewById(R.id.text_item_select_name);
            holder.mLinearItemSelect = (RelativeLayout) convertView.findViewById(R.id.relative_item_select);
            // Each newly inflated row adds its icon once, so selectList holds one icon per row
            // view, not one per item.
            selectList.add(holder.mImageSelectState);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        PumpTempletInfo pumpTempletInfo = mData.get(position);
        //初始化选中状态
        if (mPumpTempletInfo != null){
            // Both ids are turned into strings with +"", so the comparison is the same as the one
            // against the string intent extra below.
            holder.mImageSelectState.setVisibility((mPumpTempletInfo.get_id()+"").equals(pumpTempletInfo.get_id()+"") ? View.VISIBLE : View.GONE);
        }else if (mActivity.getIntent().getStringExtra(Constants.CODE_INTENT) != null ){
            // The extra is read twice from the intent; both reads return the same value, already
            // checked non-null.
            if (mActivity.getIntent().getStringExtra(Constants.CODE_INTENT).equals(pumpTempletInfo.get_id()+"")){
                holder.mImageSelectState.setVisibility(View.VISIBLE);
            }else {
                holder.mImageSelectState.setVisibility(View.GONE);
            }
        }else {
            holder.mImageSelectState.setVisibility(View.GONE);
        }
        holder.mTextSelectName.setText(pumpTempletInfo.getEaptemName());
        // A fresh listener on each bind ties the current row's icon to the item now shown there.
        holder.mLinearItemSelect.setOnClickListener(new FreqSelectListener(holder.mImageSelectState,pumpTempletInfo));
        return convertView;
    }

    /**
     * Tick icons of every row view inflated so far; a tap clears them all.
     */
    private List<IconFontTextView> selectList = new ArrayList<>();


    class FreqSelectListener implements View.OnClickListener{
        private IconFontTextView mCheckBox;
        private PumpTempletInfo pumpTempletInfo;

        public FreqSelectListener(IconFontTextView checkBox,PumpTempletInfo pumpTempletInfo){
            this.pumpTempletInfo = pumpTempletInfo;
            mCheckBox = checkBox;
        }

        @Override
        public void onClick(View v) {
            // Records the choice first, so rows bound after this follow it instead of the intent
            // extra.
            mPumpTempletInfo = pumpTempletInfo;
            // This loop also hides the tapped row's own icon, so the check below always finds it
            // GONE and shows it, leaving only the tapped row ticked.
            for (IconFontTextView item : selectList){
                item.setVisibility(View.GONE);
            }
            if (mCheckBox.getVisibility() == View.VISIBLE){
                mCheckBox.setVisibility(View.GONE);
            }else {
                mCheckBox.setVisibility(View.VISIBLE);
            }
        }
    }


    class ViewHolder {
        IconFontTextView mImageSelectState;
        TextView mTextSelectName;
        RelativeLayout mLinearItemSelect;
    }
}
