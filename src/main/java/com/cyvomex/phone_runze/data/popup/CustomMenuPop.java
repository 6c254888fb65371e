/*
 * Shows a full-screen popup where the user picks which data menus appear, loading the current
 * menus from the server and posting the chosen ones back. The constructor inflates the layout,
 * wires the title-bar buttons, builds two HttpInfo callbacks and starts the fetch, so the Context
 * must be an Activity. The fetch callback refills two shared lists, with innate and private menus
 * going into the selected list and public menus into the unselected one, each filtered through
 * DataManageActivity.ids. invalidateViews then sizes both grids and binds two MenuAdapters that
 * each hold both lists. Saving posts the selected entries that follow the innate ones; on success
 * it closes the popup and reloads the host DataManageActivity.
 */
package com.cyvomex.phone_runze.data.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.beltato.core.utils.ScreenUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.model.BaseRawInfo;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.data.activity.DataManageActivity;
import com.cyvomex.phone_runze.data.adapter.MenuAdapter;
import com.cyvomex.phone_runze.data.model.CustomMenuInfo;
import com.cyvomex.phone_runze.data.model.MenuInfo;
import com.cyvomex.phone_runze.data.model.SaveCustomMenuInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CustomMenuPop extends PopupWindow {
    /**
     * The window that is actually shown and dismissed. It stays null until the first showPopup, so
     * dismissPopup does nothing before then.
     */
    private PopupWindow popupWindow;
    private View popupView;
    private Activity activity;
    /**
     * Anchor view passed to showAtLocation; only its window matters, because the popup is placed
     * at the bottom with zero offsets.
     */
    private View v;
    private ImageView mCustomMenuUpIv;
    private GridView mSelectedMenuGv;
    private GridView mUnSelectedMenuGv;
    /**
     * Holds the innate menus first, followed by the user's private choices; saveData relies on
     * this order when it skips the innate ones.
     */
    private List<MenuInfo> mSelectedMenuList;
    private List<MenuInfo> mUnSelectedMenuList;
    private MenuAdapter mSelectedMenuAdapter;
    private MenuAdapter mUnSelectedMenuAdapter;
    private HttpInfo mCustomMenuHttpInfo;
    private HttpInfo mSaveMenuHttpInfo;

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public CustomMenuPop(Context context, View v) {
        super(context);
        // The cast fails at construction time if the context is not an Activity, and the save
        // callback further requires a DataManageActivity.
        activity = (Activity) context;
        this.v = v;
        init();
    }

    private void init() {
        popupView = View.inflate(activity, R.layout.popup_custom_menu_layout, null);
        mSelectedMenuGv = (GridView) popupView.findViewById(R.id.gv_selected_menu);
        mUnSelectedMenuGv = (GridView) popupView.findViewById(R.id.gv_unSelected_menu);
        mSelectedMenuList = new ArrayList<>();
        mUnSelectedMenuList = new ArrayList<>();
        // The order matters: initData must run before loadData, because loadData hands
        // mCustomMenuHttpInfo to the request; if it ran first, a null callback holder would be
        // passed.
        initActionbar();
        initData();
        loadData();
    }
    private void initActionbar() {
        LinearLayout leftBtn = (LinearLayout) popupView.findViewById(R.id.actionbar_left_return);
        TextView tv_actionbar_title = (TextView) popupView.findViewById(R.id.actionbar_title_iv);
        tv_actionbar_title.setText("更多");
        TextView save = (TextView) popupView.findViewById(R.id.actionbar_right_text);
        save.setVisibility(View.VISIBLE);
        save.setText("保存");
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveData();
            }
        });
    }

    public void saveData() {
        // Both adapters are null only while no successful fetch has reached invalidateViews, so
        // there is nothing to save and the popup just closes.
        if(mSelectedMenuAdapter==null&&mUnSelectedMenuAdapter==null){
            dismissPopup();
        }else if(mSelectedMenuAdapter.isUpdate()||mUnSelectedMenuAdapter.isUpdate()){
            List<MenuInfo> dataList=new ArrayList<>();
            // Skips the leading innate entries. For example, with the constant at N and N+2
            // selected items, only indices N and N+1 are sent. With N or fewer items, an empty
            // list is posted.
            if(mSelectedMenuList.size()>Constants.INNATE_DATA_TYPE_NUM){
                for(int i=Constants.INNATE_DATA_TYPE_NUM;i<mSelectedMenuList.size();i++){
                    dataList.add(mSelectedMenuList.get(i));
                }
            }
            try {
                BaseRawInfo<SaveCustomMenuInfo> baseRawInfo = new BaseRawInfo<SaveCustomMenuInfo>();
                baseRawInfo.addHeader();
                SaveCustomMenuInfo saveCustomMenuInfo = new SaveCustomMenuInfo();
                saveCustomMenuInfo.setDataList(dataList);
                baseRawInfo.setRequest(saveCustomMenuInfo);
                // The popup stays open while this request is pending; it is closed by
                // mSaveMenuHttpInfo's success callback, not here.
                RequestParams params = HttpUtil.setRequestParams(baseRawInfo);
                HttpUtil.postData(activity, "https://api.example/saveSmsDataPrivateData?", mSaveMenuHttpInfo, params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            dismissPopup();
        }
    }

    private void loadData() {
        // Every data menu, split into the fixed, the chosen and the ones left out.
        HttpUtil.getData(activity, "https://api.example/getSmsDataAll?", mCustomMenuHttpInfo);
    }

    private void initData() {
        mCustomMenuHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CodeWrapper codeWrapper = HttpUtil.dataSwitch(responseInfo.result, CustomMenuInfo.class);
                // Only code 0 changes anything; other codes and network failures leave both lists
                // and grids as they were.
                if (codeWrapper.getCode() == 0) {
                    CustomMenuInfo customMenuInfo = (CustomMenuInfo) codeWrapper.getData();
                    // Both lists are cleared before refilling, so a repeated fetch does not append
                    // duplicates. The adapters keep references to these same list objects, so they
                    // are refilled in place rather than replaced.
                    mSelectedMenuList.clear();
                    mUnSelectedMenuList.clear();
                    // The innate list is read without a null check, unlike the private and public
                    // lists below.
                    List<MenuInfo> menuInfos=filterData(customMenuInfo.getInnateData());
                    mSelectedMenuList.addAll(menuInfos);
                    if(customMenuInfo.getPrivateDatas()!=null){
                        List<MenuInfo> selectMenuInfos=filterData(customMenuInfo.getPrivateDatas());
                        mSelectedMenuList.addAll(selectMenuInfos);
                    }
                    if(customMenuInfo.getPublicDatas()!=null){
                        List<MenuInfo> unSelectMenuInfos=filterData(customMenuInfo.getPublicDatas());
                        mUnSelectedMenuList.addAll(unSelectMenuInfos);
                    }
                    invalidateViews();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
            }
        });
        mSaveMenuHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CodeWrapper codeWrapper = HttpUtil.dataSwitch(responseInfo.result, String.class);
                if (codeWrapper.getCode() == 0) {
                    ToastUtil.showToast(activity, "自定义菜单成功");
                    dismissPopup();
                    ((DataManageActivity)activity).loadData();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
            }
        });
    }

    /**
     * Keeps, in their original order, only the items whose id appears in DataManageActivity.ids.
     * An empty input yields an empty list.
     */
    public List<MenuInfo> filterData(List<MenuInfo> menuInfoList){
        List<MenuInfo> temporaryList=new ArrayList<>();
        // contains compares with equals, so an id matches only if its runtime type equals that of
        // the array elements; for example, an Integer never matches a String.
        List<?> customMenuIdList= Arrays.asList(DataManageActivity.ids);
        for(int i=0;i<menuInfoList.size();i++){
            if(customMenuIdList.contains(menuInfoList.get(i).getId())){
                temporaryList.add(menuInfoList.get(i));
            }
        }
        return temporaryList;
    }

    public void invalidateViews() {
        // Assumes four items per row at 46dp each. For example, 9 items gives ceil(2.25) = 3 rows,
        // or 138dp; an empty list gives a zero-height grid.
        int rowSelected= (int) Math.ceil(mSelectedMenuList.size()/4D);
        int rowUnSelected= (int) Math.ceil(mUnSelectedMenuList.size()/4D);
        mSelectedMenuGv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtil.dip2px(activity,(rowSelected*46))));
        // This grid gets RelativeLayout params while the other gets LinearLayout params; each type
        // has to match the container that grid sits in.
        mUnSelectedMenuGv.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtil.dip2px(activity,(rowUnSelected*46))));
        if (mSelectedMenuAdapter == null) {
            // Each adapter receives its own list plus the opposite one, along with this popup.
            // Both are created once, and later fetches only notify them.
            mSelectedMenuAdapter = new MenuAdapter(this, activity, mSelectedMenuList,mUnSelectedMenuList,true);
            mSelectedMenuGv.setAdapter(mSelectedMenuAdapter);
        } else {
            mSelectedMenuAdapter.notifyDataSetChanged();
        }
        if (mUnSelectedMenuAdapter == null) {
            mUnSelectedMenuAdapter = new MenuAdapter(this, activity, mUnSelectedMenuList,mSelectedMenuList,false);
            mUnSelectedMenuGv.setAdapter(mUnSelectedMenuAdapter);
        } else {
            mUnSelectedMenuAdapter.notifyDataSetChanged();
        }
    }

    public void showPopup() {
        if (popupWindow == null) {
            // Built once at full-screen size and reused on later calls.
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setAnimationStyle(R.style.AnimZoomPop);
            popupWindow.setFocusable(false);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        // Showing again re-anchors to v's window at the bottom edge.
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Does nothing if the popup was never shown or is already hidden.
     */
    public void dismissPopup() {
        if(popupWindow!=null){
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }

    }
}
