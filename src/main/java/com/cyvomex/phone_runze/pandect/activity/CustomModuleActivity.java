/*
 * Lets the user choose and order the modules to show. One list holds added modules, which can be
 * dragged into a new order and slid open to reveal a delete button; the other holds modules not
 * yet added. loadData fetches both lists from the server into mModuleInfo, and invalidateViews
 * binds them to two adapters. addModule and deleteModule move an item between the lists, and the
 * save button posts the added ids. Each added item's hasOpenMenu flag records whether its row is
 * slid open; openMenu, closeMenu and onDragViewDown keep the row animations in step with that
 * flag.
 */
package com.cyvomex.phone_runze.pandect.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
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
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.constants.HttpConstants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.model.BaseRawInfo;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.pandect.adapter.ModuleAdapter;
import com.cyvomex.phone_runze.pandect.model.ModuleBeanInfo;
import com.cyvomex.phone_runze.pandect.model.ModuleInfo;
import com.cyvomex.phone_runze.pandect.model.PostModuleInfo;
import com.yydcdut.sdlv.DragListView;

import java.util.ArrayList;
import java.util.List;

public class CustomModuleActivity extends BaseLoadStateActivity implements DragListView.OnDragListener {

    /**
     * Assigned by ButterKnife.bind in initActionBar and null before that.
     */
    LinearLayout mActionbarReturnLinear;
    TextView mActionbarTitleTv;
    TextView mActionbarRightTv;
    DragListView mModuleAddedSdlv;
    ListView mModuleNotAddLv;

