/*
 * Shows one maintenance record passed in the launching Intent and lets the user mark each item as
 * fine or faulty before saving it to the server. initView reads the record and adds a footer for
 * the overall result, initData fills the header views and builds the list adapter and the HTTP
 * callback, and initListener hooks the save button to postData. The adapter, its row holders and
 * CheckOnClick all write into the same MaintenInfo that postData sends, so edits made in the list
 * go into the request. A successful save ends the activity with result code 3.
 */
package com.cyvomex.phone_runze.server.condition.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyjh.util.ScreenUtil;
import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.adapter.BasicAdapter;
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
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.server.condition.model.MaintenInfo;
import com.cyvomex.phone_runze.server.condition.model.MaintenItemInfo;

import java.util.List;

public class MaintenDetailActivity extends BaseActionbarActivity {

    @Bind(R.id.actionbar_left_return)
    LinearLayout mActionbarReturnLinear;
    @Bind(R.id.actionbar_title_iv)
    TextView mActionbarTitleTv;
    @Bind(R.id.text_mainten_name)
    TextView textMaintenName;
    @Bind(R.id.image_mainten_device)
    ImageView imageMaintenDevice;
    @Bind(R.id.text_mainten_people)
    TextView textMaintenPeople;
    @Bind(R.id.text_mainten_cycle)
    TextView textMaintenCycle;
    @Bind(R.id.text_mainten_time)
    TextView textMaintenTime;
    @Bind(R.id.lv_mainten_detail)
    ListView lvMaintenDetail;
    @Bind(R.id.text_save_mainten)
    TextView textSaveMainten;
    /**
     * Edit field in the list footer, looked up in initView; its text becomes the record's content
     * in postData.
     */
    EditText textMaintenResult;
    /**
     * Callback holder built in initData; postData passes it to every save request, so initData
     * must run before the save button is used.
     */
    HttpInfo mHttpInfo;
    /**
     * The record being edited, read from the Intent; every view and listener reads or changes this
     * object.
     */
    MaintenInfo mMaintenInfo;
    MaintenDetailAdapter detailAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainten_detail);
    }

    @Override
    public void initActionBar() {
        // Fills the @Bind fields, so it must run before any of them is touched in the later init
        // steps.
        ButterKnife.bind(this);
        mActionbarTitleTv.setText("保养详情");
        mActionbarReturnLinear.setVisibility(View.VISIBLE);
        mActionbarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        // initData reads this without a null check, so the launching Intent must carry a
        // MaintenInfo under this key.
        mMaintenInfo = (MaintenInfo) getIntent().getSerializableExtra(Constants.CODE_INTENT);
        View footerView = LayoutInflater.from(this).inflate(R.layout.view_mainten_detail_bottom,null);
        textMaintenResult = (EditText) footerView.findViewById(R.id.text_mainten_result);
        // The footer is added before initData calls setAdapter; older ListView versions only
        // accept footers added before the adapter.
        lvMaintenDetail.addFooterView(footerView);
    }

    @Override
    public void initData() {
        // With no item list there is no adapter, so no rows, holders or click listeners are made.
        if (mMaintenInfo.getItem() != null) {
            detailAdapter = new MaintenDetailAdapter(this, mMaintenInfo.getItem());
            lvMaintenDetail.setAdapter(detailAdapter);
        }
        textMaintenName.setText(mMaintenInfo.getName());
        textMaintenPeople.setText(mMaintenInfo.getSuNike());
        // Model values other than 2, 3 and 4 leave the cycle text as it is.
        if (mMaintenInfo.getModel() == 2){
            textMaintenCycle.setText("日");
        }else if (mMaintenInfo.getModel() == 3){
            textMaintenCycle.setText("月");
        }else if (mMaintenInfo.getModel() == 4){
            textMaintenCycle.setText("年");
        }
        // date is a number laid out as yyyyMMddHHmm...
        String maintenTime = String.valueOf(mMaintenInfo.getDate()).substring(4,6)
                +"月"+String.valueOf(mMaintenInfo.getDate()).substring(6,8) + "日\t"
                +String.valueOf(mMaintenInfo.getDate()).substring(8,10) + "："
                +String.valueOf(mMaintenInfo.getDate()).substring(10,12);
        // The date's digits at indices 4 to 11 give month, day, hour and minute. For example,
        // 123456789012 becomes "56月78日\t90：12". The value must have at least 12 digits for these
        // substrings.
        textMaintenTime.setText(maintenTime);
        CyvoMexUtil.loadImage("", ScreenUtil.dip2px(this,80.0F),R.mipmap.default_pgoto_small,imageMaintenDevice);
        // onSuccess decodes the response into a CodeWrapper. A code of 0 means saved, and the
        // activity finishes with a result. Any other code shows the server's message and keeps the
        // screen open.
        mHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CodeWrapper data = HttpUtil.dataSwitch(responseInfo.result, String.class);

                if (data.getCode() == 0) {
                    ToastUtil.showToast(MaintenDetailActivity.this,"保存成功");
                    Intent intent =new Intent();
                    // Result code 3 with an empty Intent tells the caller that a save happened.
                    setResult(3,intent);
                    finish();
                }else {
                    ToastUtil.showToast(MaintenDetailActivity.this,data.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(MaintenDetailActivity.this,"保存失败");
            }
        });
    }
    private void  postData(){
        // The footer text overwrites the record's content on every save, even when it is empty.
        mMaintenInfo.setContent(textMaintenResult.getText().toString());
        // Each item's fault text is stored in the item as it is typed.
        // Any exception while building or sending the request is only printed, and the user sees
        // no message.
        try {
            BaseRawInfo rawInfo = new BaseRawInfo<>();
            rawInfo.addHeader();
            rawInfo.setRequest(mMaintenInfo);
            RequestParams params = HttpUtil.setRequestParams(rawInfo);
            HttpUtil.postData(this, "https://service.example/saveMaintainStrategyLog?", mHttpInfo, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {
        textSaveMainten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postData();
            }
        });
    }

    /**
     * Row adapter over the record's items. Each row shows the item name, two state icons and a
     * fault text field that is only visible for the faulty state.
     */
    class MaintenDetailAdapter extends BasicAdapter<MaintenItemInfo>{

        public MaintenDetailAdapter(Context context, List<MaintenItemInfo> mData) {
            super(context, mData);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null){
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mainten_project_layout,null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Rows are recycled, so every field is set again for the current position.
            MaintenItemInfo itemInfo = mData.get(position);
            holder.textMaintenProject.setText(itemInfo.getName());
            // Setting the text fires the holder's TextWatcher. With position at -1 the watcher
            // skips the write. Otherwise a recycled view would copy this item's fault text into
            // the item it showed before.
            holder.position = -1;
            holder.editMaintenContent.setText(itemInfo.getError());
            holder.position = position;
            // unset state defaults to "ok" (1)
            if (itemInfo.getState() ==0){
                // The model itself is changed here, so the saved request carries state 1 for each
                // row that has been shown.
                itemInfo.setState(1);
            }
            if (itemInfo.getState() == 1){
                holder.iconMaintenCheck.setTextColor(ContextCompat.getColor(mContext,R.color.device_save_energy_color));
                holder.iconMaintenError.setTextColor(ContextCompat.getColor(mContext,R.color.light_grey_text_color));
                holder.editMaintenContent.setVisibility(View.GONE);
            }else {
                holder.iconMaintenCheck.setTextColor(ContextCompat.getColor(mContext,R.color.light_grey_text_color));
                holder.iconMaintenError.setTextColor(ContextCompat.getColor(mContext,R.color.error_text_color));
                holder.editMaintenContent.setVisibility(View.VISIBLE);
            }

            // New listeners are made on every getView so they hold this row's current position and
            // views. The error icon sets state 2 and the check icon sets state 1.
            holder.iconMaintenError.setOnClickListener(new CheckOnClick(2,
                    holder.editMaintenContent,position,holder.iconMaintenCheck,holder.iconMaintenError));
            holder.iconMaintenCheck.setOnClickListener(new CheckOnClick(1,
                    holder.editMaintenContent,position,holder.iconMaintenCheck,holder.iconMaintenError));
            return convertView;
        }
        /**
         * Holds one row's views plus the position it currently shows. The TextWatcher, added once
         * per inflated row, stores typed text as that position's error.
         */
        class ViewHolder{
            @Bind(R.id.icon_mainten_error)
            IconFontTextView iconMaintenError;
            @Bind(R.id.icon_mainten_check)
            IconFontTextView iconMaintenCheck;
            @Bind(R.id.text_mainten_project)
            TextView textMaintenProject;
            @Bind(R.id.edit_mainten_content)
            EditText editMaintenContent;
            /**
             * -1 means "no item": the watcher ignores changes while position is -1.
             */
            int position = -1;
            ViewHolder(View item) {
                ButterKnife.bind(this,item);
                editMaintenContent.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Only writes when the holder is bound to a real row. This also covers the
                        // window inside getView while setText runs.
                        if (position >= 0) {
                            mData.get(position).setError(s.toString());
                        }
                    }
                });
            }
        }

        /**
         * Click handler for one state icon. It records its fixed state on the item at its
         * position, then recolors the two icons and shows or hides the fault field directly,
         * without redrawing the list.
         */
        class CheckOnClick implements View.OnClickListener {
            private int state;
            private EditText editText;
            private int position;
            IconFontTextView rightView;
            IconFontTextView errorView;
            public CheckOnClick(int state,EditText editText, int position,
                                IconFontTextView rightView,IconFontTextView errorView) {
                this.state = state;
                this.editText = editText;
                this.position = position;
                this.rightView = rightView;
                this.errorView = errorView;
            }
            @Override
            public void onClick(View v) {
                // The state is written through mMaintenInfo.getItem(), the list that postData
                // sends.
                mMaintenInfo.getItem().get(position).setState(state);
                // These branches match getView's: 1 highlights the check icon and hides the fault
                // field, and any other state highlights the error icon and shows it.
                if (state == 1){
                    rightView.setTextColor(ContextCompat.getColor(mContext,R.color.device_save_energy_color));
                    errorView.setTextColor(ContextCompat.getColor(mContext,R.color.light_grey_text_color));
                    editText.setVisibility(View.GONE);
                }else {
                    rightView.setTextColor(ContextCompat.getColor(mContext,R.color.light_grey_text_color));
                    errorView.setTextColor(ContextCompat.getColor(mContext,R.color.error_text_color));
                    editText.setVisibility(View.VISIBLE);
                }
            }
        }
    }


}
