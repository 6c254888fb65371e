/*
 * Shows a wheel of chart types fetched from the server and tells the hosting screen which one to
 * load. A caller starts with loadData(item, relationId, n), which requests the list. The response
 * callback built in initData stores the list, marks the entry whose name matches the name given to
 * the constructor, and hands off to setData to set icons and bind the list to the wheel. After
 * that, each finished scroll calls loadData(WheelView), which flags the centred entry and passes
 * its id, index and the list size to the host through LeftInterface. isFirst makes the first chart
 * load happen once, whichever path reaches it first.
 */
package com.cyvomex.phone_runze.compare.view.right;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltato.core.basecontent.base.BaseRelativeLayout;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.HttpConstants;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.common.widget.wheel.AbstractWheelTextAdapter;
import com.cyvomex.phone_runze.common.widget.wheel.OnWheelChangedListener;
import com.cyvomex.phone_runze.common.widget.wheel.OnWheelScrollListener;
import com.cyvomex.phone_runze.common.widget.wheel.WheelSelectView;
import com.cyvomex.phone_runze.common.widget.wheel.WheelView;
import com.cyvomex.phone_runze.compare.activity.HorizontalScreenActvity;
import com.cyvomex.phone_runze.compare.inf.LeftInterface;
import com.cyvomex.phone_runze.compare.view.right.model.ThumbnailInfo;

import java.util.List;

/**************************************************************
 * Description :选择图种类
 * <p>
 **************************************************************/
public class SelectChartView extends BaseRelativeLayout {

    private WheelSelectView mSelectChartListView;
    private SelectChartAdapter mSelectChartAdapter;
    /**
     * Holds the list from the latest successful response; the adapter shares it, so selection
     * flags and icons are changed in place.
     */
    private List<ThumbnailInfo> mThumbnailInfos;
    private ImageView mSelectChartBgIv;

    private HttpInfo mTypeHttpInfo;

    private int relationId;

    private boolean isFirst = true; // 标记是否第一次进入，如果是第一次进入，则主动加载数据

    private LeftInterface mLeftIntf;

    /**
     * Compared by exact equality with each entry's name; an empty string matches only an entry
     * whose name is empty.
     */
    private String selectName = "";

    /**
     * Keeps its old value (0 at start) when no entry in a response matches selectName.
     */
    private int currentItem = 0; // 当前页面

    public SelectChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectChartView(Context context, String name) {
        super(context);
        // The context must be a HorizontalScreenActvity, which serves as the LeftInterface that
        // receives the chosen chart; any other context makes this cast throw.
        mLeftIntf = (HorizontalScreenActvity) context;
        selectName = name;
    }

    @Override
    public void initView() {
        LayoutInflater.from(mContext)
                .inflate(R.layout.view_check_select_layout, this);
        mSelectChartListView = (WheelSelectView) findViewById(R.id.check_select_system_lv);
        mSelectChartBgIv = (ImageView) findViewById(R.id.select_chart_bg_iv);
    }

    private void setData() {

        /**
         * 同比图、环比图使用环比图标，其余使用柱形图图标
         */
        for (int i = 0; i < mThumbnailInfos.size(); i++) {
            // A name containing either of the two substrings gets the chain icon, and every other
            // name gets the histogram icon; normal and selected icons are set to the same image,
            // so being selected does not change the picture.
            if (!mThumbnailInfos.get(i).getName().contains("同比图") && !mThumbnailInfos.get(i).getName().contains("环比图")) {
                mThumbnailInfos.get(i).setNormalImage(R.mipmap.image_histogram_selected);
                mThumbnailInfos.get(i).setSelectedImage(R.mipmap.image_histogram_selected);
            } else {
                mThumbnailInfos.get(i).setNormalImage(R.mipmap.image_chain_selected);
                mThumbnailInfos.get(i).setSelectedImage(R.mipmap.image_chain_selected);
            }
        }

        mSelectChartAdapter = new SelectChartAdapter(mContext, mThumbnailInfos);
        mSelectChartListView.setVisibleItems(3);
        mSelectChartListView.setViewAdapter(mSelectChartAdapter);
        // Puts the entry found in the response at the centre of the wheel.
        mSelectChartListView.setCurrentItem(currentItem);
        // the wheel reports no change for the item it already shows, so that chart loads here
        if (isFirst) {
            isFirst = false;
            loadData(mSelectChartListView);
        }
    }