    /**
     * The server reply stored by the load callback; invalidateViews reads both lists from it, so
     * it must be set first.
     */
    private ModuleInfo mModuleInfo;
    /**
     * Both lists are replaced wholesale by invalidateViews and then edited in place by addModule,
     * deleteModule and drags.
     */
    private List<ModuleBeanInfo> mUnAddModuleList = new ArrayList<>();
    private List<ModuleBeanInfo> mAddModuleList = new ArrayList<>();
    private ModuleAdapter mNotAddModuleAdapter;
    private ModuleAdapter mAddedModuleAdapter;
    private HttpInfo mModuleHttpInfo;
    private HttpInfo mPostHttpInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_module);
        // loadData calls onLoadStart, so the layout is set before it runs.
        loadData();
    }

    @Override
    public View getContentView() {
        // Hands the base class the root view with id ll_custom_module.
        return findViewById(R.id.ll_custom_module);
    }

    @Override
    public void invalidateViews() {
        // Each load replaces both list references, so the adapters are created once and are
        // otherwise given the new lists.
        mAddModuleList = mModuleInfo.getPrivateListData();
        mUnAddModuleList = mModuleInfo.getPublicListData();
        if (mNotAddModuleAdapter == null) {
            mNotAddModuleAdapter = new ModuleAdapter(this, mUnAddModuleList, false);
            mModuleNotAddLv.setAdapter(mNotAddModuleAdapter);
        } else {
            mNotAddModuleAdapter.notifyDataSetChanged(mUnAddModuleList);
        }
        if (mAddedModuleAdapter == null) {
            mAddedModuleAdapter = new ModuleAdapter(this, mAddModuleList, true);
            // The drag list gets the same adapter both as its list adapter and as its raw adapter.
            mModuleAddedSdlv.setAdapter(mAddedModuleAdapter);
            mModuleAddedSdlv.setRawAdapter(mAddedModuleAdapter);
        } else {
            mAddedModuleAdapter.notifyDataSetChanged(mAddModuleList);
        }

        // updateDataList gives the drag list the new added list, because the list registered in
        // initListener may be an older object.
        mModuleAddedSdlv.updateDataList(mAddModuleList);
    }

    @Override
    public void loadData() {
        onLoadStart();
        // The session id is appended to the query, and the reply goes to mModuleHttpInfo, which
        // initData builds.
        HttpUtil.getData(this, HttpConstants.API_GET_CUSTOM_MODULE + "sessionId=" + Constants.getSessionId(), mModuleHttpInfo);
    }

    @Override
    public void initActionBar() {
        // Binds the view fields first; the listeners below and all later view code depend on them.
        ButterKnife.bind(this);
        mActionbarReturnLinear.setVisibility(View.VISIBLE);
        mActionbarTitleTv.setText("自定义模块");
        mActionbarRightTv.setVisibility(View.VISIBLE);
        mActionbarRightTv.setText("保存");
        mActionbarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mActionbarRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postModule();
            }
        });
    }

    /**
     * Ids are sent in the order of mAddModuleList, so a drag reorder is what gets saved. Errors
     * while building the request are only printed; a failed request shows a message.
     */
    private void postModule() {
        List<Integer> idList = new ArrayList<>();
        for (int i = 0; i < mAddModuleList.size(); i++) {
            idList.add(mAddModuleList.get(i).getId());
        }
        try {
            // The body is built as a header plus a request that holds the id list, then converted
            // to request parameters.
            BaseRawInfo<PostModuleInfo> rawInfo = new BaseRawInfo<>();
            rawInfo.addHeader();
            PostModuleInfo postRequest = new PostModuleInfo();
            postRequest.setIdList(idList);
            rawInfo.setRequest(postRequest);
            RequestParams params = HttpUtil.setRequestParams(rawInfo);
            HttpUtil.postData(this, "https://service.example/saveAllCustomOverview?", mPostHttpInfo, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        mModuleHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CodeWrapper<ModuleInfo> wrapper = HttpUtil.dataSwitch(responseInfo.result, ModuleInfo.class);
                // A code of 0 means success; any other code marks the load as failed and shows the
                // server's message.
                if (wrapper.getCode() == 0) {
                    mModuleInfo = wrapper.getData();
                    onLoadSuccess();
                } else {
                    onLoadFailed();
                    ToastUtil.showToast(CustomModuleActivity.this, wrapper.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                onLoadFailed();
            }
        });
        mPostHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CodeWrapper<String> wrapper = HttpUtil.dataSwitch(responseInfo.result, String.class);
                // On success the activity returns MODIFY_CUSTOM_MODULE_RESULTCODE and closes,
                // which tells the caller that the saved modules changed.
                if (wrapper.getCode() == 0) {
                    ToastUtil.showToast(CustomModuleActivity.this, "保存成功");
                    setResult(Constants.MODIFY_CUSTOM_MODULE_RESULTCODE);
                    finish();
                } else {
                    ToastUtil.showToast(CustomModuleActivity.this, wrapper.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(CustomModuleActivity.this, "保存失败");
            }
        });
    }

    @Override
    public void initListener() {
        mModuleAddedSdlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Tapping a row slides its delete menu closed if it is open; closed rows are left
                // as they are.
                closeMenu(i);
            }
        });
        // Drag callbacks come back to this activity, and the drag list works on the list passed
        // here.
        mModuleAddedSdlv.setOnDragListener(this, mAddModuleList);
    }

    @Override
    public void initView() {

    }

    public void openSdlvMenu(int position, int animTime) {
        // Public entry to openMenu with a chosen animation length.
        openMenu(position, animTime);
    }

    public void addModule(ModuleBeanInfo moduleBeanInfo) {
        // The object moves from one list to the other, and both adapters are refreshed so that
        // each module shows in only one list.
        mAddModuleList.add(moduleBeanInfo);
        mUnAddModuleList.remove(moduleBeanInfo);
        mAddedModuleAdapter.notifyDataSetChanged(mAddModuleList);
        mNotAddModuleAdapter.notifyDataSetChanged(mUnAddModuleList);
    }

    @Override
    public void onDragViewStart(int position) {

    }

    @Override
    public void onDragViewMoving(int position) {

    }

    @Override
    public void onDragViewDown(int position) {
        // After a drop, open rows are reopened at their new positions with no animation. The flag
        // is cleared first because openMenu returns early for open items. All other rows have
        // their slide cleared and their delete button disabled.
        for (int i = 0; i < mAddModuleList.size(); i++) {
            if (mAddModuleList.get(i).hasOpenMenu()) {
                mAddModuleList.get(i).setHasOpenMenu(false);
                openMenu(i, 0);
            } else {
                clearAnimation(i);
            }
        }
    }

    /**
     * getChildAt counts the rows currently attached, so position is converted to an on-screen row
     * index.
     */
    public void openMenu(int position, int animTime) {
        // An open row needs nothing more. For a row with no view on screen, only the flag is set,
        // so the open state is kept even without a view to animate.
        if (mAddModuleList.get(position).hasOpenMenu()) {
            return;
        }
        View itemView = getItemView(position);
        if (itemView == null) {
            mAddModuleList.get(position).setHasOpenMenu(true);
            return;
        }
        //删除按钮布局
        TextView deleteLl = (TextView) itemView.findViewById(R.id.tv_module_delete);
        // Slides the content left by the delete button's width. fillAfter keeps it there after the
        // animation ends, leaving the button exposed and enabled.
        TranslateAnimation go = new TranslateAnimation(0, -deleteLl.getWidth(), 0, 0);
        go.setDuration(animTime);
        go.setFillAfter(true);
        //布局位移动画
        View contentView = itemView.findViewById(R.id.ll_item);
        contentView.startAnimation(go);
        mAddModuleList.get(position).setHasOpenMenu(true);

        deleteLl.setEnabled(true);
        deleteLl.setClickable(true);
    }

    public void closeMenu(int position) {
        if (mAddModuleList.get(position).hasOpenMenu()) {
            View itemView = getItemView(position);
            TextView deleteView = (TextView) itemView.findViewById(R.id.tv_module_delete);
            // The reverse slide runs over 500 ms back to 0. The flag is then cleared and the
            // button disabled, so it cannot be tapped while hidden.
            TranslateAnimation go = new TranslateAnimation(-deleteView.getWidth(), 0, 0, 0);
            go.setDuration(500);
            go.setFillAfter(true);
            //布局位移动画
            View contentView = itemView.findViewById(R.id.ll_item);
            contentView.startAnimation(go);
            mAddModuleList.get(position).setHasOpenMenu(false);
            deleteView.setEnabled(false);
            deleteView.setClickable(false);
        }
    }

    public void deleteModule(ModuleBeanInfo moduleBeanInfo) {
        // The flag is cleared so that the module starts closed if it is added again.
        moduleBeanInfo.setHasOpenMenu(false);
        mAddModuleList.remove(moduleBeanInfo);
        mUnAddModuleList.add(moduleBeanInfo);
        mAddedModuleAdapter.notifyDataSetChanged(mAddModuleList);
        mNotAddModuleAdapter.notifyDataSetChanged(mUnAddModuleList);
    }

    public void clearAnimation(int position) {
        View itemView = getItemView(position);
        // Rows that are not attached have no animation to clear.
        if (itemView == null) {
            return;
        }
        View contentView = itemView.findViewById(R.id.ll_item);
        contentView.clearAnimation();
        itemView.findViewById(R.id.tv_module_delete).setEnabled(false);
        itemView.findViewById(R.id.tv_module_delete).setClickable(false);
    }

    private View getItemView(int position) {
        // getChildAt counts attached rows only. Example: with first visible position 3, position 5
        // maps to child 2; rows outside the attached range give null.
        return mModuleAddedSdlv.getChildAt(position - mModuleAddedSdlv.getFirstVisiblePosition());
    }

    public void dragModule(int fromPosition) {
        View itemView = getItemView(fromPosition);
        // Starts a drag of the row at fromPosition, using its on-screen view.
        mModuleAddedSdlv.setDragPosition(fromPosition, itemView);
    }
}
