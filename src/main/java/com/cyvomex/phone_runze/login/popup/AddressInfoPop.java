/*
 * A three-level address picker (province, then city, then area) shown in a full-screen popup.
 * loadData records the requested level in requestLevel and fetches that level's list through the
 * one shared HttpInfo callback made in initData. When a list arrives, the callback replaces
 * mAddressInfos, copies requestLevel into level, and refreshes the list with setData. Item taps
 * store the chosen names and fetch the next level. At level 3 the area code and the joined name go
 * to the CompanyInfoView passed to showPopup. The constructor already loads provinces, before the
 * popup is shown.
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

import com.cyjh.util.ScreenUtil;
import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.attestat.activity.PersonInfoResetActivity;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.login.adapter.IndustryTypeAdapter;
import com.cyvomex.phone_runze.login.model.AddressInfo;
import com.cyvomex.phone_runze.login.view.CompanyInfoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * ClassName: AddressInfoPop 
 * Function:  地址信息popwindow.
 *
 */
public class AddressInfoPop extends PopupWindow {
    /**
     * The window actually displayed; this class extends PopupWindow but shows itself through this
     * instance, which each showPopup call creates anew.
     */
    private PopupWindow popupWindow;

    private View popupView;

    private Activity activity;

    private View v;

    private IndustryTypeAdapter mIndustryTypeAdapter;

    private ListView mListCommonPopup;

    private CompanyInfoView mCompanyInfoView;

    private PersonInfoResetActivity mPersonInfoResetActivity;

    /**
     * List for the level now on screen. Each successful response replaces the whole list rather
     * than adding to it.
     */
    private List<AddressInfo> mAddressInfos = new ArrayList<AddressInfo>();

    private HttpInfo mTypeHttpInfo;

    private int level = 1; // 地址信息辈分 从省，市区域逐级加深

    /**
     * Province name kept from the level-1 tap for the final joined text at level 3.
     */
    private String privince;

    /**
     * Used by the back button at level 3 to reload the cities of this province.
     */
    private String privinceCode;

    /**
     * Level of the most recent request; the response callback copies it into level, so level
     * changes only once the matching list is shown.
     */
    private int requestLevel = 1;

    /**
     * City name kept from the level-2 tap; the level-3 tap writes area.
     */
    private String city;

    private String area;

    /**
     * The context is cast to Activity, so any other Context throws ClassCastException; v is only
     * the anchor passed to showAtLocation.
     */
    public AddressInfoPop(Context context, View v) {
        this.activity = (Activity) context;
        this.v = v;
        init();
    }

