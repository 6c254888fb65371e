/*
 * Shows one archive record, fetched by an id taken from the intent, with its files in a
 * three-column grid. loadData calls onLoadStart and sends the request with the callback holder
 * built in initData. When the response code is 0, the callback stores mArchivesInfo and calls
 * onLoadSuccess. Any other code, or a network failure, calls onLoadFailed. invalidateViews copies
 * the record into the text views and the file adapter.
 */
package com.cyvomex.phone_runze.archives.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.awen.photo.FrescoImageLoader;
import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.archives.DetailAdapter;
import com.cyvomex.phone_runze.archives.model.ArchivesInfo;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.http.HttpMethods;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;

import java.util.List;

public class ArchivesDetailActivity extends BaseLoadStateActivity {
    @Bind(R.id.actionbar_left_return)
    LinearLayout mActionbarReturnLinear;
    @Bind(R.id.actionbar_title_iv)
    TextView mActionbarTitleTv;
    @Bind(R.id.tv_upload_time)
    TextView mUploadTimeTv;
    @Bind(R.id.tv_linkman)
    TextView mLinkmanTv;
    @Bind(R.id.tv_contact_number)
    TextView mContactNumberTv;
    @Bind(R.id.tv_file_notes)
    TextView mFileNotesTv;
    @Bind(R.id.tv_contact_address)
    TextView mFileAddress;
    @Bind(R.id.recycle_project_file)
    RecyclerView mProjectFileRv;

    private DetailAdapter mDetailAdapter;
    private ArchivesInfo mArchivesInfo;
    private HttpInfo mDetailInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrescoImageLoader.init(this);
        setContentView(R.layout.activity_archives_detail);
        // loadData passes mDetailInfo to the request, so initData must already have run by this
        // point.
        loadData();
    }
    @Override
    public void initActionBar() {
        // Views are bound here, so initActionBar must run before initView or invalidateViews use
        // the bound fields.
        ButterKnife.bind(this);
        mActionbarReturnLinear.setVisibility(View.VISIBLE);
        mActionbarTitleTv.setText("处理详情");
        mActionbarReturnLinear.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        mProjectFileRv.setLayoutManager(new GridLayoutManager(this,3));
    }

    @Override
    public void initData() {
        mDetailInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Only code 0 counts as success; any other code marks the load failed and shows
                // the server's message in a toast.
                CodeWrapper wrapper = HttpUtil.dataSwitch(responseInfo.result, ArchivesInfo.class);
                if (wrapper.getCode() == 0) {
                    mArchivesInfo = (ArchivesInfo) wrapper.getData();
                    onLoadSuccess();
                } else {
                    onLoadFailed();
                    ToastUtil.showToast(ArchivesDetailActivity.this, wrapper.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                onLoadFailed();
            }
        });
    }


    @Override
    public View getContentView() {
        // The view the load-state base treats as the real content, in place of the state overlays.
        return findViewById(R.id.ll_drawing_detail);
    }

    @Override
    public void invalidateViews() {
        // Runs only after a successful load, since it reads mArchivesInfo without a null check.
        mUploadTimeTv.setText("上传时间：" + mArchivesInfo.getCreateTime());
        mLinkmanTv.setText(mArchivesInfo.getLinkMan());
        mContactNumberTv.setText(mArchivesInfo.getTel());
        mFileNotesTv.setText(mArchivesInfo.getRemark());
        mFileAddress.setText(mArchivesInfo.getAddress());
        List<String> imageUrl = mArchivesInfo.getImage();
        // The adapter is created on the first successful load; later loads pass the new list to
        // the existing adapter and refresh it.
        if(mDetailAdapter == null){
            mDetailAdapter = new DetailAdapter(this, imageUrl);
            mProjectFileRv.setAdapter(mDetailAdapter);
        }else {
            mDetailAdapter.notifyDataSetChanged(imageUrl);
        }
    }

    @Override
    public void loadData() {
        onLoadStart();
        // If the intent has no id extra, 0 is requested.
        int id = getIntent().getIntExtra(Constants.ID_INTENT, 0);
        HttpMethods.getInstance().getDrawingDetail(mDetailInfo, id);

    }

    @Override
    public void initListener() {

    }
}
