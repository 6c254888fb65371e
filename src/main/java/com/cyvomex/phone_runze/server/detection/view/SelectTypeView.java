/*
 * Fetches the list of types, shows it in a ListView through a CustomAdapter, and turns a checked
 * box into the FilterActivity's result. loadData sends the request with the HttpInfo built in
 * initData, whose callback stores the list and reports success, empty or failure; invalidateViews
 * binds that list to the adapter.
 */
package com.cyvomex.phone_runze.server.detection.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.customadapter.CustomAdapter;
import com.cyvomex.phone_runze.common.customadapter.ViewHolder;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.data.model.SelectInfo;
import com.cyvomex.phone_runze.server.detection.activity.FilterActivity;

import java.util.List;

/**
 *
 * @描述：选择类型的view
 */
public class SelectTypeView extends BaseLoadStateRelativityLayout {
    /**
     * Neither constructor sets this, so setParentActivity must be called before any checkbox is
     * checked.
     */
    private FilterActivity mParentActivity;
    private ListView mSelectTypeLv;
    private List<SelectInfo> mSelectInfos;
    private CustomAdapter<SelectInfo> mTypeAdapter;
    private HttpInfo mClassHttpInfo;

    public SelectTypeView(Context context) {
        super(context);
    }

    public SelectTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.lv_select_type);
    }

    @Override
    public void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View contentView = inflater.inflate(R.layout.select_type_layout, this);
        mSelectTypeLv = (ListView) contentView.findViewById(R.id.lv_select_type);
    }

    @Override
    public void initData() {
        mClassHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                try {
                    CodeWrapper codeWrapper = HttpUtil.dataSwitchList(responseInfo.result,
                            SelectInfo.class);
                    // A code other than 0 goes to the failed state. An empty list goes
                    // to the empty state rather than success.
                    if (codeWrapper.getCode() == 0) {
                        mSelectInfos = (List<SelectInfo>) codeWrapper.getData();
                        if (mSelectInfos.size() != 0) {
                            onLoadSuccess();
                        } else {
                            onLoadEmpty();
                        }
                    } else {
                        onLoadFailed();
                    }
                } catch (Exception e) {
                    onLoadFailed();
                    e.printStackTrace();
                }
            }

            // A transport failure reports the failed state and also shows the message string
            // passed in as a toast.
            @Override
            public void onFailure(HttpException e, String s) {
                onLoadFailed();
                ToastUtil.showToast(mContext, s);
            }
        });
    }

    @Override
    public void invalidateViews() {
        // The first call builds the adapter over mSelectInfos and attaches it to the ListView.
        // Later calls hand the new list to the existing adapter rather than creating another one.
        if (mTypeAdapter == null) {
            mTypeAdapter = new CustomAdapter<SelectInfo>(mContext, mSelectInfos, R.layout.item_select_type) {
                @Override
                public void bindView(ViewHolder holder, SelectInfo obj) {
                    holder.setText(R.id.text_item_select_name, obj.getEdtName());
                    CheckBox checkBox = (CheckBox) holder.getView(R.id.image_item_select_state);
                    int edtId = obj.getEdtId();
                    // A new listener is set on every bind so the checkbox reports the edtId of the
                    // item bound now, even if the row view is reused for another item.
                    checkBox.setOnCheckedChangeListener(new CheckedChangeListener(edtId));
                }
            };
            mSelectTypeLv.setAdapter(mTypeAdapter);
        } else {
            mTypeAdapter.notifyDataSetChanged(mSelectInfos);
        }

    }

    @Override
    public void initListener() {
    }

    @Override
    public void loadData() {
        onLoadStart();
        try {
            // Relies on mClassHttpInfo from initData; an exception while sending is only printed.
            HttpUtil.getData(mContext, "https://service.example/getEDA_EdtList?", mClassHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds one type id. Checking the box returns that id with the flag true as the activity
     * result, where SelectAreaView sends false, and finishes the activity; unchecking does
     * nothing.
     */
    class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        private int mEdtId = -1;

        public CheckedChangeListener(int id) {
            mEdtId = id;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (b) {
                Intent intent = new Intent();
                intent.putExtra(Constants.ID_INTENT,mEdtId);
                intent.putExtra(Constants.FLAG_INTENT,true);
                mParentActivity.setResult(Constants.FILTER_TYPE_RESULTCODE,intent);
                mParentActivity.finish();
            }
        }
    }

    public void setParentActivity(FilterActivity activity){
        mParentActivity = activity;
    }
}
