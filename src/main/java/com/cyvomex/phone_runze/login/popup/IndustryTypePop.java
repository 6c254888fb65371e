/*
 * A single-level picker for trade types, loaded once from the server when the popup is built.
 * initData creates the response callback, which stores the parsed list and fills the adapter
 * through setData. A tapped row's name and code go to the CompanyInfoView if one was passed to
 * showPopup, otherwise to the CallLinkActivity, and the popup closes. The showPopup overloads
 * differ only in the target they record and the window height. The CompanyInfoView and
 * PersonInfoResetActivity overloads are 338dp tall; the CallLinkActivity overload is full screen.
 */
package com.cyvomex.phone_runze.login.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyjh.util.ScreenUtil;
import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.attestat.activity.PersonInfoResetActivity;
import com.cyvomex.phone_runze.call.activity.CallLinkActivity;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.login.adapter.IndustryTypeAdapter;
import com.cyvomex.phone_runze.login.model.AddressInfo;
import com.cyvomex.phone_runze.login.view.CompanyInfoView;

import java.util.List;

/**
 * 
 * ClassName: IndustryTypePop 
 * Function:  行业信息Popwindow.
 *
 */
public class IndustryTypePop extends PopupWindow {
    private PopupWindow popupWindow;

    private View popupView;

    private Activity activity;

    private View v;

    private IndustryTypeAdapter mIndustryTypeAdapter;

    private ListView mListCommonPopup;

    private CompanyInfoView mCompanyInfoView;

    private PersonInfoResetActivity mPersonInfoResetActivity;

    private CallLinkActivity mCallLinkActivity;

    /**
     * Null until the first successful response; only the callback calls setData, so the adapter
     * never sees the null.
     */
    private List<AddressInfo> mAddressInfos;

    private HttpInfo mTypeHttpInfo;

    /**
     * Passed unchanged to the adapter.
     */
    private String name;

    /**
     * The context is cast to Activity, so any other Context throws ClassCastException; init starts
     * the network load at once.
     */
    public IndustryTypePop(Context context, View v, String name) {
        this.activity = (Activity) context;
        this.v = v;
        this.name = name;
        init();
    }

    private void init() {
        popupView = View.inflate(activity, R.layout.popup_industry_type_layout, null);
        IconFontTextView image_back = (IconFontTextView) popupView.findViewById(R.id.image_back);
        TextView text_title = (TextView) popupView.findViewById(R.id.text_title);
        IconFontTextView image_close = (IconFontTextView) popupView.findViewById(R.id.image_close);
        mListCommonPopup = (ListView) popupView.findViewById(R.id.list_common_popup);
        initData();
        // Only touches that reach the root view close the popup, since touches handled by the list
        // or icons don't get here. Returning false leaves the event unconsumed.
        popupView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                dismissPopup();
                return false;
            }
        });
        // Unlike the address picker, back has no level to return to, so it closes like the close
        // icon.
        image_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
        image_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
        mListCommonPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // CompanyInfoView takes priority. If neither target was set, the tap only closes
                // the popup.
                if (mCompanyInfoView != null) {
                    mCompanyInfoView.getmEditSelectIndustType().setText(mAddressInfos.get(position).getName());
                    mCompanyInfoView.setmIndustryCode(mAddressInfos.get(position).getCode());
                } else {
                    if (mCallLinkActivity != null) {
                        mCallLinkActivity.getmTextCallLinkType().setText(mAddressInfos.get(position).getName());
                        mCallLinkActivity.setmIndustryCode(mAddressInfos.get(position).getCode());
                    }
                }

                dismissPopup();

            }
        });
        // Runs after initData, so mTypeHttpInfo exists when the request is sent.
        loadData();

    }

    public void initData() {
        mTypeHttpInfo = new HttpInfo(new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        try {
                            CodeWrapper mDataList = HttpUtil.dataSwitchList(responseInfo.result, AddressInfo.class);
                            // Code 0 is success; other codes leave the list unchanged.
                            if (mDataList.getCode() == 0) {
                                // 成功
                                mAddressInfos = (List) mDataList.getData();
                                setData();
                            } else {
                                // 失败处理
                                int code = mDataList.getCode();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(activity, activity.getString(R.string.net_work_error));
                        }

                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {

                    }
                });
    }

    /**
     * Creates the adapter once and passes the new list to it on later responses.
     */
    public void setData() {
        if (mIndustryTypeAdapter == null) {
            mIndustryTypeAdapter = new IndustryTypeAdapter(activity, mAddressInfos, name);
            mListCommonPopup.setAdapter(mIndustryTypeAdapter);
        } else {
            mIndustryTypeAdapter.notifyDataSetChanged(mAddressInfos);
        }

    }

    public void loadData() {
        try {
            // The request carries no query parameters.
            String url = "http://api.example/tradeTypeList?";
            HttpUtil.getData(activity, url, mTypeHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showPopup(CompanyInfoView companyInfoView) {
        mCompanyInfoView = companyInfoView;
        // Fixed 338dp height converted to pixels for this screen, anchored at the bottom of v.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(activity, 338));
        popupWindow.setAnimationStyle(R.style.AnimPop);

        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    public void showPopup(PersonInfoResetActivity personInfoResetActivity) {
        mPersonInfoResetActivity = personInfoResetActivity;
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(activity, 338));
        popupWindow.setAnimationStyle(R.style.AnimPop);

        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    public void showPopup(CallLinkActivity callLinkActivity) {
        mCallLinkActivity = callLinkActivity;
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.AnimPop);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Guarded by isShowing so a second close does nothing. It resets the activity's background
     * alpha to 1.
     */
    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            CyvoMexUtil.setBackgroundAlpha(activity, 1f);
        }
    }

}
