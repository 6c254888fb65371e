/*
 * Lists ProjectInfo names in a dropdown and hands the tapped project to either
 * EarnSeparateActivity or SavingEvaluaActivity. Each of the two initData overloads stores the
 * given list, binds it to the shared ListView and replaces the click handler with one that calls
 * that activity's loadData and then closes the popup. The constructor only builds the window and
 * its key handling; initData must run before the list shows rows or responds to taps.
 */
package com.cyvomex.phone_runze.earnings.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyjh.util.ScreenUtil;
import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.earnings.EarnSeparateActivity;
import com.cyvomex.phone_runze.earnings.SavingEvaluaActivity;
import com.cyvomex.phone_runze.earnings.model.ProjectInfo;

import java.util.List;

/**
 * 查看收益分成以及节能评估中选择改造项目
 */
public class SelectRemakeProjectPopup extends PopupWindow {

    private List<ProjectInfo> mProjectInfos;
    private SelectProjectAdapter mSelectYearAdapter;
    private ListView mPopupSelectTypeLv;

    public SelectRemakeProjectPopup(final Context mContext) {
        setWidth(ScreenUtil.dip2px(mContext, 245));
        setHeight(ScreenUtil.dip2px(mContext, 126));
        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);

        setBackgroundDrawable(new BitmapDrawable());

        View view = LayoutInflater.from(mContext).inflate(
                R.layout.popup_select_type_layout, null);
        setContentView(view);

        mPopupSelectTypeLv = (ListView) view.findViewById(R.id.popup_select_type_lv);

        // Every key is reported as handled, and only the back key dismisses the popup.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    //点击返回关闭popup
                    dismiss();
                }
                return true;
            }
        });
    }

    public void initData(final EarnSeparateActivity mEarnSeparateActivity,List<ProjectInfo> projectInfos) {
        this.mProjectInfos = projectInfos;
        // The adapter is built once from the first list passed; later calls keep it and only call
        // notifyDataSetChanged, while taps read from the mProjectInfos stored by the latest call.
        if (mSelectYearAdapter == null) {
            mSelectYearAdapter = new SelectProjectAdapter(mEarnSeparateActivity, mProjectInfos);
            mPopupSelectTypeLv.setAdapter(mSelectYearAdapter);
        } else {
            mSelectYearAdapter.notifyDataSetChanged();
        }

        mPopupSelectTypeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen ProjectInfo object itself is passed on, picked by list position.
                mEarnSeparateActivity.loadData(mProjectInfos.get(position));
                dismiss();
            }
        });
    }

    public void initData(final SavingEvaluaActivity mSavingEvaluaActivity,List<ProjectInfo> projectInfos) {
        this.mProjectInfos =  projectInfos;
        if (mSelectYearAdapter == null) {
            mSelectYearAdapter = new SelectProjectAdapter(mSavingEvaluaActivity,  mProjectInfos);
            mPopupSelectTypeLv.setAdapter(mSelectYearAdapter);
        } else {
            mSelectYearAdapter.notifyDataSetChanged();
        }

        mPopupSelectTypeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For the saving screen the project goes first and null second, the reverse of
                // SelectRemakeTimePopup, which passes null and a raw time.
                mSavingEvaluaActivity.loadData(mProjectInfos.get(position),null);
                dismiss();
            }
        });
    }

    /**
     * Row adapter that inflates a new item per call and shows the project's getName text.
     */
    public class SelectProjectAdapter extends BasicAdapter<ProjectInfo> {

        public SelectProjectAdapter(Context mContext, List<ProjectInfo> mContents) {
            super(mContext, mContents);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.popup_select_remake_item_layout, null);
            TextView mHistoryYearTv = (TextView) convertView.findViewById(R.id.select_project_tv);

            mHistoryYearTv.setText(mData.get(position).getName());
            return convertView;
        }
    }

}
