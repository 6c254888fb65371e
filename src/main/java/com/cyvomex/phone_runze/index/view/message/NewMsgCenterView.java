/*
 * Shows a server-fetched list of message entries, each carrying a point flag that is kept across
 * sessions in shared preferences. initData builds the HTTP callback, and loadData marks loading as
 * started and sends the request; the callback then reports failure, empty or success to the base
 * layout. invalidateViews merges the fetched list with the saved flags and binds it to a
 * NewMsgAdapter. A row click clears that row's flag, saves the whole list and opens a screen
 * chosen by message type.
 */
package com.cyvomex.phone_runze.index.view.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyjh.util.SharepreferenceUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.http.HttpMethods;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.index.view.message.adapter.NewMsgAdapter;
import com.cyvomex.phone_runze.index.view.message.model.NewMsgInfo;
import com.cyvomex.phone_runze.server.projectlist.activity.ProjectManageActivity;

import java.util.List;

public class NewMsgCenterView extends BaseLoadStateRelativityLayout {

    private ListView mListNewMsgCenter;

    private List<NewMsgInfo> mMessageInfos;
    private List<NewMsgInfo> mPreMsgInfos;
    private NewMsgAdapter mMessageAdapter;
    private HttpInfo mMessageHttpInfo;
    private Activity activity;

    /**
     * Only this constructor fills activity, which the adapter and the click navigation later
     * receive; the context must be an Activity, or the cast throws ClassCastException.
     */
    public NewMsgCenterView(Context context) {
        super(context);
        activity = (Activity) context;
    }

    public NewMsgCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.list_new_msg_center);
    }

    @Override
    public void invalidateViews() {
        // The saved list is read from preference file share_jpush_data under key
        // share_message_type, with an empty string as the default; the result may be null, which
        // the inner loop guards against.
        List<NewMsgInfo> newMsgInfos = SharepreferenceUtil.jsonToList(SharepreferenceUtil.getSharePreString(mContext,
                "share_jpush_data", "share_message_type", ""));
        for (int i = 0; i < mMessageInfos.size(); i++) {
            NewMsgInfo newMsgInfo = mMessageInfos.get(i);
            // A fetched entry is flagged by default and keeps a saved flag only when the first
            // saved entry of the same type has an equal create time; for example, saved type 3 at
            // time T with point false keeps fetched type 3 at T unflagged, while fetched type 3 at
            // a newer time is flagged again.
            newMsgInfo.setPoint(true);
            if (newMsgInfos != null) {
                for (int j = 0; j < newMsgInfos.size(); j++) {
                    NewMsgInfo newMsgInfo1 = newMsgInfos.get(j);
                    if (newMsgInfo1.getMessageType() == newMsgInfo.getMessageType()) {
                        if (newMsgInfo1.getCreateTime().equals(newMsgInfo.getCreateTime())) {
                            newMsgInfo.setPoint(newMsgInfo1.isPoint());
                            break;
                        } else {
                            newMsgInfo.setPoint(true);
                            break;
                        }
                    }
                }
            }


        }
        // The adapter is created on the first bind and afterwards only refreshed with the new
        // list, so the ListView keeps one adapter instance.
        if (mMessageAdapter == null) {
            mMessageAdapter = new NewMsgAdapter(activity, mMessageInfos);
            mListNewMsgCenter.setAdapter(mMessageAdapter);
        } else {
            mMessageAdapter.notifyDataSetChanged(mMessageInfos);
        }
    }

    public void initTitleBar() {
        ((TextView) findViewById(R.id.actionbar_title_iv)).setText("消息中心");
        findViewById(R.id.actionbar_left_title_text).setVisibility(View.INVISIBLE);
        findViewById(R.id.actionbar_menu_iv).setVisibility(View.INVISIBLE);
    }

    @Override
    public void initView() {
        // Inflating into this layout must come before findViewById, since the list and the title
        // bar only exist once the layout is attached.
        LayoutInflater.from(mContext).inflate(R.layout.view_new_msg_center_layout, this);
        mListNewMsgCenter = (ListView) findViewById(R.id.list_new_msg_center);
        initTitleBar();
    }

    @Override
    public void initData() {
        mMessageHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // mMessageInfos is replaced only here; a null list or a parse exception counts
                    // as a failed load, and an empty list as the empty state.
                    CodeWrapper codeWrapper = HttpUtil.dataSwitchList(responseInfo.result, NewMsgInfo.class);
                    mMessageInfos = (List<NewMsgInfo>) codeWrapper.getData();
                    if (mMessageInfos == null) {
                        onLoadFailed();
                    } else if (mMessageInfos.size() == 0) {
                        onLoadEmpty();
                    } else {
                        onLoadSuccess();
                    }
                } catch (Exception e) {
                    onLoadFailed();
                    e.printStackTrace();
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
        mListNewMsgCenter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing the flag and saving the whole list before navigating lets the next
                // invalidateViews find a matching type and create time, so the row stays
                // unflagged.
                mMessageInfos.get(position).setPoint(false);
                SharepreferenceUtil.saveArray(mContext, "share_jpush_data", "share_message_type",
                        mMessageInfos);
                // 判断点击的跳转页面
                int messageType = mMessageInfos.get(position).getMessageType();
                String name = mMessageInfos.get(position).getTitle();
                // Type 3 opens the fault alarm screen, types 4 and 5 open ProjectManageActivity
                // with different web addresses, and every other type opens the energy log screen
                // with the type and title.
                if (messageType == 3) {
                    TipUtil.toFaultAlarmActivity(activity);
                } else if (messageType == 4) {
                    Intent webIntent = new Intent(mContext, ProjectManageActivity.class);
                    webIntent.putExtra(Constants.WEB_URL_INTENT, "http://web.example/admin/m/app/alarm/list");
                    mContext.startActivity(webIntent);
                } else if (messageType == 5) {
                    Intent webIntent = new Intent(mContext, ProjectManageActivity.class);
                    webIntent.putExtra(Constants.WEB_URL_INTENT, "http://web.example/admin/m/app/inspection" +
                            "/list");
                    mContext.startActivity(webIntent);
                } else {
                    TipUtil.toEnergyLogActivity(activity, messageType, name);
                }
            }
        });
    }

    @Override
    public void loadData() {
        // The request uses the callback built in initData, so initData must have run first.
        onLoadStart();
        // 获取消息中心列表
        HttpMethods.getInstance().getMessageType(mMessageHttpInfo);
    }

    /**
     * Refreshes the adapter from the saved list rather than mMessageInfos, so rows show the flags
     * last written to preferences; nothing happens before the adapter exists or when nothing is
     * saved.
     */
    public void notifyData() {
        List<NewMsgInfo> newMsgInfos = SharepreferenceUtil.jsonToList(SharepreferenceUtil.getSharePreString(mContext,
                "share_jpush_data", "share_message_type", ""));
        if (mMessageAdapter != null&&newMsgInfos!=null){
            mMessageAdapter.notifyDataSetChanged(newMsgInfos);
        }

    }
}