    private void init() {
        popupView = View.inflate(activity, R.layout.popup_industry_type_layout, null);
        TextView mTextFillContent = (TextView) popupView.findViewById(R.id.tv_fill_content);
        IconFontTextView image_back = (IconFontTextView) popupView.findViewById(R.id.image_back);
        TextView text_title = (TextView) popupView.findViewById(R.id.text_title);
        IconFontTextView image_close = (IconFontTextView) popupView.findViewById(R.id.image_close);

        mListCommonPopup = (ListView) popupView.findViewById(R.id.list_common_popup);
        // Must run before loadData at the end of init, because loadData hands the request
        // mTypeHttpInfo, which initData creates.
        initData();
        text_title.setText("请选择地址");
        image_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Level 1 is the top, so back does nothing there. Otherwise it reloads one level up:
                // the cities of the picked province, or the provinces (empty code); the level drops
                // when that list arrives.
                if (level > 1) {
                    loadData(level == 3 ? privinceCode : "", level - 1);

                }
            }
        });
        image_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
        // Tapping the tv_fill_content area closes the picker, the same as the close icon.
        mTextFillContent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
        // Empty area code with level 1 asks for the province list.
        loadData("", level);
        mListCommonPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // level is the level of the list on screen. Example: a tap at level 1 stores the
                // province and requests level 2 with its code; level becomes 2 only when that list
                // arrives.
                if (level == 1) {
                    privince = mAddressInfos.get(position).getName();
                    privinceCode = mAddressInfos.get(position).getCode();
                    // 直到level为3
                    loadData(mAddressInfos.get(position).getCode(), level + 1);
                } else if (level == 2) {
                    city = mAddressInfos.get(position).getName();
                    // 直到level为3
                    loadData(mAddressInfos.get(position).getCode(), level + 1);
                } else if (level == 3) {
                    area = mAddressInfos.get(position).getName();
                    // Only a CompanyInfoView receives the result; when the popup was opened
                    // through the PersonInfoResetActivity overload, the level-3 tap just closes
                    // it.
                    if (mCompanyInfoView != null) {
                        mCompanyInfoView.setmAreaCode(mAddressInfos.get(position).getCode());
                        // Names are concatenated with no separator.
                        mCompanyInfoView.getmEditSelectArea().setText(privince + city + area);
                    }
                    dismissPopup();
                }

            }
        });

    }

    /**
     * Each row is counted as 48dp. Four items give 192dp and an empty list gives 0. Five or more
     * items always give five rows, which is 240dp.
     */
    private void setListViewHeight(List list) {
        ViewGroup.LayoutParams lp = mListCommonPopup.getLayoutParams();
        if (list.size() < 5) {
            lp.height = ScreenUtil.dip2px(activity, 48) * list.size();
        } else {
            lp.height = ScreenUtil.dip2px(activity, 48) * 5;
        }
        mListCommonPopup.setLayoutParams(lp);
    }

    /**
     * Resizes the list to the new item count, then creates the adapter on the first call and
     * passes the new list to it on later calls.
     */
    public void setData() {
        setListViewHeight(mAddressInfos);
        if (mIndustryTypeAdapter == null) {
            mIndustryTypeAdapter = new IndustryTypeAdapter(activity, mAddressInfos, "");
            mListCommonPopup.setAdapter(mIndustryTypeAdapter);
        } else {
            mIndustryTypeAdapter.notifyDataSetChanged(mAddressInfos);
        }

    }

    /**
     * Builds the one callback reused by every loadData call, so all levels' responses pass through
     * it.
     */
    public void initData() {
        mTypeHttpInfo = new HttpInfo(new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        try {
                            CodeWrapper mDataList = HttpUtil.dataSwitchList(responseInfo.result, AddressInfo.class);
                            // A wrapper code of 0 is treated as success; other codes leave the
                            // current list and level as they were.
                            if (mDataList.getCode() == 0) {
                                // 成功
                                mAddressInfos = (List) mDataList.getData();
                                AddressInfoPop.this.level = requestLevel;
                                setData();
                            } else {
                                // 失败处理
                                int code = mDataList.getCode();
                            }
                        } catch (Exception e) {
                            // A parse or cast exception ends here and shows the network-error
                            // toast.
                            e.printStackTrace();
                            ToastUtil.showToast(activity, activity.getString(R.string.net_work_error));
                        }

                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {

                    }
                });
    }

    // level 1 表示请求的是省份
    // level 2 表示请求的是市
    // level 3 表示请求的级别是县

    public void loadData(String areaCode, int level) {
        try {
            requestLevel = level;
            // The code and level go straight into the query string; an empty code gives
            // "areaCode=&level=1".
            String url = "http://api.example/areaList?areaCode=" + areaCode + "&level=" + level;
            HttpUtil.getData(activity, url, mTypeHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a new full-screen window over the same popupView each time, so the list and level
     * reached earlier stay as they were.
     */
    public void showPopup(CompanyInfoView companyInfoView) {
        mCompanyInfoView = companyInfoView;
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.AnimPop);

        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    public void showPopup(PersonInfoResetActivity personInfoResetActivity) {
        mPersonInfoResetActivity = personInfoResetActivity;
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.AnimPop);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The isShowing check makes repeated close taps harmless. After dismissing, the activity's
     * background alpha is set back to 1 (opaque).
     */
    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            CyvoMexUtil.setBackgroundAlpha(activity, 1f);
        }
    }

}
