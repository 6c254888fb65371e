/*
 * Shows a full-screen popup at the bottom of the screen that lists the given names and writes the
 * tapped name into the given EditText. The constructor stores the activity, anchor view, field and
 * names before calling init, because init reads the names and the field. init sizes the list from
 * the name count and fills the adapter. showPopup then creates the window that is actually
 * displayed. Tapping the filler area, the close icon or a row all end in dismissPopup.
 */
package com.cyvomex.phone_runze.server.point.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyjh.util.ScreenUtil;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.login.adapter.IndustryTypeAdapter;
import com.cyvomex.phone_runze.login.model.AddressInfo;

import java.util.ArrayList;
import java.util.List;

public class SelectOptionPop extends PopupWindow {
    private Activity activity;
    private View v;
    private PopupWindow popupWindow;
    private View popupView;
    private ListView mListCommonPopup;
    private List<AddressInfo> mAddressInfos = new ArrayList<>();
    private IndustryTypeAdapter mIndustryTypeAdapter;
    private EditText mEditText;
    private List<String> mNames;

    /**
     * The context is cast to Activity, so any other kind of Context throws ClassCastException.
     * Every field is assigned before init runs, because setListViewHeight, initData and setData
     * all read them.
     */
    public SelectOptionPop(Context context, View v,EditText editText,List<String> names) {
        this.activity = (Activity) context;
        this.v = v;
        this.mEditText  = editText;
        this.mNames =names;
        init();
    }

    private void init() {
        popupView = View.inflate(activity, R.layout.popup_industry_type_layout, null);

        TextView mFillContentTv = (TextView) popupView.findViewById(R.id.tv_fill_content);
        IconFontTextView mBackIcon = (IconFontTextView) popupView.findViewById(R.id.image_back);
        TextView mTitleTv = (TextView) popupView.findViewById(R.id.text_title);
        IconFontTextView mCloseIcon = (IconFontTextView) popupView.findViewById(R.id.image_close);
        mListCommonPopup = (ListView) popupView.findViewById(R.id.list_common_popup);

        // The list view must already be looked up before it is sized. The height depends only on
        // the name count, so an empty list gets zero height.
        setListViewHeight();
        initData();
        mFillContentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
        mTitleTv.setText("请选择");
        mBackIcon.setVisibility(View.GONE);
        mCloseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
        // The position indexes mNames directly. This matches the adapter rows because
        // mAddressInfos is built from mNames in the same order.
        mListCommonPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                mEditText.setText(mNames.get(position));
                dismissPopup();
            }
        });

    }

    private void setListViewHeight(){
        ViewGroup.LayoutParams params = mListCommonPopup.getLayoutParams();
        // Rows are 48dp each. Fewer than 5 names gives one row per name, e.g. 3 names give 144dp.
        // From 5 names up, the height is fixed at five rows (240dp).
        if (mNames.size() < 5) {
            params.height = ScreenUtil.dip2px(activity, 48) * mNames.size();
        } else {
            params.height = ScreenUtil.dip2px(activity, 48) * 5;
        }
        mListCommonPopup.setLayoutParams(params);
    }

    /**
     * The adapter is built only once, and it receives the field's text as it is at that moment.
     * Later calls only refresh the existing adapter with mAddressInfos.
     */
    public void setData() {
        if (mIndustryTypeAdapter == null) {
            mIndustryTypeAdapter = new IndustryTypeAdapter(activity, mAddressInfos,mEditText.getText().toString());
            mListCommonPopup.setAdapter(mIndustryTypeAdapter);
        } else {
            mIndustryTypeAdapter.notifyDataSetChanged(mAddressInfos);
        }
    }

    /**
     * Each name is wrapped in an AddressInfo with only its name set. Nothing here clears
     * mAddressInfos, so a second call appends every name again.
     */
    public void initData() {
        for (int i = 0; i < mNames.size(); i++) {
            AddressInfo addressInfo = new AddressInfo();
            addressInfo.setName(mNames.get(i));
            mAddressInfos.add(addressInfo);
        }
        setData();
    }


    /**
     * Each call builds a new PopupWindow over the inflated view and keeps only the latest one in
     * popupWindow, which is the window dismissPopup closes.
     */
    public void showPopup() {
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.AnimPop);
        popupWindow.setFocusable(true);
        // 设置background后setFocusable才有效
        BitmapDrawable dw = new BitmapDrawable();
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Does nothing unless the current window is showing. After dismissing it, it passes 1.0f to
     * CyvoMexUtil.setBackgroundAlpha for the activity.
     */
    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            CyvoMexUtil.setBackgroundAlpha(activity, 1.0f);
        }
    }

}
