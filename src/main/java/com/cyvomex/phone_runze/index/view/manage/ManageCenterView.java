/*
 * Shows the manage center screen: a title bar, three clickable views that open the settings,
 * project detail and profile pages, and a grid of service cells. loadData fetches the manage info
 * through mReloadHttpInfo, and a code-0 reply stores it in mReloadManageInfo. invalidateViews
 * passes that info through setGridData to setData, which saves it, filters the services for the
 * grid and reports the id-5 service to the main activity. A delete in ManageServeAdapter calls
 * loadDeleteServer, and its success reply runs loadData again, so the grid is rebuilt from fresh
 * server data. initView must run before initListener, and initData before either request.
 */
package com.cyvomex.phone_runze.index.view.manage;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.beltato.core.utils.ScreenUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.attestat.activity.PersonInfoResetActivity;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadRelativityLayout;
import com.cyvomex.phone_runze.common.manage.ActivityManager;
import com.cyvomex.phone_runze.common.model.BaseRawInfo;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.common.widget.CircleImageView;
import com.cyvomex.phone_runze.facilitator.activity.ProjectDetailActivity;
import com.cyvomex.phone_runze.index.activity.CyvoMexMainActivity;
import com.cyvomex.phone_runze.index.view.manage.adapter.ManageServeAdapter;
import com.cyvomex.phone_runze.index.view.manage.model.ReloadManageInfo;
import com.cyvomex.phone_runze.index.view.manage.model.ServeInfo;
import com.cyvomex.phone_runze.index.view.manage.model.ServerRequestInfo;
import com.cyvomex.phone_runze.login.activity.LoginActivity;
import com.cyvomex.phone_runze.setting.activity.SettingActivity;

import java.util.ArrayList;
import java.util.List;

public class ManageCenterView extends BaseLoadRelativityLayout {
    private TextView mTextUsername;
    private TextView mTextCompany;
    private LinearLayout mRelativeSystemSetting;
    private RelativeLayout mRelativeManageCenter;
    private TextView mTextEarnMoney;
    private CircleImageView mImageCenterUserhead;
    private GridView mGridCyvomexServe;