    @Override
    public void initData() {

        mTypeHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper<List<ThumbnailInfo>> wrapper =
                            HttpUtil.dataSwitchList(responseInfo.result, ThumbnailInfo.class);
                    // Only code 0 replaces the list; any other code, or a parse exception caught
                    // below, leaves the previous list and wheel as they were.
                    if (wrapper.getCode() == 0) {
                        mThumbnailInfos = wrapper.getData();

                        for (int i = 0; i < mThumbnailInfos.size(); i++) {
                            // Every entry whose name matches is flagged; with duplicate names,
                            // currentItem ends at the last match.
                            if (selectName.equals(mThumbnailInfos.get(i).getName())) {
                                currentItem = i;
                                mThumbnailInfos.get(currentItem).setSelect(true);
                            }
                        }
                        setData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed request is ignored, so the wheel keeps whatever it showed before.
            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    @Override
    public void initListener() {
        mSelectChartListView.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
                // Clearing every flag when a drag starts stops the old choice from looking
                // selected while the wheel moves; loadData sets the new one when scrolling stops.
                for (int i = 0; i < mThumbnailInfos.size(); i++) {
                    mThumbnailInfos.get(i).setSelect(false);
                }
                mSelectChartAdapter.notifyDataChanged(mThumbnailInfos);
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Each finished scroll loads a chart, even when the wheel settles back on the same
                // entry.
                loadData(wheel);
            }
        });

        mSelectChartListView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Acts only before the first load: if setCurrentItem in setData reports a move,
                // this path loads the chart and clears isFirst, so the check in setData then skips
                // a second load; after that, the scroll listener handles every change.
                if (isFirst) {
                    isFirst = false;
                    loadData(wheel);
                }
            }
        });

    }

    public void loadData(WheelView wheel) {
        // The local shadows the field of the same name; the field is not updated here.
        int currentItem = wheel.getCurrentItem();
        // Only sets the new entry's flag; clearing the others relies on onScrollingStarted having
        // run.
        mThumbnailInfos.get(currentItem).setSelect(true);
        mSelectChartAdapter.notifyDataChanged(mThumbnailInfos);
        // Passes the entry's server id, its index and the list length; for example, entry 2 of a
        // list of 5 gives (its id, 2, 5).
        mLeftIntf.loadData(mThumbnailInfos.get(currentItem).getId(), currentItem, mThumbnailInfos.size());
    }

    public void loadData(int item, int relationId, int n) {
        this.relationId = relationId;
        // Values are appended as plain integers after the constant prefix; for example, item 1,
        // relationId 7 and n 3 give type=1&relation=7&id=3. The reply goes to the callback built
        // in initData, so initData must have run first.
        HttpUtil.getData(mContext, HttpConstants.API_ENERGY_TYPE_METER + "type=" + item + "&relation=" + relationId
                + "&id=" + n, mTypeHttpInfo);
    }


    /**
     * item的适配器
     */
    private class SelectChartAdapter extends AbstractWheelTextAdapter {

        private List<ThumbnailInfo> mThumbnailInfos;

        protected SelectChartAdapter(Context context, List<ThumbnailInfo> infos) {
            super(context, R.layout.view_select_chart_item_layout, 0);
            // Keeps a reference to the view's list, not a copy, so flag changes made by the view
            // show on the next redraw.
            mThumbnailInfos = infos;
            setItemTextResource(R.id.chart_item_title_tv);
        }

        @Override
        public CharSequence getItemText(int index) {
            return mThumbnailInfos.get(index).getName();
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            final ViewHoler viewHoler;
            if (convertView == null) {
                viewHoler = new ViewHoler();
                // The base adapter inflates the item layout and fills the text view set in the
                // constructor; the holder stored in the tag lets recycled views skip findViewById.
                convertView = super.getItem(index, convertView, parent);
                viewHoler.llItem = (LinearLayout) convertView
                        .findViewById(R.id.chart_item_ll);
                // Each row is one fifth of the screen height; for example, a 1920 px screen gives
                // 384 px rows.
                viewHoler.llItem.setLayoutParams(new LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        CyvoMexUtil.getScreenHeight(SelectChartView.this.mContext) / 5));


                viewHoler.tvText = (TextView) convertView
                        .findViewById(R.id.chart_item_title_tv);

                viewHoler.ivImage = (ImageView) convertView
                        .findViewById(R.id.chart_item_image_iv);

                convertView.setTag(viewHoler);
            } else {
                viewHoler = (ViewHoler) convertView.getTag();
            }

            // The index is taken modulo the list size, so indices past the end map back into
            // range; for example, index 7 in a list of 5 reads entry 2.
            if (mThumbnailInfos.get(index % mThumbnailInfos.size()).isSelect()) {

                viewHoler.ivImage.setImageResource(mThumbnailInfos.get(index % mThumbnailInfos.size()).getSelectedImage());
                viewHoler.tvText.setText(mThumbnailInfos.get(index % mThumbnailInfos.size()).getName());
            } else {

                viewHoler.tvText.setText(mThumbnailInfos.get(index % mThumbnailInfos.size()).getName());
                viewHoler.ivImage.setImageResource(mThumbnailInfos.get(index % mThumbnailInfos.size()).getNormalImage());


            }

            return convertView;
        }

        @Override
        public int getItemsCount() {
            return mThumbnailInfos.size();
        }

        public void notifyDataChanged(List<ThumbnailInfo> infos) {
            // Swaps in the given list and fires the base change event so the wheel redraws its
            // rows.
            mThumbnailInfos = infos;
            notifyDataChangedEvent();
        }

        class ViewHoler {
            LinearLayout llItem;
            TextView tvText;
            ImageView ivImage;
        }
    }

}
