/*
 * Lets the user create or edit one node of either of two hierarchies, a subentry or an area,
 * chosen by the STATE_INTENT extra (add or update for each). initView reads the mode and the node
 * and parent extras, sets titles and fills the form for updates. The Save action checks the name,
 * then calls one of four load methods. Each builds a BaseRawInfo request and posts it through
 * HttpUtil with the shared mAddHttpInfo callback, which sets a result (105 subentry, 106 area) and
 * finishes. The responsible person comes from ResponsibleSelectActivity or is cleared by
 * releaseAssoc, and isUpdate decides whether leaving asks for confirmation.
 */
package com.cyvomex.phone_runze.data.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.base.BaseActionbarActivity;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.model.BaseRawInfo;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.data.dialog.HintOutDialog;
import com.cyvomex.phone_runze.data.dialog.ReleaseAssocDialog;
import com.cyvomex.phone_runze.data.model.AreaDataInfo;
import com.cyvomex.phone_runze.data.model.ClassifyDataInfo;
import com.cyvomex.phone_runze.data.model.SubentDataInfo;
import com.cyvomex.phone_runze.earnings.model.ProjectInfo;

/***************************
 * 描述： (添加分类分项)
 */
public class AddSubentClassActivity extends BaseActionbarActivity {
    private TextView mActionBarRightTv, mActionBarTitleTv, mTextHigherLevel,mTextResponsiblePerson,mTextDetailsInfo,mTextNameDesc;
    private EditText mEditClassName;
    /**
     * Subentry modes use this pair: the node being edited, passed in by the caller or built by
     * loadAddSubent, and its parent, where null means top level.
     */
    private SubentDataInfo mSubentDataInfo, mParentInfo;
    /**
     * Area modes use this pair, mirroring the subentry pair above; the other pair stays null.
     */
    private ClassifyDataInfo mClassDataInfo, mClassParentInfo;
    private HttpInfo mAddHttpInfo;
    /**
     * Holds one of the four mode constants from the launching intent; each later branch compares
     * against it with equals.
     */
    private String mStateStr = "";
    private IconFontTextView mImageReleaseAssociation;
    /**
     * Request code for picking a responsible person, passed to startActivityForResult and checked
     * in onActivityResult.
     */
    private final static int REQUSET=1;
    /**
     * Code of the responsible person as text; an empty string means none is set, and area requests
     * send it as "0" instead.
     */
    private String edsResponsible="";
    /**
     * Set by the watcher and by releaseAssoc; checkIsUpdate reads it to decide between a
     * confirmation dialog and finishing at once.
     */
    private boolean isUpdate=false;
    /**
     * Marks the form changed when the name or the responsible person gets a non-empty text.
     */
    private final TextWatcher mChangeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Only non-empty text marks a change, so clearing a field never sets the flag;
            // releaseAssoc sets it by hand for that reason.
            if(!"".equals(editable.toString())){
                isUpdate=true;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_subent_class);
    }

    @Override
    public void initActionBar() {
        LinearLayout leftLinear = (LinearLayout) findViewById(R.id.actionbar_left_return);
        mActionBarTitleTv = (TextView) findViewById(R.id.actionbar_title_iv);
        mActionBarRightTv = (TextView) findViewById(R.id.actionbar_right_text);

        mActionBarRightTv.setVisibility(View.VISIBLE);
        mActionBarRightTv.setText("保存");

        leftLinear.setVisibility(View.VISIBLE);
        leftLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkIsUpdate();
            }
        });
    }

    /**
     * Shows HintOutDialog when the form has changed, so the user can confirm leaving; otherwise
     * closes the screen directly.
     */
    public void checkIsUpdate(){
        if(isUpdate){
            HintOutDialog hintOutDialog=new HintOutDialog(this);
            hintOutDialog.show();
        }else{
            finish();
        }
    }

    @Override
    public void initView() {
        mTextHigherLevel = (TextView) findViewById(R.id.text_higher_level);
        mEditClassName = (EditText) findViewById(R.id.edit_class_name);
        mTextNameDesc = (TextView) findViewById(R.id.text_class_name_desc);
        mTextDetailsInfo = (TextView) findViewById(R.id.text_details_info);
        mTextResponsiblePerson = (TextView) this.findViewById(R.id.text_responsible_person);
        mImageReleaseAssociation = (IconFontTextView) this.findViewById(R.id.image_release_association);
        // Creates mAddHttpInfo before any Save click can post a request through it.
        initData();
        // Any value other than the four mode constants leaves the titles and the form untouched,
        // and the Save action then sends nothing.
        mStateStr = getIntent().getStringExtra(Constants.STATE_INTENT);

        if (mStateStr.equals(Constants.ADD_SUBENTRY_INTENT) || mStateStr.equals(Constants.UPDATE_SUBENTRY_INTENT)) {
            mTextDetailsInfo.setText("分项详情");
            mSubentDataInfo = (SubentDataInfo) getIntent().getSerializableExtra(Constants.PROJECT_INFO);
            mParentInfo = (SubentDataInfo) getIntent().getSerializableExtra(Constants.PARENT_INFO);
            // With no parent extra the new node is a root, and the load methods send parent id "0"
            // and level 1.
            if (mParentInfo != null)
                mTextHigherLevel.setText(mParentInfo.getEdsName());
            else
                mTextHigherLevel.setText("已是最高级");

            if (mStateStr.equals(Constants.ADD_SUBENTRY_INTENT)) {
                mActionBarTitleTv.setText("新建分项");
                mTextNameDesc.setText("分项名称");
            }
            else {
                mActionBarTitleTv.setText("修改分项");
                mTextNameDesc.setText("分项名称");
                // Prefill runs only when the caller passed the node; otherwise an update starts
                // from an empty form.
                if (mSubentDataInfo != null)
                    setUpdateData();
            }
        } else if (mStateStr.equals(Constants.ADD_CLASS_INTENT) || mStateStr.equals(Constants.UPDATE_CLASS_INTENT)) {
            mTextDetailsInfo.setText("区域详情");
            mClassDataInfo = (ClassifyDataInfo) getIntent().getSerializableExtra(Constants.CLASS_PROJECT_INFO);
            mClassParentInfo = (ClassifyDataInfo) getIntent().getSerializableExtra(Constants.CLASS_PARENT_INFO);
            if (mClassParentInfo != null)
                mTextHigherLevel.setText(mClassParentInfo.getEsBuilding());
            else
                mTextHigherLevel.setText("已是最高级");

            if (mStateStr.equals(Constants.ADD_CLASS_INTENT)) {
                mActionBarTitleTv.setText("新建区域");
                mTextNameDesc.setText("区域名称");
            }
            else {
                mActionBarTitleTv.setText("修改区域");
                mTextNameDesc.setText("区域名称");
                if (mClassDataInfo != null)
                    setUpdateClassData();
            }
        }

        // Added after any prefill above, so only the user's own edits to the name mark the form
        // as changed.
        mEditClassName.addTextChangedListener(mChangeWatcher);
    }

    @Override
    public void initData() {
        // Success and failure handling for all four requests; the branch taken follows mStateStr,
        // not the endpoint that answered.
        mAddHttpInfo = new HttpInfo(new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper<String> codeWrapper = HttpUtil.dataSwitchList(responseInfo.result, String.class);
                    // Code 0 means success; any other code shows the server message and keeps the
                    // screen open for another try.
                    if (codeWrapper.getCode() == 0) {
                        Intent intent = new Intent();
                        if (mStateStr.equals(Constants.ADD_SUBENTRY_INTENT)) {
                            ToastUtil.showToast(AddSubentClassActivity.this, "添加分项成功!");
                            intent.putExtra(Constants.STATE_INTENT, Constants.ADD_SUBENTRY_INTENT);
                            setResult(105, intent);
                        } else if (mStateStr.equals(Constants.ADD_CLASS_INTENT)) {
                            intent.putExtra(Constants.STATE_INTENT, Constants.ADD_CLASS_INTENT);
                            ToastUtil.showToast(AddSubentClassActivity.this, "添加分类成功!");
                            setResult(106, intent);
                        } else if (mStateStr.equals(Constants.UPDATE_SUBENTRY_INTENT)) {
                            // Returns the same object loadUpdateSubent filled in, so the caller
                            // gets the new name, responsible code and nickname without a reload.
                            intent.putExtra(Constants.ADD_METER_INTENT, mSubentDataInfo);
                            ToastUtil.showToast(AddSubentClassActivity.this, "修改分项成功!");
                            setResult(105, intent);
                        } else if (mStateStr.equals(Constants.UPDATE_CLASS_INTENT)) {
                            // Copies the form into the area model only after the server accepts
                            // it.
                            mClassDataInfo.setEsBuilding(mEditClassName.getText().toString());
                            mClassDataInfo.setSuNike(mTextResponsiblePerson.getText().toString());
                            // loadUpdateClassify has already turned an empty code into "0", so
                            // with no responsible person this stores 0; a code that is not a
                            // number throws and lands in the catch below.
                            mClassDataInfo.setEsResponsible(Integer.parseInt(edsResponsible));
                            intent.putExtra(Constants.ADD_METER_INTENT, mClassDataInfo);
                            ToastUtil.showToast(AddSubentClassActivity.this, "修改分类成功!");
                            setResult(106, intent);
                        }
                        finish();
                    } else {
                        ToastUtil.showToast(AddSubentClassActivity.this, codeWrapper.getResult().getMsg());
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(AddSubentClassActivity.this, "数据错误！");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Network failure only shows a toast; the form keeps its input so Save can be
                // pressed again.
                ToastUtil.showToast(AddSubentClassActivity.this, "网络错误！");
            }
        });
    }

    private void setUpdateClassData() {
        mEditClassName.setText(mClassDataInfo.getEsBuilding());
        mTextResponsiblePerson.setText(mClassDataInfo.getSuNike());
        // Turns the stored id into text so it can be sent back or passed to the picker.
        edsResponsible=mClassDataInfo.getEsResponsible()+"";
        if(mClassDataInfo.getSuNike()!=null&&!mClassDataInfo.getSuNike().equals("")){
            mImageReleaseAssociation.setVisibility(View.VISIBLE);
        }
    }

    private void setUpdateData() {
        mEditClassName.setText(mSubentDataInfo.getEdsName());
        mTextResponsiblePerson.setText(mSubentDataInfo.getSuNike());
        edsResponsible = mSubentDataInfo.getEdsResponsible();
        // The release icon appears only when a responsible person is already shown.
        if(mSubentDataInfo.getSuNike()!=null&&!mSubentDataInfo.getSuNike().equals("")){
            mImageReleaseAssociation.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        mActionBarRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty name is rejected; a name made of spaces passes this check.
                if("".equals(mEditClassName.getText().toString())){
                    ToastUtil.showToast(AddSubentClassActivity.this,"名称不能为空！");
                    return;
                }
                if (mStateStr.equals(Constants.ADD_SUBENTRY_INTENT)) {
                    loadAddSubent();
                } else if (mStateStr.equals(Constants.UPDATE_SUBENTRY_INTENT)) {
                    loadUpdateSubent();
                } else if (mStateStr.equals(Constants.ADD_CLASS_INTENT)) {
                    loadAddClassify();
                } else if (mStateStr.equals(Constants.UPDATE_CLASS_INTENT)) {
                    loadUpdateClassify();
                }
            }
        });
        mTextResponsiblePerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(AddSubentClassActivity.this, ResponsibleSelectActivity.class);
                // Passes the current code to the picker; the chosen person comes back in
                // onActivityResult.
                intent.putExtra(Constants.CODE_INTENT,edsResponsible);
                startActivityForResult(intent,REQUSET);
            }
        });

        mImageReleaseAssociation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReleaseAssocDialog releaseAssocDialog = new ReleaseAssocDialog(AddSubentClassActivity.this, 5, false);
                releaseAssocDialog.show();
            }
        });

        // Picking or prefilling a non-empty responsible name marks the form changed in the same
        // way as editing the name.
        mTextResponsiblePerson.addTextChangedListener(mChangeWatcher);
    }

    /**
     * Clears the responsible person. Setting the text to empty does not trip the watcher, so the
     * flag is set directly, and the empty code becomes "0" in area requests.
     */
    public void releaseAssoc(){
        isUpdate=true;
        edsResponsible="";
        mTextResponsiblePerson.setText("");
        mImageReleaseAssociation.setVisibility(View.GONE);
    }

    /**
     * 添加分类请求.
     */
    public void loadAddClassify() {
        try {
            BaseRawInfo<AreaDataInfo> baseRawInfo = new BaseRawInfo<AreaDataInfo>();
            baseRawInfo.addHeader();
            AreaDataInfo areaDataInfo = new AreaDataInfo();
            areaDataInfo.setEsBuilding(mEditClassName.getText().toString());
            // Changes the field itself, so a later Save and the success handler both see "0".
            if("".equals(edsResponsible))
                edsResponsible="0";
            areaDataInfo.setEsResponsible(edsResponsible);
            // A child sits one level below its parent: a parent at level 2 gives level "3" and
            // parent id equal to the parent's id.
            if (mClassParentInfo != null) {
                areaDataInfo.setEsPid(mClassParentInfo.getEsId() + "");
                areaDataInfo.setEsLevel(mClassParentInfo.getEsLevel() + 1 + "");
            } else {
                areaDataInfo.setEsPid("0");
                areaDataInfo.setEsLevel("1");
            }
            baseRawInfo.setRequest(areaDataInfo);

            RequestParams params = HttpUtil.setRequestParams(baseRawInfo);
            String url = "https://service.vendor.example/addEdStructure";
            HttpUtil.postData(this, url, mAddHttpInfo, params);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 修改分类请求.
     */
    public void loadUpdateClassify() {
        try {
            BaseRawInfo<AreaDataInfo> baseRawInfo = new BaseRawInfo<AreaDataInfo>();
            baseRawInfo.addHeader();
            AreaDataInfo areaDataInfo = new AreaDataInfo();
            areaDataInfo.setEsBuilding(mEditClassName.getText().toString());
            // The existing id and level are sent here and not in loadAddClassify, though both post
            // to the same endpoint.
            areaDataInfo.setEsId(mClassDataInfo.getEsId() + "");
            areaDataInfo.setEsLevel(mClassDataInfo.getEsLevel() + "");
            if("".equals(edsResponsible))
                edsResponsible="0";
            areaDataInfo.setEsResponsible(edsResponsible);
            baseRawInfo.setRequest(areaDataInfo);

            RequestParams params = HttpUtil.setRequestParams(baseRawInfo);
            String url = "https://service.vendor.example/addEdStructure";
            HttpUtil.postData(this, url, mAddHttpInfo, params);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 添加分项请求.
     */
    public void loadAddSubent() {
        try {
            // Replaces any node passed in, so an add never carries fields from an earlier object.
            mSubentDataInfo = new SubentDataInfo();
            BaseRawInfo<SubentDataInfo> baseRawInfo = new BaseRawInfo<SubentDataInfo>();
            baseRawInfo.addHeader();
            mSubentDataInfo.setEdsName(mEditClassName.getText().toString());
            // Unlike the area requests, an empty code is sent unchanged here.
            mSubentDataInfo.setEdsResponsible(edsResponsible);
            if (mParentInfo != null) {
                mSubentDataInfo.setEdsParentId(mParentInfo.getEdsId() + "");
                mSubentDataInfo.setEdsLevel(mParentInfo.getEdsLevel() + 1);
            } else {
                mSubentDataInfo.setEdsParentId("0");
                mSubentDataInfo.setEdsLevel(1);
            }
            baseRawInfo.setRequest(mSubentDataInfo);

            RequestParams params = HttpUtil.setRequestParams(baseRawInfo);
            String url = "https://service.vendor.example/addDeviceSystem";
            HttpUtil.postData(this, url, mAddHttpInfo, params);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 修改分项请求.
     */
    public void loadUpdateSubent() {
        try {
            BaseRawInfo<SubentDataInfo> baseRawInfo = new BaseRawInfo<SubentDataInfo>();
            baseRawInfo.addHeader();
            mSubentDataInfo.setEdsName(mEditClassName.getText().toString());
            mSubentDataInfo.setEdsResponsible(edsResponsible);
            // With no responsible code the nickname is blanked as well, so the object returned on
            // success shows no person.
            if(edsResponsible==null||"".equals(edsResponsible))
                mSubentDataInfo.setSuNike("");
            baseRawInfo.setRequest(mSubentDataInfo);
            RequestParams params = HttpUtil.setRequestParams(baseRawInfo);
            String url = "https://service.vendor.example/addDeviceSystem";
            HttpUtil.postData(this, url, mAddHttpInfo, params);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a pick from the responsible picker that returns 108 is handled; cancelling or any
        // other result leaves the form unchanged.
        if(requestCode==REQUSET&&resultCode==108){
            ProjectInfo projectInfo= (ProjectInfo) data.getSerializableExtra("result");
            edsResponsible=projectInfo.getCode();
            mTextResponsiblePerson.setText(projectInfo.getName());
            // Copies the name into whichever model exists so the object returned after an update
            // shows the new person.
            if(mSubentDataInfo!=null)
                mSubentDataInfo.setSuNike(projectInfo.getName());
            if(mClassDataInfo!=null)
                mClassDataInfo.setSuNike(projectInfo.getName());
            // An empty returned name hides the release icon, since there is nothing to release.
            if(projectInfo.getName()!=null&&!projectInfo.getName().equals("")){
                mImageReleaseAssociation.setVisibility(View.VISIBLE);
            }else{
                mImageReleaseAssociation.setVisibility(View.GONE);
            }
        }
    }
}