    private LinearLayout mRelativeManageCenterMoney;
    private CyvoMexMainActivity mainActivity;
      /**
       * setData turns each service id into a string and checks it against this array with
       * CyvoMexUtil.isHave; "16" is not in it.
       */
      public String [] ids = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "17"};

    @Bind(R.id.ll_agency_info)
    LinearLayout mAgencyInfoLinear;
    @Bind(R.id.tv_agency_name)
    TextView tvAgencyName;
    private List<ServeInfo> mTradeServeInfos = new ArrayList<>();

    /**
     * Only this constructor sets mainActivity, which setData calls on every pass. The context must
     * be a CyvoMexMainActivity or the cast throws ClassCastException.
     */
    public ManageCenterView(Context context) {
        super(context);
        mainActivity = (CyvoMexMainActivity)context;
    }

    public ManageCenterView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void invalidateViews() {
        // Renders whatever mReloadManageInfo holds, which the reload callback sets on a code-0
        // reply.
        setGridData(mReloadManageInfo);
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.ll_manager_center);
    }

    @Override
    public void initView() {
        // Inflation comes first because ButterKnife.bind, every findViewById below and
        // initTitleBar look up children of this layout.
        LayoutInflater.from(mContext).inflate(R.layout.view_manage_center_layout, this);
        // Fills mAgencyInfoLinear and tvAgencyName through ManageCenterView$$ViewBinder; the other
        // views are looked up by hand below.
        ButterKnife.bind(this);

        mTextUsername = (TextView) findViewById(R.id.text_manage_center_username);
        mTextCompany = (TextView) findViewById(R.id.text_manage_center_company);
        mRelativeSystemSetting = (LinearLayout) findViewById(R.id.text_manage_center_system_setting);
        mTextEarnMoney = (TextView) findViewById(R.id.text_manage_center_money);
        mRelativeManageCenter = (RelativeLayout) findViewById(R.id.relative_manage_center);
        mImageCenterUserhead = (CircleImageView) findViewById(R.id.image_manage_center_userhead);
        mGridCyvomexServe = (GridView) findViewById(R.id.grid_cyvomex_serve);
        mRelativeManageCenterMoney = (LinearLayout) findViewById(R.id.relative_manage_center_money);

        initTitleBar();
    }

    @Override
    public void initData() {
        // Code 0 stores the info and reports success. Code -2 shows the server message, opens
        // login and closes every activity the ActivityManager tracks. Any other code reports
        // failure. A parse exception is printed and reports failure. A network
        // failure does nothing.
        mReloadHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper<ReloadManageInfo> codeWrapper = (CodeWrapper<ReloadManageInfo>) HttpUtil.dataSwitch(responseInfo.result, ReloadManageInfo.class);
                    if (codeWrapper.getCode() == 0) {
                        // Stored before onLoadSuccess is called; invalidateViews renders from this
                        // field.
                        mReloadManageInfo = codeWrapper.getData();
                        onLoadSuccess();
                    } else if (codeWrapper.getCode() == -2) {
                        ToastUtil.showToast(mContext, codeWrapper.getResult().getMsg());
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        ActivityManager.getInstance().finshAllActivities();
                    } else {
                        onLoadFailed();
                        ToastUtil.showToast(mContext, codeWrapper.getResult().getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onLoadFailed();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
        // Handles the reply to loadDeleteServer. Code 0 shows a toast and reloads the whole screen
        // with loadData, and other codes show the server message. A parse error or a network
        // failure shows a short error toast.
        mDeleteHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper<String> codeWrapper = (CodeWrapper<String>) HttpUtil.dataSwitchList(responseInfo.result, String.class);
                    if (codeWrapper.getCode() == 0) {
                        ToastUtil.showToast(mContext, "删除成功!");
                        loadData();
                    } else
                        ToastUtil.showToast(mContext, codeWrapper.getResult().getMsg());
                } catch (Exception e) {
                    ToastUtil.showToast(mContext, "数据错误！");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(mContext, "网络错误！");
            }
        });
    }

    private void setGridData(ReloadManageInfo mReloadManageInfo) {
        this.mReloadManageInfo = mReloadManageInfo;
        setData(mReloadManageInfo);
    }

    public void setData(ReloadManageInfo mReloadManageInfo) {
        // Runs before the null check, so a null info is also passed to saveClass under the same
        // file name and key.
        CyvoMexUtil.saveClass(mContext, "config_manage_file", "share_serve_info", mReloadManageInfo);
        boolean isDevice = false;
        // With null info the grid is left as it was and isDevice stays false, so the default id-5
        // entry below is sent.
        if (mReloadManageInfo != null) {
            List<ServeInfo> mNoItemServeInfos = new ArrayList<>();
            for (int i = 0; i < mReloadManageInfo.getManageService().size(); i++) {
                ServeInfo mServeInfo = mReloadManageInfo.getManageService().get(i);
                // Keeps ids found in ids except 3, 4 and 5. For example, id 7 is kept and id 16 is
                // dropped because ids lacks "16". Id 5 is left out of the grid but handled just
                // below.
                if (CyvoMexUtil.isHave(ids, mServeInfo.getId() + "") && mServeInfo.getId() != 5 & mServeInfo.getId() != 3 & mServeInfo.getId() != 4) {
                    mNoItemServeInfos.add(mReloadManageInfo.getManageService().get(i));
                }
                // setDeviceAuthority is called once for each id-5 entry in the list.
                if (mServeInfo.getId() == 5) {
                    mainActivity.setDeviceAuthority(mServeInfo);
                    isDevice = true;
                }
            }
            // The filtered list is passed through CyvoMexUtil.loopServeInfo before it is displayed.
            notifyAdapter(CyvoMexUtil.loopServeInfo(mNoItemServeInfos));
        }if (!isDevice) {
            // Sent when no id-5 service arrived, so every setData pass calls setDeviceAuthority at
            // least once.
            mainActivity.setDeviceAuthority(new ServeInfo(5, -1, 0));
        }
    }

    /**
     * The adapter is created once with a nonzero flag and this view, so a long press shows a
     * cell's delete button and its tap calls loadDeleteServer. Later calls only swap the data.
     */
    public void notifyAdapter(List<ServeInfo> serveInfoList) {
        if (mManageServeAdapter == null) {
            mManageServeAdapter = new ManageServeAdapter(mContext, serveInfoList, 1, this);
            mGridCyvomexServe.setAdapter(mManageServeAdapter);
        } else {
            mManageServeAdapter.notifyDataSetChanged(serveInfoList);
        }
        // The height is 110 dp for each full row of four. For example, 9 services give 9 / 4 = 2
        // rows, so 220 dp, which ScreenUtil.dip2px converts to pixels.
        int num = serveInfoList.size() / 4 * 110;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(mContext, num));
        mGridCyvomexServe.setLayoutParams(params);
    }

    @Override
    public void initListener() {
        // These fields are assigned in initView, so initListener must run after it.
        mRelativeSystemSetting.setOnClickListener(new OnClickListener() {@Override public void onClick(View v) {mContext.startActivity(new Intent(mContext, SettingActivity.class)); } });
        mRelativeManageCenterMoney.setOnClickListener(new OnClickListener() {@Override public void onClick(View v) { mContext.startActivity(new Intent(mContext, ProjectDetailActivity.class)); } });
        mRelativeManageCenter.setOnClickListener(new OnClickListener() { @Override public void onClick(View v) {mContext.startActivity(new Intent(mContext, PersonInfoResetActivity.class)); } });
    }


    public void initTitleBar() {
        TextView mTextTitle = (TextView) findViewById(R.id.actionbar_title_iv);
        // The title view belongs to the inflated layout, so this runs only after inflation in
        // initView.
        mTextTitle.setText(mContext.getString(R.string.manage_center_str));
    }

    @Override
    public void loadData() {
        try {
            // Uses mReloadHttpInfo from initData. A thrown exception is only printed, with no
            // toast and no load-failed call.
            HttpUtil.getData(mContext, "https://service.example/newsReloadManageCore?os=Android&", mReloadHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadDeleteServer(ServeInfo serveInfo) {
        try {
            // Wraps the request with its header and a ServerRequestInfo that carries only the
            // service id.
            BaseRawInfo mBaseRawInfo = new BaseRawInfo<ServerRequestInfo>();
            mBaseRawInfo.addHeader();
            ServerRequestInfo serverRequestInfo = new ServerRequestInfo();
            serverRequestInfo.setId(serveInfo.getId());
            mBaseRawInfo.setRequest(serverRequestInfo);
            RequestParams requestParams = HttpUtil.setRequestParams(mBaseRawInfo);
            // The reply goes to mDeleteHttpInfo, whose success path reloads the screen.
            HttpUtil.postData(mContext, "https://service.example/delSysManageService?", mDeleteHttpInfo, requestParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both callbacks are built once in initData and reused by every request.
     */
    private HttpInfo mReloadHttpInfo;
    private HttpInfo mDeleteHttpInfo;
    private ManageServeAdapter mManageServeAdapter;
    private ManageServeAdapter mManageTradeAdapter;
    /**
     * Last info from a code-0 reload; null until the first such reply.
     */
    private ReloadManageInfo mReloadManageInfo;
}
