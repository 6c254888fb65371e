/*
 * Displays one level of a structure tree as a paged list with swipe menus, under a parent chosen
 * by loadData(ClassifyDataInfo) or at the top when no parent is set. It overrides the hooks of
 * BaseLoadStateRelativityLayout: initView builds the list, refresh layout and empty view, initData
 * sets up the swipe menu and two HttpInfo callbacks, and initListener wires the clicks and
 * scrolling. Paging state (skip, limit, total, isLoading, isDownloaded) is shared by the scroll
 * listener, which starts the fetches, the fetch callback, which advances it, and the load-more
 * delegate, which only gates the indicator. The swipe menu deletes an item through HintOutDialog
 * or opens it for editing, and a row tap opens the next level down.
 */
package com.cyvomex.phone_runze.data.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.cyjh.util.ScreenUtil;
import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.common.model.BaseRawInfo;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.data.activity.AddSubentClassActivity;
import com.cyvomex.phone_runze.data.activity.SubSystemStructActivity;
import com.cyvomex.phone_runze.data.adapter.ClassifyDataAdapter;
import com.cyvomex.phone_runze.data.dialog.HintOutDialog;
import com.cyvomex.phone_runze.data.model.ClassifyDataInfo;
import com.cyvomex.phone_runze.data.model.MeterRequestInfo;
import com.yydcdut.sdlv.Menu;
import com.yydcdut.sdlv.MenuItem;
import com.yydcdut.sdlv.SlideAndDragListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClassifyDataView extends BaseLoadStateRelativityLayout implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Request code used for both the edit and the add screens, so the host activity's result
     * handling cannot tell them apart by this code.
     */
    private static final int REQUSET = 1;
    private BGARefreshLayout mScrollSlideDrag;
    private SlideAndDragListView mClassifyListView;
    private View mEmptyView;
    private TextView mTextAddMeter;
    private List<ClassifyDataInfo> mClassifyInfos = new ArrayList<>();
    private ClassifyDataAdapter mClassifyDataAdapter;
    private HttpInfo mClassifyHttpInfo;
    //记录下滑位置
    private int skip;
    private HttpInfo mDelHttpInfo;
    private ClassifyDataInfo mParentDataInfo;
    /**
     * Row chosen for deletion, remembered when the delete button is tapped and read by the delete
     * callback once the server confirms.
     */
    private int mItemPosition;
    //是否下载完毕
    private boolean isDownloaded;
    /**
     * Server-reported item count from the last page; it is also decremented locally after a
     * delete.
     */
    private int total;
    //是否正在请求
    private boolean isLoading;
    //每次加载的数量
    private int limit=Constants.PRELOAD_NUM*2;
    //记录子系统的id
    private String mEsId="";
    public ClassifyDataView(Context context) {
        super(context);
    }

    public ClassifyDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.linear_meter_data);
    }

    @Override
    public void invalidateViews() {
        // The parent name is read only when the adapter is first built; later calls only pass the
        // refreshed list.
        if (mClassifyDataAdapter == null) {
            String parentName="";
            if(mParentDataInfo==null){
                parentName="已是最高级";
            }else{
                parentName=mParentDataInfo.getEsBuilding();
            }
            mClassifyDataAdapter = new ClassifyDataAdapter(mContext,mClassifyInfos,parentName);
            mClassifyListView.setAdapter(mClassifyDataAdapter);
        } else {
            mClassifyDataAdapter.notifyDataSetChanged(mClassifyInfos);
        }
    }

    @Override
    public void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_meter_data_layout, this);
        mClassifyListView = (SlideAndDragListView) findViewById(R.id.list_slide_drag);
        mScrollSlideDrag = (BGARefreshLayout) findViewById(R.id.scroll_slide_drag);
        // Pull-down refresh is turned off, so the layout is used only for its load-more footer.
        mScrollSlideDrag.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext,true));
        mScrollSlideDrag.setPullDownRefreshEnable(false);
        mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.view_no_data_layout, null);
        mTextAddMeter = (TextView) mEmptyView.findViewById(R.id.text_add_meter);
        ((ViewGroup) mClassifyListView.getParent()).removeView(mEmptyView);
        ((ViewGroup) mClassifyListView.getParent()).addView(mEmptyView);
        mEmptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The list shows this view whenever its adapter is empty; its add button is wired in
        // initListener.
        mClassifyListView.setEmptyView(mEmptyView);
    }

    @Override
    public void initData() {
        List<Menu> menuList = new ArrayList<>(2);
        // A single menu with two buttons, both on the right: index 0 deletes and index 1 opens
        // details. initListener depends on these indices.
        Menu deleteMenu = new Menu(true, false, 0);
        MenuItem delItem = new MenuItem.Builder().setWidth(ScreenUtil.dip2px(mContext, 56)).setBackground(new ColorDrawable(0xFFFF3B30)).setDirection(MenuItem.DIRECTION_RIGHT)
                .setTextSize(ScreenUtil.dip2px(mContext, 8)).setText("删除").setTextColor(ContextCompat.getColor(mContext,R.color.white)).build();
        deleteMenu.addItem(delItem);
        MenuItem checkItem = new MenuItem.Builder().setWidth(ScreenUtil.dip2px(mContext, 92)).setDirection(MenuItem.DIRECTION_RIGHT)
                .setBackground(new ColorDrawable(0xFFFF9C00)).setText("查看详情").setTextSize(ScreenUtil.dip2px(mContext, 8)).setTextColor(ContextCompat.getColor(mContext,R.color.white)).build();
        deleteMenu.addItem(checkItem);
        menuList.add(deleteMenu);
        mClassifyListView.setMenu(menuList);
        mClassifyHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // isLoading is cleared first, so even a parse failure below lets the scroll
                    // listener request again.
                    isLoading=false;
                    CodeWrapper codeWrapper =HttpUtil.dataSwitchList(responseInfo.result,ClassifyDataInfo.class);
                    if (codeWrapper.getCode() == 0) {
                        // skip is advanced by the size requested, before limit shrinks. For
                        // example, with a preload size of 10, the first reply moves skip from 0 to
                        // 20, and the next request asks for 10 more starting at 20.
                        skip=skip+limit;
                        limit=Constants.PRELOAD_NUM;
                        List<ClassifyDataInfo> dataInfos=(List<ClassifyDataInfo>) codeWrapper.getData();
                        mClassifyInfos.addAll(dataInfos);
                        total=codeWrapper.getTotal();
                        // Only an exact match marks the list as complete; if the server total
                        // changes between pages, the counts may never match.
                        if(total==mClassifyInfos.size()){
                            isDownloaded=true;
                        }
                        if(mClassifyInfos==null||mClassifyInfos.size()==0){
                            onLoadEmpty();
                        }else{
                          onLoadSuccess();
                        }
                    }else{
                        ToastUtil.showToast(mContext,codeWrapper.getResult().getMsg());
                        onLoadFailed();
                    }
                    // Ends the load-more indicator after both success and error codes.
                    mScrollSlideDrag.endLoadingMore();
                } catch (Exception e) {
                    isLoading=false;
                    onLoadFailed();
                    mScrollSlideDrag.endLoadingMore();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                isLoading=false;
                onLoadFailed();
                mScrollSlideDrag.endLoadingMore();
            }
        });
        mDelHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper codeWrapper =HttpUtil.dataSwitchList(responseInfo.result,String.class);
                    if (codeWrapper.getCode() == 0) {
                        // Keeps total in step with the shortened list, so the completion check and
                        // the scroll trigger still line up.
                        total--;
                        // Removes the row remembered when the delete button was tapped. If the
                        // list changed in between, a different row could be removed or the index
                        // could be out of range; that exception is caught below.
                        mClassifyInfos.remove(mClassifyInfos.get(mItemPosition));
                        mClassifyDataAdapter.notifyDataSetChanged(mClassifyInfos);
                        ToastUtil.showToast(mContext, "删除成功");
                    } else {
                       ToastUtil.showToast(mContext,codeWrapper.getResult().getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A failed delete puts the whole view into the failed load state, not just the one
                // row.
                onLoadFailed();
            }
        });
    }

    @Override
    public void initListener() {
        mClassifyListView.setOnMenuItemClickListener(new SlideAndDragListView.OnMenuItemClickListener() {
            @Override
            public int onMenuItemClick(View v, int itemPosition, int buttonPosition, int direction) {
                switch (direction) {
                    case MenuItem.DIRECTION_RIGHT:
                        switch (buttonPosition) {
                            case 0:
                                HintOutDialog hintOutDialog = new HintOutDialog(mContext);
                                hintOutDialog.show();
                                // The dialog receives this view and the item's id as a string;
                                // nothing is removed until the delete callback succeeds.
                                hintOutDialog.setDeleteClass(ClassifyDataView.this,mClassifyInfos.get(itemPosition).getEsId()+"");
                                mItemPosition = itemPosition;
                                // Delete returns ITEM_SCROLL_BACK, while the details button and
                                // any other direction return ITEM_NOTHING.
                                return Menu.ITEM_SCROLL_BACK;
                            case 1:
                                Intent intent = new Intent(mContext, AddSubentClassActivity.class);
                                // Opens the add/edit screen in update mode with the selected item.
                                // The parent is attached only when one is set, unlike the add
                                // button, which always puts it, even when null.
                                intent.putExtra(Constants.STATE_INTENT, Constants.UPDATE_CLASS_INTENT);
                                if(mParentDataInfo!=null){
                                    intent.putExtra(Constants.CLASS_PARENT_INFO, (Serializable) mParentDataInfo);
                                }
                                intent.putExtra(Constants.CLASS_PROJECT_INFO, (Serializable) mClassifyInfos.get(itemPosition));
                                ((Activity) mContext).startActivityForResult(intent, REQUSET);
                                return Menu.ITEM_NOTHING;
                        }
                }
                return Menu.ITEM_NOTHING;
            }
        });
        mClassifyListView.setOnListItemClickListener(new SlideAndDragListView.OnListItemClickListener() {
            @Override
            public void onListItemClick(View v, int position) {
                // Levels 0 to 3 open the next level; level 4 and above have no children and only
                // show a toast.
                if( mClassifyInfos.get(position).getEsLevel()<4){
                    Intent desIntent = new Intent(mContext, SubSystemStructActivity.class);
                    desIntent.putExtra(Constants.STATE_INTENT, Constants.CLASSIFY_INTENT);
                    desIntent.putExtra(Constants.PROJECT_INFO, (Serializable) mClassifyInfos.get(position));
                    mContext.startActivity(desIntent);
                }else{
                    ToastUtil.showToast(mContext,"暂无下一级");
                }
            }
        });
        mScrollSlideDrag.setDelegate(this);
        mTextAddMeter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AddSubentClassActivity.class);
                intent.putExtra(Constants.STATE_INTENT, Constants.ADD_CLASS_INTENT);
                intent.putExtra(Constants.CLASS_PARENT_INFO,  (Serializable) mParentDataInfo);
                ((Activity) mContext).startActivityForResult(intent,REQUSET);
            }
        });

        mClassifyListView.setOnListScrollListener(new SlideAndDragListView.OnListScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }
            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // onScroll receives the first visible index and the total item count. A fetch
                // starts when the first visible row reaches one preload size before skip, or when
                // the count equals total; for example, with skip 20 and preload 10, that is first
                // visible index 10. Both flags block repeats while a request is in flight or the
                // list is complete.
                if((i==skip-Constants.PRELOAD_NUM||total==i2) && !isDownloaded && !isLoading){
                    loadData(skip);
                }
            }
        });

    }

    @Override
    public void loadData() {
        // Full reload: clears the items and resets paging to its initial state before fetching
        // from offset 0.
        mClassifyInfos.clear();
        onLoadStart();
        isDownloaded=false;
        total=0;
        limit=Constants.PRELOAD_NUM*2;
        loadData(0);
    }

    public void loadData(int skip) {
          // Clamps a past-the-end offset to total, so add() after a delete does not skip items.
          if( skip>total){
              skip=total;
          }
        this.skip=skip;
        // Set before the request so scroll events fired meanwhile do not start a second fetch; the
        // catch below clears it again if the call throws.
        isLoading=true;
        try {
            // The areas under the current parent (none at the top), one page from skip.
            HttpUtil.getData(mContext, "https://api.example/getEdStructure?esPid=" + mEsId
                    + "&skip=" + skip + "&limit=" + limit, mClassifyHttpInfo);
        } catch (Exception e) {
            isLoading=false;
            e.printStackTrace();
        }
    }

    public void loadData(ClassifyDataInfo info){
        // info must be non-null. Switching parents forces a full reload from the first page.
        mParentDataInfo=info;
        mEsId=info.getEsId()+"";
        loadData();
    }

    /**
     * Posts the esId in a MeterRequestInfo body; the result is handled by mDelHttpInfo.
     */
    public void loadDeleteSubent(String esId) {
        try {
            BaseRawInfo<MeterRequestInfo> baseRawInfo = new BaseRawInfo<MeterRequestInfo>();
            baseRawInfo.addHeader();
            MeterRequestInfo meterRequestInfo = new MeterRequestInfo();
            meterRequestInfo.setEsId(esId);
            baseRawInfo.setRequest(meterRequestInfo);
            RequestParams params = HttpUtil.setRequestParams(baseRawInfo);
            HttpUtil.postData(mContext, "https://api.example/delEdStructure?", mDelHttpInfo,params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // This only decides whether the load-more footer appears. The actual fetch is started by
        // the scroll listener, not here.
        if(isDownloaded){
            ToastUtil.showToast(mContext, "已经是最后一页了");
            return false;
        }
        return true;
    }

    public void update( ClassifyDataInfo classifyDataInfo) {
        // Replaces every entry whose esId equals the edited one by ==, notifying the adapter once
        // per match. It relies on the adapter already existing.
        for(int i=0;i<mClassifyInfos.size();i++){
            if(mClassifyInfos.get(i).getEsId()==classifyDataInfo.getEsId()){
                mClassifyInfos.set(i,classifyDataInfo);
                mClassifyDataAdapter.notifyDataSetChanged(mClassifyInfos);
            }
        }
    }

    /**
     * Clears the completion flag and refetches from the current offset, so a newly added item at
     * the end can be loaded.
     */
    public void add() {
        isDownloaded=false;
       loadData(skip);
    }
}
