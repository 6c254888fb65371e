/*
 * A load-state layout that fetches meter statistics for the selected entity and shows them as a
 * list. The list header summarises one meter and the rows hold that meter's data. setmSelectInfo
 * must run before any loadData, because the request reads the id from mSelectInfo. loadData stores
 * the date range, enters the loading state and sends the request, and the callback built in
 * initData picks the empty, success or failed state. invalidateViews shows the first meter, and
 * changeMeter swaps the header and rows for another meter.
 */
package com.cyvomex.phone_runze.server.copying.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.data.model.SelectInfo;
import com.cyvomex.phone_runze.server.copying.adapter.FormBottomAdapter;
import com.cyvomex.phone_runze.server.copying.model.CopyMeterInfo;

import java.util.List;

/**
 * 用电报表
 */

public class ElectFormsView extends BaseLoadStateRelativityLayout {

    /**
     * Holds the meter list from the latest successful response and is null until then. The same
     * list is handed to each FormTopView header.
     */
    private List<CopyMeterInfo> mCopyMeterInfos;
    /**
     * Resource type set by setmSelectInfo: 0 electricity, 1 water, 2 gas. It is passed on to the
     * header and to the row adapter.
     */
    private int type;

    private SelectInfo mSelectInfo;
    private HttpInfo mDetailHttpInfo;
    private ListView mExpandListUseElect;

    /**
     * Stores the last date range; the one- and zero-argument loadData overloads reuse it, so
     * changing only the tag keeps the dates. Both start as empty strings.
     */
    private String sDateStr = "";
    private String eDateStr = "";
    private FormBottomAdapter mFormBottomAdapter;

    public ElectFormsView(Context context) {
        super(context);
    }

    public ElectFormsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置数据体查询条件
     *
     * @param selectInfo
     * @param type       0 电，1 水，2气
     */
    public void setmSelectInfo(SelectInfo selectInfo, int type) {
        // Must be set before loadData, because the request builds its query from this object's id.
        mSelectInfo = selectInfo;
        this.type = type;
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.sticky_content);
    }

    @Override
    public void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_elect_forms_layout, this);
        mExpandListUseElect = findViewById(R.id.expand_list_use_elect);
    }

    @Override
    public void initData() {
        // The callback is built once and reused by every request this view sends.
        mDetailHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper<List<CopyMeterInfo>> codeWrapper = HttpUtil.dataSwitchList(responseInfo.result,
                            CopyMeterInfo.class);
                    // Code 0 sets the empty or success state. A non-zero code shows the server
                    // message and a parse exception is printed; both then mark the load as
                    // failed.
                    if (codeWrapper.getCode() == 0) {
                        mCopyMeterInfos = codeWrapper.getData();
                        // A null or empty list leads to the empty state, not the success state.
                        if (mCopyMeterInfos == null || mCopyMeterInfos.size() == 0) {
                            onLoadEmpty();
                        } else {
                            onLoadSuccess();
                        }
                    } else if (codeWrapper.getCode() != 0) {
                        ToastUtil.showToast(mContext, codeWrapper.getResult().getMsg());
                        onLoadFailed();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onLoadFailed();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                onLoadFailed();
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {
        // The default load uses Constants.CLASS_TYPE as the type tag together with the stored
        // dates.
        loadData(Constants.CLASS_TYPE);
    }

    public void loadData(String tag) {
        loadData(tag, sDateStr, eDateStr);
    }

    public void loadData(String tag, String startDate, String endDate) {
        // The dates are stored before the request, so later overloads repeat this range even if
        // the request fails.
        sDateStr = startDate;
        eDateStr = endDate;
        onLoadStart();
        try {
            // The query carries edtId, the type tag and the start and end dates. An exception here
            // is only printed, and the view stays in the state set by onLoadStart.
            HttpUtil.getData(mContext, "https://service.example/phoMeterStatistics?edtId=" + mSelectInfo.getEdtId()
                    + "&type=" + tag + "&sDate=" + startDate + "&eDate=" + endDate, mDetailHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void invalidateViews() {
        // With a non-empty list the header shows the first meter, and the rows are then bound to
        // position 0.
        if (mCopyMeterInfos.size() > 0) {
            changeMeter(mCopyMeterInfos.get(0));
        }
        notifyExpandList(0);
    }

    FormTopView mFormTopView;

    public void changeMeter(CopyMeterInfo copyMeterInfo) {
        // The old header is removed before a new FormTopView is added, so the list keeps one
        // header per meter change.
        mExpandListUseElect.removeHeaderView(mFormTopView);
        mFormTopView = new FormTopView(mContext);
        mFormTopView.setData(this, mCopyMeterInfos, copyMeterInfo, type);
        mExpandListUseElect.addHeaderView(mFormTopView);
        notifyExpandList(copyMeterInfo);
    }

    public void notifyExpandList(int position) {

        // The first call creates and binds the adapter with the rows, type and edmId of the meter
        // at that position. Later calls pass only new rows, so the edmId given at creation stays.
        if (mFormBottomAdapter == null) {
            mFormBottomAdapter = new FormBottomAdapter(mContext, mCopyMeterInfos.get(position).getData(), type, mCopyMeterInfos.get(position).getEdmId());
            mExpandListUseElect.setAdapter(mFormBottomAdapter);
        } else {
            mFormBottomAdapter.notifyDataSetChanged(mCopyMeterInfos.get(position).getData());
        }
    }

    public void notifyExpandList(CopyMeterInfo copyMeterInfo) {
        // Does nothing until notifyExpandList(int) has created the adapter. On the first
        // invalidateViews, changeMeter's call is therefore a no-op, and notifyExpandList(0) then
        // binds the rows.
        if (mFormBottomAdapter != null) {
            mFormBottomAdapter.notifyDataSetChanged(copyMeterInfo.getData());
        }
    }

}
