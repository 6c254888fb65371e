/*
 * Collects the company and user details for the last step of sign-up and posts them to one of two
 * server endpoints. setView stores the page mode in code and reshapes the form: mode 2 joins an
 * existing company by its number, mode 3 is a trial that hides the password row, and mode 0
 * creates a company with a password. The submit click checks the fields that apply to the mode,
 * then calls loadRegisterExp for mode 3 and loadRegister for any other mode. Both requests report
 * to the single mExpHttpInfo callback built in initData. The industry and area popups receive this
 * view, the setters take the chosen codes, and the phone number comes from the static phoneNum on
 * CreateNewCompanyActivity.
 */
package com.cyvomex.phone_runze.login.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.base.BaseRelativeLayout;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.umeng.analytics.MobclickAgent;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.model.BaseRawInfo;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.index.activity.CyvoMexMainActivity;
import com.cyvomex.phone_runze.login.activity.CreateNewCompanyActivity;
import com.cyvomex.phone_runze.login.activity.LoginActivity;
import com.cyvomex.phone_runze.login.activity.WebViewActivity;
import com.cyvomex.phone_runze.login.model.RegisterExpInfo;
import com.cyvomex.phone_runze.login.model.RegisterInfo;
import com.cyvomex.phone_runze.login.popup.AddressInfoPop;
import com.cyvomex.phone_runze.login.popup.IndustryTypePop;

/**
 * 公司信息 view
 *
 */
public class CompanyInfoView extends BaseRelativeLayout {

    //公司名称
    private EditText mEditCompanyName;
    //用户名称
    private EditText mEditUserName;
    //密码
    private EditText mEditPassword;
    //确认密码
    private EditText mEditConfirmPassword;
    //创建或加入公司
    private TextView mTextCreateCompany;

    //加入公司布局
    private LinearLayout mLinearJoinCompany;
    //创建公司布局
    private LinearLayout mLinearCreateCompany;
    //密码布局
    private LinearLayout mLinearEditPwd;

    //注册及体验创建公司的请求
    private HttpInfo mExpHttpInfo;

    /**
     * Tapping these fields opens the industry or area popup rather than the keyboard; the getters
     * below give other code access to them.
     */
    private EditText mEditSelectIndustType;
    private EditText mEditSelectArea;
    /**
     * Page mode set by setView. Besides the layout, it decides which password checks run on
     * submit, which request is sent, and where a successful reply navigates.
     */
    private int code;
    /**
     * Codes from the popups, sent as the trade type and the area in both requests. They stay empty
     * strings until a setter is called, and submit does not check them, so a request can go out
     * with them empty.
     */
    private String mIndustryCode = "";
    private String mAreaCode = "";

    public CompanyInfoView(Context context) {
        super(context);
    }

    public CompanyInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stores the picked area code, which only the next request reads; the visible text of the area
     * field is not changed here.
     */
    public void setmAreaCode(String mAreaCode) {
        this.mAreaCode = mAreaCode;
    }

    public void setmIndustryCode(String mIndustryCode) {
        this.mIndustryCode = mIndustryCode;
    }

    public EditText getmEditSelectIndustType() {
        return mEditSelectIndustType;
    }

    public EditText getmEditSelectArea() {
        return mEditSelectArea;
    }

    @Override
    public void initView() {
        // Inflates into this layout itself, so the findViewById calls below search the new
        // children; every other method here relies on these fields, so this must run first.
        LayoutInflater.from(mContext).inflate(R.layout.view_company_info_layout, this);
        mEditCompanyName = (EditText) findViewById(R.id.edit_company_name);
        mEditUserName = (EditText) findViewById(R.id.edit_user_name);
        mEditPassword = (EditText) findViewById(R.id.edit_password);
        mEditConfirmPassword = (EditText) findViewById(R.id.edit_confirm_password);
        mTextCreateCompany = (TextView) findViewById(R.id.text_create_company);
        mLinearJoinCompany = (LinearLayout) findViewById(R.id.linear_join_company);
        mLinearCreateCompany = (LinearLayout) findViewById(R.id.linear_create_company);
        mLinearEditPwd = (LinearLayout) findViewById(R.id.linear_edit_password);
        mEditSelectIndustType = (EditText) findViewById(R.id.edit_select_industry_type);
        mEditSelectArea = (EditText) findViewById(R.id.edit_select_area);
    }

