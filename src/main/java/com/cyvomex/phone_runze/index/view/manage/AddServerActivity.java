/*
 * Lists services fetched from the server and lets the user add one, which removes it from the list
 * once the server accepts. loadData sends the list request with the callback that initData builds,
 * so initData must have run first. That callback swaps in the server's list and shows either the
 * list or the empty text. loadAddServer posts one item's id with a callback made for that item,
 * and on success that callback removes the item and refreshes the adapter. Leaving through the
 * return button or the back key posts an "add_server_event" on the default EventBus before
 * finishing.
 */
package com.cyvomex.phone_runze.index.view.manage;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.model.BaseRawInfo;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.model.EventBeen;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.index.view.manage.adapter.AddServerAdapter;
import com.cyvomex.phone_runze.index.view.manage.model.ReloadManageInfo;
import com.cyvomex.phone_runze.index.view.manage.model.ServeInfo;
import com.cyvomex.phone_runze.index.view.manage.model.ServerRequestInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddServerActivity extends BaseLoadStateActivity {
    // 以下视图由 AddServerActivity$$ViewBinder 绑定
    TextView mActionBarTitleTv;
    ListView mListAddServer;
    TextView mTextAddServe;
    TextView mTextEmptyServe;
    LinearLayout mActionBarReturnLinear;

    /**
     * This list starts empty and is replaced by the server's list on each successful load. The
     * adapter is handed this list, and removals after an add are made on it.
     */
    private List<ServeInfo> mShowServeInfos = new ArrayList<>();
    /**
     * This callback is built once in initData and reused for every list request, including
     * reloads.
     */
    private HttpInfo mReloadHttpInfo;
    private AddServerAdapter mAddServerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_server);
        // Runs after setContentView, and passes mReloadHttpInfo, which initData must already have
        // created.
        loadData();
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.text_add_serve);
    }

    @Override
    public void invalidateViews() {

    }

    @Override
    public void initActionBar() {
        // ButterKnife looks the fields up in this activity's content, so the layout must already
        // be set.
        ButterKnife.bind(this);

        mActionBarTitleTv.setText("我的应用");
        mActionBarReturnLinear.setVisibility(View.VISIBLE);
        mActionBarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting before finish matches the back-key path, so both ways out send the same
                // event.
                EventBus.getDefault().post(new EventBeen<String>("add_server_event"));
                finish();
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        mReloadHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> response) {
                try {
                    final CodeWrapper<ReloadManageInfo> codeWrapper = HttpUtil.<ReloadManageInfo>dataSwitch(response.result, ReloadManageInfo.class);

                    // Only code 0 counts as success. Any other code, or an exception while
                    // parsing, marks the load as failed.
                    if (0 == codeWrapper.getCode()) {
                        onLoadSuccess();
                        mShowServeInfos = codeWrapper.getData().getPublicdatas();
                        // A null or empty list hides the add text and shows the empty text
                        // instead, and the adapter is left as it was.
                        if (null == mShowServeInfos || 0 == mShowServeInfos.size()) {
                            mTextAddServe.setVisibility(View.GONE);
                            mTextEmptyServe.setVisibility(View.VISIBLE);
                        } else {
                            mTextAddServe.setVisibility(View.VISIBLE);
                            mTextEmptyServe.setVisibility(View.GONE);
                            setData();
                        }
                    } else {
                        // 快捷应用信息加载失败
                        onLoadFailed();
                    }
                } catch (Exception e) {
                    onLoadFailed();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // 快捷应用信息加载失败
                onLoadFailed();
            }
        });
    }

    /** Each add request gets its own callback, which takes its own item out of the list. */
    private HttpInfo newAddHttpInfo(final ServeInfo serveInfo) {
        return new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> response) {
                try {
                    // Only the reply's code is read; its data is parsed as strings but never used.
                    final CodeWrapper codeWrapper = HttpUtil.dataSwitchList(response.result, String.class);

                    if (0 == codeWrapper.getCode()) {
                        ToastUtil.showToast(AddServerActivity.this, "添加成功!");
                        // Removes the item this request was made for. List.remove matches by equals
                        // and drops only the first match.
                        mShowServeInfos.remove(serveInfo);
                        mAddServerAdapter.notifyDataSetChanged(mShowServeInfos);
                    } else {
                        // On a non-zero code the server's own message is shown and the list stays
                        // unchanged.
                        ToastUtil.showToast(AddServerActivity.this, codeWrapper.getResult().getMsg());
                    }

                } catch (Exception e) {
                    ToastUtil.showToast(AddServerActivity.this, "数据错误！");
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ToastUtil.showToast(AddServerActivity.this, "网络错误！");
            }
        });
    }

    private void setData() {
        if (null == mAddServerAdapter) {
            // The first non-empty load creates the adapter over the current list. Later loads pass
            // the new list to the existing adapter.
            mAddServerAdapter = new AddServerAdapter(this, mShowServeInfos);
            mListAddServer.setAdapter(mAddServerAdapter);
        } else {
            mAddServerAdapter.notifyDataSetChanged(mShowServeInfos);
        }
    }

    public void loadAddServer(ServeInfo serveInfo) {
        // The request carries the shared header and only the item's id. Any exception while
        // building or sending it is printed and otherwise dropped, with no toast.
        try {
            BaseRawInfo<ServerRequestInfo> baseRawInfo = new BaseRawInfo<>();
            baseRawInfo.addHeader();

            ServerRequestInfo requestInfo = new ServerRequestInfo();
            requestInfo.setId(serveInfo.getId());
            baseRawInfo.setRequest(requestInfo);
            RequestParams params = HttpUtil.setRequestParams(baseRawInfo);
            // A fresh callback per call means that replies to several adds each remove their own
            // item.
            HttpUtil.postData(this, "https://service.example/modifySysManageService?", newAddHttpInfo(serveInfo), params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {
        // Puts the screen into its loading state, which the callback ends through onLoadSuccess or
        // onLoadFailed.
        onLoadStart();
        HttpUtil.getData(this, "https://service.example/newsReloadManageCore?os=Android&", mReloadHttpInfo);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled here; auto-repeated ones go to the default
        // handling. Returning true consumes the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            EventBus.getDefault().post(new EventBeen<String>("add_server_event"));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
