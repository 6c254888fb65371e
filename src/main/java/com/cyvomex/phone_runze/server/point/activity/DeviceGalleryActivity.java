/*
 * Shows a grid of device images fetched from an album gallery endpoint and returns the tapped
 * image to the calling screen. initData builds the response callback, and loadData sends the
 * request through it. The callback turns the response into a DeviceImageBean list and picks the
 * empty, success or failed load state. invalidateViews builds the grid adapter from that list, or
 * refreshes it. A grid tap puts the chosen item's image into the result intent under result code
 * 102 and finishes.
 */
package com.cyvomex.phone_runze.server.point.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.server.point.adapter.DeviceGalleryAdapter;
import com.cyvomex.phone_runze.server.point.beens.DeviceImageBean;

import java.util.List;

/**
 * 设备相册图库
 */

public class DeviceGalleryActivity extends BaseLoadStateActivity {
    @Bind(R.id.actionbar_left_return)
    LinearLayout actionbarMenuIv;
    @Bind(R.id.actionbar_title_iv)
    TextView actionbarTitleIv;
    @Bind(R.id.actionbar_right_text)
    TextView actionbarRightText;
    @Bind(R.id.grid_device_gallery)
    GridView gridDeviceGallery;
    /**
     * Created lazily by the first invalidateViews call, and reused after that.
     */
    DeviceGalleryAdapter deviceGalleryAdapter;
    /**
     * Replaced with a new list on each successful response, and null until the first one. The grid
     * click handler indexes into it.
     */
    List<DeviceImageBean> deviceImageBeanList;
    /**
     * Callback holder assigned in initData. loadData passes it to the request, so initData has to
     * have run before loadData.
     */
    HttpInfo mImageHttpInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_gallery);
        loadData();
    }

    @Override
    public View getContentView() {
        // The grid is the view this screen hands to the base class as its content.
        return findViewById(R.id.grid_device_gallery);
    }

    @Override
    public void invalidateViews() {
        // The first call wraps the current list in a new adapter. Later calls hand the new list
        // reference to the adapter, because the field is reassigned on each response rather than
        // changed in place.
        if (deviceGalleryAdapter == null) {
            deviceGalleryAdapter = new DeviceGalleryAdapter(this, deviceImageBeanList);
            gridDeviceGallery.setAdapter(deviceGalleryAdapter);
        } else {
            deviceGalleryAdapter.notifyDataSetChanged(deviceImageBeanList);
        }
    }

    @Override
    public void initActionBar() {
        // Fills the @Bind fields. initView and initListener dereference those fields, so this must
        // come first.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        actionbarTitleIv.setVisibility(View.VISIBLE);
        actionbarTitleIv.setText("相册图库");
        actionbarMenuIv.setVisibility(View.VISIBLE);
        actionbarMenuIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void loadData() {
        try {
            // The URL carries no query parameters. Any exception from starting the request is
            // printed and swallowed, which leaves the load state as it was.
            HttpUtil.getData(this,"https://api.example/getEdpAlbumGallery?",mImageHttpInfo);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        mImageHttpInfo=new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Example: code 0 with an empty list goes to onLoadEmpty, code 0 with three items
                // goes to onLoadSuccess, and a nonzero code goes to onLoadFailed and shows the
                // server's message as a toast.
                CodeWrapper wrapper= HttpUtil.dataSwitchList(responseInfo.result,DeviceImageBean.class);
                if (wrapper.getCode()==0){
                    deviceImageBeanList=(List<DeviceImageBean>) wrapper.getData();
                    if (deviceImageBeanList.size()==0){
                        onLoadEmpty();
                    }else{
                        onLoadSuccess();
                    }
                }else{
                    onLoadFailed();
                    ToastUtil.showToast(DeviceGalleryActivity.this,wrapper.getResult().getMsg());
                }
            }

            // Transport failures only set the failed state, with no toast.
            @Override
            public void onFailure(HttpException e, String s) {
                onLoadFailed();
            }
        });

    }

    @Override
    public void initListener() {
        gridDeviceGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent();
              // The tap position is used as a list index, since the adapter was built over this
              // same list.
              intent.putExtra(Constants.RESULT_INTENT,deviceImageBeanList.get(position).getImage());
              setResult(102,intent);
              finish();
            }
        });
    }
}
