/*
 * Shows a paged list of messages for one message type, with pull-to-refresh in both directions.
 * loadData() clears the list, resets the offset and asks for the first page. Pulling down does the
 * same but without calling onLoadStart, and pulling up moves the offset on by one page. The
 * callback built in initData appends each page to mMessageInfos and picks the empty, success or
 * failed state. A failed page moves skip back by one page, so the next pull-up asks for the same
 * offset again. Loading depends on initView having read msgType and initData having created
 * mMessageHttpInfo.
 */
package com.cyvomex.phone_runze.message.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyjh.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.http.HttpMethods;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.index.view.message.adapter.MessageAdapter;
import com.cyvomex.phone_runze.index.view.message.model.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class EnergyLogActivity extends BaseLoadStateActivity {

    PullToRefreshListView lvMsgType;
    LinearLayout actionbarLeftReturn;
    TextView actionbarTitleIv;
    private MessageAdapter mMessageAdapter;
    /**
     * Shared with the adapter and filled across pages. It is cleared only when the list reloads
     * from the first page.
     */
    private List<MessageInfo> mMessageInfos = new ArrayList<>();
    /**
     * Read in initView, with 0 when the extra is absent; it is sent with every request and given
     * to the adapter.
     */
    private int msgType;
    /**
     * Page size. Each pull-up moves skip on by this amount, so two pull-ups from the start ask for
     * offset 40.
     */
    private int limit = 20;
    private int skip = 0;
    private HttpInfo mMessageHttpInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_type_list);
        loadData();
    }

    @Override
    public View getContentView() {
        // Returns the list view found by id, the view that the load-state base class works with.
        return findViewById(R.id.lv_msg_type);
    }

    /**
     * The first call creates the adapter around mMessageInfos. Later calls hand the same list back
     * to it so it redraws with the new items.
     */
    @Override
    public void invalidateViews() {
        if (mMessageAdapter == null) {
            mMessageAdapter = new MessageAdapter(this, mMessageInfos, msgType);
            lvMsgType.setAdapter(mMessageAdapter);
        } else {
            mMessageAdapter.notifyDataSetChanged(mMessageInfos);
        }
    }

    @Override
    public void initView() {
        msgType = getIntent().getIntExtra(Constants.ENERGY_TYPE_INTENT, 0);
        String msgTypeName = getIntent().getStringExtra(Constants.NAME_INTENT);
        actionbarTitleIv.setText(msgTypeName);
        // BOTH turns on the pull-down and pull-up gestures that initListener handles.
        lvMsgType.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void initActionBar() {
        // Binds the fields that initView and initListener use, so it has to run before either of
        // them.
        ButterKnife.bind(this);
        actionbarLeftReturn.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        mMessageHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    //解析是否成功
                    lvMsgType.onRefreshComplete();
                    // Converts the response into a code and a message list; a parse error lands in
                    // the catch below, which marks the load as failed.
                    CodeWrapper<List<MessageInfo>> codeWrapper = HttpUtil.dataSwitchList(responseInfo.result, MessageInfo.class);
                    // Code 0 is the only success case; any other code shows the server's message
                    // and rolls back the offset.
                    if (codeWrapper.getCode() == 0) {
                        List<MessageInfo> messageInfoList = codeWrapper.getData();
                        // The page is appended before any state is chosen, so the size checks
                        // below count items from every page loaded so far.
                        mMessageInfos.addAll(messageInfoList);
                        if (mMessageInfos == null || mMessageInfos.size() == 0) {
                            // No items across all pages, for example an empty first page, shows
                            // the empty state.
                            if (mMessageInfos.size() == 0) {
                                onLoadEmpty();
                            }
                        } else {
                            // An empty page with earlier items still loaded means the list has no
                            // further pages, so a toast reports there is no more data.
                            if (messageInfoList.size() == 0) {
                                onLoadSuccess();
                                ToastUtil.showToast(EnergyLogActivity.this, "暂无更多数据");
                            }
                            //加载成功
                            onLoadSuccess();
                        }
                    } else {
                        //加载失败
                        ToastUtil.showToast(EnergyLogActivity.this, codeWrapper.getResult().getMsg());
                        // Moves the offset back by one page, so a failed load at 40 leaves skip at
                        // 20 and the next pull-up asks for 40 again. At 0 it stays 0.
                        if (skip > 0) skip -= limit;
                        onLoadFailed();
                    }
                } catch (Exception e) {
                    if (skip > 0) skip -= limit;
                    onLoadFailed();
                    lvMsgType.onRefreshComplete();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A network failure gets the same rollback and failed state, and also stops the
                // refresh indicator.
                if (skip > 0) skip -= limit;
                onLoadFailed();
                lvMsgType.onRefreshComplete();
            }
        });
    }

    @Override
    public void initListener() {
        lvMsgType.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                // Clears the items and resets the offset, so the reply to this request repopulates
                // the list from the first page.
                mMessageInfos.clear();
                skip = 0;
                loadData(0);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {

                // Moves the offset on before the request; for example skip 0 becomes 20, and the
                // callback undoes this if the page fails.
                skip += limit;
                loadData(skip);
            }
        });
        actionbarLeftReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void loadData() {
        onLoadStart();
        mMessageInfos.clear();
        skip = 0;
        loadData(0);
    }

    /**
     * The parameter hides the skip field; only the offset passed in is sent. The reply arrives in
     * the callback inside mMessageHttpInfo.
     */
    public void loadData(int skip) {
        HttpMethods.getInstance().getMessageData(mMessageHttpInfo, msgType, limit, skip);
    }


}