    @Override
    public void initData() {
        // One callback serves both the trial and the registration request, so it reads code when
        // the reply arrives to decide what success means.
        mExpHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                try {
                    // The raw reply is parsed into a wrapper. A return code of 0 counts as
                    // success; any other code shows and reports the server's message.
                    CodeWrapper<String> mCodeWrapper = HttpUtil.dataSwitchList(responseInfo.result, String.class);

                    if (mCodeWrapper.getCode() == 0) {
                        Intent intent = null;
                        // Trial mode goes straight to the main screen. Any other mode, for example
                        // 0 or 2, is sent to login with a toast asking the user to sign in.
                        if (code == 3) {
                            intent = new Intent(mContext, CyvoMexMainActivity.class);
                        } else {
                            intent = new Intent(mContext, LoginActivity.class);
                            ToastUtil.showToast(mContext, "注册成功,请登录!");
                        }
                        // The context is then cast to CreateNewCompanyActivity to close it, so
                        // this view has to be hosted by that activity. A failed cast lands in the
                        // catch below.
                        mContext.startActivity(intent);
                        ((CreateNewCompanyActivity) mContext).finish();
                    } else {
                        ToastUtil.showToast(mContext, mCodeWrapper.getResult().getMsg());
                        MobclickAgent.reportError(mContext,mCodeWrapper.getResult().getMsg());
                    }
                } catch (Exception e) {
                    // Any exception while parsing or navigating, such as a malformed reply, is
                    // reported and shown as the generic network error.
                    e.printStackTrace();
                    MobclickAgent.reportError(mContext, mContext.getString(R.string.net_work_error));
                    ToastUtil.showToast(mContext, mContext.getString(R.string.net_work_error));
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // On a transport failure the form is left untouched, so the user can submit again.
                MobclickAgent.reportError(mContext, "网络请求出错：" + s);
                ToastUtil.showToast(mContext, mContext.getString(R.string.net_work_error));

            }
        });
    }

    @Override
    public void initListener() {
        mTextCreateCompany.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks run in order and stop at the first failure, so only one toast shows.
                // Company name and user name are always required, but the three password checks
                // are skipped in trial mode 3, where setView hides the password row.
                if ("".equals(mEditCompanyName.getText().toString())) {
                    ToastUtil.showToast(mContext, "公司名不能为空！");
                    return;
                }
                if ("".equals(mEditUserName.getText().toString())) {
                    ToastUtil.showToast(mContext, "名字不能为空！");
                    return;
                }
                if ("".equals(mEditPassword.getText().toString()) && code != 3) {
                    ToastUtil.showToast(mContext, "密码不能为空！");
                    return;
                }
                if ("".equals(mEditConfirmPassword.getText().toString()) && code != 3) {
                    ToastUtil.showToast(mContext, "确认密码不能为空！");
                    return;
                }

                // Example: a password of "abc" with a confirmation of "abd" stops here in mode 0
                // or 2 but passes in mode 3.
                if (!mEditPassword.getText().toString().equals(mEditConfirmPassword.getText().toString()) && code != 3) {
                    ToastUtil.showToast(mContext, "两次输入的密码不一致！");
                    return;
                }

                // Only mode 3 takes the trial path; every other mode, 0, 2 or a value setView does
                // not handle, goes through loadRegister with that mode.
                if (code == 3) {
                    //体验创建公司
                    loadRegisterExp();
                } else {
                    //正式注册
                    loadRegister(code);
                }

            }
        });
        mEditSelectIndustType.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup gets the field's current text and the company-info container, and this
                // view is handed to showPopup.
                new IndustryTypePop(v.getContext(), findViewById(R.id.linear_company_info),mEditSelectIndustType.getText().toString()).showPopup(CompanyInfoView.this);
            }
        });
        mEditSelectArea.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new AddressInfoPop(v.getContext(), findViewById(R.id.linear_company_info)).showPopup(CompanyInfoView.this);
            }
        });
        findViewById(R.id.text_agreement).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the agreement page in the in-app web view, passing its address under
                // Constants.PROTOCOL_INTENT.
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra(Constants.PROTOCOL_INTENT, "http://portal.example/register");
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Has to be called after initView because it changes the inflated rows. Values other than 0, 2
     * and 3 store the mode and keep the layout as inflated. In mode 2 the company-name field is
     * reused for the company number, which loadRegister then sends as an ID.
     */
    public void setView(int fristPage) {
        this.code = fristPage;
        if (fristPage == 2) {
            mEditCompanyName.setHint("请输入企业号");
            mLinearCreateCompany.setVisibility(GONE);
            mLinearJoinCompany.setVisibility(VISIBLE);
            mTextCreateCompany.setText("立即加入");
        } else if (fristPage == 3) {
            mLinearCreateCompany.setVisibility(VISIBLE);
            mLinearJoinCompany.setVisibility(GONE);
            mLinearEditPwd.setVisibility(GONE);
            mTextCreateCompany.setText("立即体验");
        } else if (fristPage == 0) {
            mLinearCreateCompany.setVisibility(VISIBLE);
            mLinearJoinCompany.setVisibility(GONE);
            mLinearEditPwd.setVisibility(VISIBLE);
        }
    }

    /**
     * 体验创建公司
     */
    public void loadRegisterExp() {
        try {
            // The wrapper gets its header before the body is attached. The body carries the
            // company name, the user name, the area and industry codes, the verified phone number
            // and a fixed type of "1".
            BaseRawInfo<RegisterExpInfo> registerExpInfoBaseRawInfo = new BaseRawInfo<RegisterExpInfo>();
            registerExpInfoBaseRawInfo.addHeader();
            RegisterExpInfo registerExpInfo = new RegisterExpInfo();
            registerExpInfo.setSeCompName(mEditCompanyName.getText().toString());
            registerExpInfo.setSeType("1");
            registerExpInfo.setSeArea(mAreaCode);
            registerExpInfo.setSeNumber(CreateNewCompanyActivity.phoneNum);
            registerExpInfo.setSeName(mEditUserName.getText().toString());
            registerExpInfo.setSeTradeType(mIndustryCode);
            registerExpInfoBaseRawInfo.setRequest(registerExpInfo);
            RequestParams requestParams = HttpUtil.setRequestParams(registerExpInfoBaseRawInfo);
            // The reply goes to mExpHttpInfo, so initData must have run before a submit.
            HttpUtil.postData(mContext, "https://api.company.example/registerExp", mExpHttpInfo, requestParams);
        } catch (Exception e) {
            // Errors while building the request are only logged: nothing is sent and the user sees
            // no toast.
            e.printStackTrace();
        }
    }

    /**
     * 注册
     */
    public void loadRegister(int type) {
        try {
            BaseRawInfo<RegisterInfo> registerInfoBaseRawInfo = new BaseRawInfo<RegisterInfo>();
            registerInfoBaseRawInfo.addHeader();
            RegisterInfo registerInfo = new RegisterInfo();
            // Type 0 sends the field as a new company's name. Any other type, such as join mode 2,
            // sends the same text as an existing company's ID.
            if (type == 0) {
                registerInfo.setScName(mEditCompanyName.getText().toString());
            } else {
                registerInfo.setScId(mEditCompanyName.getText().toString());
            }
            registerInfo.setSuType("1");
            registerInfo.setSuAddr(mAreaCode);
            // The phone number verified on the previous step becomes the account name, and the
            // typed user name is sent as the nickname.
            registerInfo.setSuName(CreateNewCompanyActivity.phoneNum);
            registerInfo.setSuNike(mEditUserName.getText().toString());
            registerInfo.setSuPwd(mEditPassword.getText().toString());
            registerInfo.setScTradeType(mIndustryCode);
            registerInfoBaseRawInfo.setRequest(registerInfo);
            RequestParams requestParams = HttpUtil.setRequestParams(registerInfoBaseRawInfo);
            // Shares mExpHttpInfo with the trial request, so the reply handling above covers this
            // call too.
            HttpUtil.postData(mContext, "https://api.company.example/register", mExpHttpInfo, requestParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
