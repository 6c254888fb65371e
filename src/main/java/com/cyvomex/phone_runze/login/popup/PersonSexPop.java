/*
 * A gender picker that reuses the shared list layout and adapter with two fixed entries built
 * locally, so no network request is made. The title is set and the back icon hidden, since there
 * is only one level. Tapping an entry, the close icon or the tv_fill_content area only dismisses
 * the popup; the chosen entry is not passed to anything in this class.
 */
package com.cyvomex.phone_runze.login.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.attestat.activity.PersonInfoResetActivity;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.login.adapter.IndustryTypeAdapter;
import com.cyvomex.phone_runze.login.model.AddressInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * ClassName: PersonSexPop
 * Function:  性别选择 popwindow.
 *
 */
public class PersonSexPop extends PopupWindow {
    private PopupWindow popupWindow;

    private View popupView;

    private Activity activity;

    private View v;

    private IndustryTypeAdapter mIndustryTypeAdapter;

    private ListView mListCommonPopup;

    private PersonInfoResetActivity mPersonInfoResetActivity;

    /**
     * Created at declaration so initData can add to it while the constructor runs.
     */
    private List<AddressInfo> mAddressInfos = new ArrayList<AddressInfo>();

    private String name;

    /**
     * The context is cast to Activity; name is forwarded to the adapter.
     */
    public PersonSexPop(Context context, View v, String name) {
        this.activity = (Activity) context;
        this.v = v;
        this.name = name;
        init();
    }

    private void init() {
        popupView = View.inflate(activity, R.layout.popup_industry_type_layout, null);
        TextView mTextFillContent = (TextView) popupView.findViewById(R.id.tv_fill_content);
        IconFontTextView image_back = (IconFontTextView) popupView.findViewById(R.id.image_back);
        TextView text_title = (TextView) popupView.findViewById(R.id.text_title);
        IconFontTextView image_close = (IconFontTextView) popupView.findViewById(R.id.image_close);

        mListCommonPopup = (ListView) popupView.findViewById(R.id.list_common_popup);
        // Must follow the list lookup just above, because initData calls setData, which sets the
        // adapter on mListCommonPopup.
        initData();
        text_title.setText("请选择性别");
        // Only one level exists, so the back icon is removed and takes no space.
        image_back.setVisibility(View.GONE);
        image_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
        mTextFillContent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
        // The tapped position is not read; the tap only closes the popup.
        mListCommonPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismissPopup();

            }
        });

    }

    public void setData() {
        if (mIndustryTypeAdapter == null) {
            mIndustryTypeAdapter = new IndustryTypeAdapter(activity, mAddressInfos, name);
            mListCommonPopup.setAdapter(mIndustryTypeAdapter);
        } else {
            mIndustryTypeAdapter.notifyDataSetChanged(mAddressInfos);
        }

    }

    /**
     * Appends the two entries and shows them. A second call would add a duplicate pair, because
     * the list is never cleared.
     */
    public void initData() {
        // Codes "1" and "2" are what the adapter receives alongside the names.
        AddressInfo addressInfo1 = new AddressInfo();
        addressInfo1.setCode("1");
        addressInfo1.setName("男");
        AddressInfo addressInfo2 = new AddressInfo();
        addressInfo2.setCode("2");
        addressInfo2.setName("女");
        mAddressInfos.add(addressInfo1);
        mAddressInfos.add(addressInfo2);
        setData();
    }

    /**
     * Full-screen window over the same popupView, created anew on each call.
     */
    public void showPopup(PersonInfoResetActivity personInfoResetActivity) {
        mPersonInfoResetActivity = personInfoResetActivity;
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.AnimPop);

        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            CyvoMexUtil.setBackgroundAlpha(activity, 1f);
        }
    }

}
