/*
 * Shows a tree of areas fetched one level at a time. loadData requests the children of mEsId, and
 * the callback built in initData stores the returned list. invalidateViews then inflates one row
 * per item into the linear layout. Tapping a row that has children opens a container under it and,
 * on its first opening, nests a new SelectAreaView for that item's id, so every level has its own
 * request, list and load state. Checking a row's box at any level sends that id back to the shared
 * FilterActivity and finishes it.
 */
package com.cyvomex.phone_runze.server.detection.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.beltato.core.utils.ScreenUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.data.model.ClassifyDataInfo;
import com.cyvomex.phone_runze.server.detection.activity.FilterActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * @描述：选择地区的view
 */
public class SelectAreaView extends BaseLoadStateRelativityLayout {
    /**
     * Receives the selection result and is finished when a box is checked. Only the four-argument
     * constructor or setParentActivity sets it, so it must be set before any checkbox here is
     * checked.
     */
    private FilterActivity mParentActivity;
    private LinearLayout mSelectAreaLinear;
    private List<ClassifyDataInfo> mAreaDataInfos;
    private HttpInfo mAreaHttpInfo;
    /**
     * True for views nested under a row; decides whether an empty list shows a toast or the empty
     * state.
     */
    private boolean isChild;
    /**
     * Left padding in pixels applied to every row, so a nested level sits further right than its
     * parent.
     */
    private int mLeftPadding;
    private String mEsId = "";
    private Map<Integer, Boolean> mHasClickedMap = new HashMap<>();//标记是否点击过该位置item，用来决定是动态添加布局还是显示隐藏

    public SelectAreaView(Context context) {
        super(context);
    }

    public SelectAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectAreaView(FilterActivity context, String id,boolean ischild,int leftPadding) {
        super(context);
        mEsId = id;
        isChild = ischild;
        mLeftPadding = leftPadding;
        mParentActivity = context;
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.ll_select_area);
    }

    @Override
    public void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View contentView = inflater.inflate(R.layout.select_area_layout, this);
        mSelectAreaLinear = (LinearLayout) contentView.findViewById(R.id.ll_select_area);
    }

    @Override
    public void initData() {
        // The parsed list is stored without a size check, because invalidateViews handles the
        // empty case. A nonzero code shows the server message and reports failure, and any
        // exception while parsing also reports failure.
        mAreaHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                try {
                    CodeWrapper codeWrapper = HttpUtil.dataSwitchList(responseInfo.result,
                            ClassifyDataInfo.class);
                    if (codeWrapper.getCode() == 0) {
                        mAreaDataInfos = (List<ClassifyDataInfo>) codeWrapper.getData();
                        onLoadSuccess();
                    } else {
                        ToastUtil.showToast(mContext,codeWrapper.getResult().getMsg());
                        onLoadFailed();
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
    public void invalidateViews() {
        // For a nested view an empty list only shows a toast, leaving the expanded row as it is.
        // The top-level view switches to the empty state instead.
        if (mAreaDataInfos.size() == 0){
            if (isChild){
                ToastUtil.showToast(mContext,"暂无下级数据");
            }else {
                this.onLoadEmpty();
            }
            return;
        }
        addChildView(mSelectAreaLinear);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {
        // Relies on mAreaHttpInfo built by initData, and asks for the children of mEsId through
        // esPid. An exception while sending is only printed, leaving whatever state onLoadStart
        // set.
        onLoadStart();
        try {
            HttpUtil.getData(mContext, "https://service.example/getEdStructure?esPid=" + mEsId, mAreaHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The arrow is hidden for items whose isChildren is 0. Each row gets its own click listener
     * holding the container under that row, its arrow, its id and its position.
     */
    private void addChildView(LinearLayout mLinearout) {
        for (int i = 0; i < mAreaDataInfos.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_area_layout, null);
            RelativeLayout mRelativeLayout = (RelativeLayout) view.findViewById(R.id.relative_team_item);
            ImageView mExitIv = (ImageView) view.findViewById(R.id.open_icon);
            final TextView nameTv = (TextView) view.findViewById(R.id.text_item_select_name);
            CheckBox mSelectCb = (CheckBox) view.findViewById(R.id.image_item_select_state);
            LinearLayout mChildLinearLayout = (LinearLayout) view.findViewById(R.id.linear_child_view);
            mExitIv.setVisibility(VISIBLE);
            mRelativeLayout.setPadding(mLeftPadding,0,0,0);
            final ClassifyDataInfo info = mAreaDataInfos.get(i);
            nameTv.setText(info.getEsBuilding());
            if (info.getIsChildren() == 0) {
                mExitIv.setVisibility(INVISIBLE);
            } else {
                mExitIv.setVisibility(VISIBLE);
            }
            final int esId = info.getEsId();
            mRelativeLayout.setOnClickListener(new SelectAreaClickListener(mChildLinearLayout, mExitIv, esId + "", i, info.getIsChildren()));
            // Checking returns the item's esId with the flag false as the activity result and
            // closes the activity; unchecking does nothing.
            mSelectCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        Intent intent = new Intent();
                        intent.putExtra(Constants.ID_INTENT,esId);
                        intent.putExtra(Constants.FLAG_INTENT,false);
                        mParentActivity.setResult(Constants.FILTER_TYPE_RESULTCODE,intent);
                        mParentActivity.finish();
                    }
                }
            });
            mLinearout.addView(view);
        }
    }

    /**
     * isOpen starts false, so the first tap on a row opens it. Rows whose hasChild is 0 ignore
     * taps entirely.
     */
    class SelectAreaClickListener implements OnClickListener {
        private ImageView mArrowIv;
        private int mPosition;//自己所在位置
        private LinearLayout mParentLayout;//存放子View得布局
        private String mEsId;
        private boolean isOpen;//当前打开状态
        private int mHasChild;//是否有子标签

        public SelectAreaClickListener(LinearLayout parentLayout, ImageView arrowIv, String esId, int position, int hasChild) {
            mParentLayout = parentLayout;
            mArrowIv = arrowIv;
            mEsId = esId;
            mPosition = position;
            mHasChild = hasChild;
        }

        @Override
        public void onClick(View v) {
            if (mHasChild == 0){
                return;
            }
            isOpen = !isOpen;
            if (isOpen) {//打开
                mParentLayout.setVisibility(VISIBLE);
                mArrowIv.setImageResource(R.mipmap.ico_left_down_arrow);
                // The map, keyed by the row's position in this view's list, makes the nested view
                // be created and loaded only on the first opening. Later openings just show the
                // container again.
                if (mHasClickedMap.get(mPosition) == null || !mHasClickedMap.get(mPosition)) {//未曾添加view，添加并加载选择地区的view
                    // The child indent is the arrow's left edge plus ScreenUtil.dip2px of 10 dp.
                    // For example, an arrow at 300 px with a 20 px conversion gives 320 px.
                    SelectAreaView selectAreaView = new SelectAreaView(mParentActivity,mEsId,true,mArrowIv.getLeft() + ScreenUtil.dip2px(mContext,10.0f));
                    mParentLayout.addView(selectAreaView);
                    selectAreaView.loadData();
                    mHasClickedMap.put(mPosition, true);
                }
            } else {//关闭
                // Closing hides the children but keeps them, so reopening shows them without a new
                // request.
                mParentLayout.setVisibility(GONE);
                mArrowIv.setImageResource(R.mipmap.ico_left_up_arrow);
            }

        }
    }

    public void setParentActivity(FilterActivity activity){
        mParentActivity = activity;
    }

}
