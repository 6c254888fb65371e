/*
 * Shows an energy analysis screen built from a list of integer type codes fetched from the energy
 * type endpoint. loadData sends the request through mTypeHttpInfo, whose callback stores the codes
 * in mTypeStrs and reports success or failure. invalidateViews builds one WeekBarView page per
 * stored code, with a matching row of dot indicators. Selecting a page loads its data and moves
 * the checked dot; once that page's analysis info exists, it also refills the grid below through
 * setBottomView. Grid clicks open either a comparison screen or a structure screen for the current
 * page's code, and pull-down refresh repeats the request.
 */
package com.cyvomex.phone_runze.server.energyanalysis.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyjh.util.ScreenUtil;
import com.cyjh.util.SharepreferenceUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.customadapter.CustomAdapter;
import com.cyvomex.phone_runze.common.customadapter.ViewHolder;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.constants.HttpConstants;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.data.activity.DataManageActivity;
import com.cyvomex.phone_runze.index.adapter.ViewPagerAdapter;
import com.cyvomex.phone_runze.index.view.compare.WeekBarView;
import com.cyvomex.phone_runze.server.energyanalysis.model.EnergyTypeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 能效分析
 */
public class EnergyAnalysisActivity extends BaseLoadStateActivity {

    /**
     * These three are filled by the generated view binder when initActionBar calls
     * ButterKnife.bind, so they are package-private and stay null until that call.
     */
    TextView mActionBarTitleTv;//标题
    LinearLayout mActionBarReturnLinear;//返回按钮
    TextView mActionbarRightTv;//右侧文字

    private GridView mEnergyAnalysisGrid;//对比能耗
    private LinearLayout mLinearIndexPoints;
    private ViewPager viewPager;
    private LinearLayout mViewIsEmpty;
    private RelativeLayout viewPagerContainer;

    /**
     * Passed to setOffscreenPageLimit, so up to three pages on each side of the current one stay
     * built.
     */
    private static int TOTAL_COUNT = 3;
    private PullToRefreshScrollView mPulltoRefreshScrollview;

    private HttpInfo mTypeHttpInfo;
    private List<View> views = new ArrayList<View>();
    private List<EnergyTypeInfo> mTypeInfoList;
    private CustomAdapter<EnergyTypeInfo> mCustomAdapter;
    /**
     * True until a load starts; every failure path sets it back so the next loadData shows the
     * loading state again.
     */
    private boolean isFirst=true;//第一次加载

    /**
     * Type codes returned by the server, one per pager page; the code of the current page is also
     * passed to the structure screen.
     */
    private List<Integer> mTypeStrs;//存取的标记

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_energy_analysis);
        // loadData relies on mTypeHttpInfo from initData and the refresh view from initView, so
        // both must exist by the time this runs.
        loadData();
    }


    @Override
    public View getContentView() {
        return findViewById(R.id.pull_refresh_scrollview);
    }

    @Override
    public void invalidateViews() {
        // Pages and dots are rebuilt from scratch on each call, so pages from an earlier response
        // are dropped rather than kept next to the new ones.
        views.clear();
        //先删除掉原本的底点
        mLinearIndexPoints.removeAllViews();
        // With no types, the empty view is shown, no pages or dots are built and the pager gets an
        // empty adapter.
        if(mTypeStrs.size()==0){
            mViewIsEmpty.setVisibility(View.VISIBLE);
            viewPager.setAdapter(new ViewPagerAdapter(views));
            return;
        }
        mViewIsEmpty.setVisibility(View.GONE);
        // Each code gets a page at the same index, and setPoint(i) adds its dot, checked only when
        // i is 0 so the first page starts marked. For example, codes [3, 7] give two pages and two
        // dots with the first one checked.
        for(int i=0;i<mTypeStrs.size();i++){
            WeekBarView w=new WeekBarView(EnergyAnalysisActivity.this,mTypeStrs.get(i),i);
            w.loadBarData();
            w.loadData();
            views.add(w);
            setPoint(i);
        }


        viewPager.setAdapter(new ViewPagerAdapter(views));
        viewPager.setOffscreenPageLimit(TOTAL_COUNT);
        viewPager.setPageMargin(ScreenUtil.dip2px(this, 14));

        // This listener is held apart from the one added in initListener, so both run on a page
        // change; this one loads the selected page's data.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                WeekBarView w=(WeekBarView)views.get(position);
                w.loadData();
            }


            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The container forwards each touch to the pager and returns the pager's result, so
        // touches anywhere in the container, not only inside the pager's bounds, drive swiping.
        viewPagerContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //触发viewPager事件
                return viewPager.dispatchTouchEvent(event);
            }
        });

    }

    @Override
    public void initActionBar() {
        // Binding must come before the setText calls below, since the three action-bar fields are
        // null until the binder fills them.
        ButterKnife.bind(this);
        mActionBarTitleTv.setText(getString(R.string.energy_contrast_str));
        mActionbarRightTv.setText("历史");
        mActionBarReturnLinear.setVisibility(View.VISIBLE);
        mActionBarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionbarRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TipUtil.toDataEnteringActivity(v.getContext());
            }
        });
    }

    @Override
    public void initView() {
        viewPager = (ViewPager)findViewById(R.id.view_pager);
        mLinearIndexPoints = (LinearLayout) findViewById(R.id.linear_pager_index);
        viewPagerContainer = (RelativeLayout)findViewById(R.id.pager_layout);
        mEnergyAnalysisGrid = (GridView)findViewById(R.id.grid_energy_analysis);
        mViewIsEmpty = (LinearLayout)findViewById(R.id.view_is_empty);
        mPulltoRefreshScrollview = (PullToRefreshScrollView) findViewById(R.id.pull_refresh_scrollview);
        // Only pulling down from the top triggers a refresh, which is why onPullUpToRefresh does
        // nothing.
        mPulltoRefreshScrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

    }

    @Override
    public void initData() {
        mTypeHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // The response is parsed as a wrapper whose data is a list of integers. Code 0
                    // means success; any other code, or any exception while parsing, counts as a
                    // failure.
                    CodeWrapper wrapper = HttpUtil.dataSwitchList(responseInfo.result,Integer.class);
                    if (wrapper.getCode() == 0) {
                        mTypeStrs = (List<Integer>)wrapper.getData();
                        onLoadSuccess();
                    } else {//加载失败处理
                        onLoadFailed();
                        // Resetting isFirst makes the next loadData, such as a pull-down retry,
                        // show the loading state again.
                        isFirst = true;
                    }
                } catch (Exception e) {
                    onLoadFailed();
                    isFirst = true;
                    e.printStackTrace();
                }
                // This runs after either branch, so the pull-down indicator stops whether the
                // response was accepted or not.
                mPulltoRefreshScrollview.onRefreshComplete();
            }
            @Override
            public void onFailure(HttpException error, String msg) {
                // A network failure reports a failed load, resets the flag and stops the indicator.
                onLoadFailed();
                isFirst=true;
                mPulltoRefreshScrollview.onRefreshComplete();
            }
        });
    }

    @Override
    public void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int arg0) {
            }

            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // Redrawing the container while pages slide keeps what it draws around the pager
                // in step with the scroll.
                if (viewPagerContainer != null)
                    viewPagerContainer.invalidate();
            }

            public void onPageSelected(int position) {
                // Only the dot whose index equals the selected page ends up checked; all the
                // others are unchecked.
                for (int i = 0; i < mLinearIndexPoints.getChildCount(); i++) {
                    if (position == i) {

                        ((CheckBox) mLinearIndexPoints.getChildAt(position)).setChecked(true);
                    } else {
                        ((CheckBox) mLinearIndexPoints.getChildAt(i)).setChecked(false);
                    }
                }

                //配置底部视图
                if(((WeekBarView)views.get(position)).getmEnergyAnalysisInfo()!=null){
                    // If the selected page's analysis info is still null, the grid keeps the
                    // entries of the previously shown page.
                    setBottomView(((WeekBarView)views.get(position)).getmEnergyAnalysisInfo().getRelationList());
                }

            }

        });

        mEnergyAnalysisGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // typeCode is the value setBottomView stored, not the raw relation code. Relation
                // 4 becomes typeCode 5 and opens the comparison screen. Every other entry opens
                // the structure screen with the current page's code and typeCode as a string; for
                // example, relation 5 passes "4".
                int typeCode = mTypeInfoList.get(position).getTypeCode();
                if(typeCode==5){
                    TipUtil.toEnergyContrastActivity(EnergyAnalysisActivity.this);
                }else {
                    TipUtil.toEnergyStructActivity(view.getContext(), mTypeStrs.get(viewPager.getCurrentItem()), typeCode + "");
                }
            }
        });

        findViewById(R.id.text_call_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(EnergyAnalysisActivity.this, DataManageActivity.class));
            }
        });

        mPulltoRefreshScrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // An empty stored time, which is also the default when the key is absent, selects
                // the not-yet-refreshed label; otherwise the stored text is shown after the
                // prefix.
                String sharePreString = SharepreferenceUtil.getSharePreString(EnergyAnalysisActivity.this, "config_file", "last_refresh_time", "");
                if(sharePreString.isEmpty()){
                    mPulltoRefreshScrollview.getLoadingLayoutProxy().setLastUpdatedLabel("暂未刷新");
                }else{
                    mPulltoRefreshScrollview.getLoadingLayoutProxy().setLastUpdatedLabel("上次刷新时间："+sharePreString);
                }
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });
    }

    @Override
    public void loadData() {
        try {
            // The loading state shows on a first load only; a pull-down refresh keeps the content.
            if (isFirst) {
                onLoadStart();//加载开始
                isFirst=false;
            }
            // The catch only logs, so an exception while starting the request leaves the loading
            // state as it was set above.
            HttpUtil.getData(this, HttpConstants.API_ENERGY_TYPE_METER, mTypeHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setBottomView(List<Integer> relationList) {
        // A new list is built on each call, so the grid shows only the latest relation list, and
        // codes outside 1 to 5 add no entry. For example, [4, 1] yields the comparison item
        // (typeCode 5) followed by the subitem item (typeCode 1).
        mTypeInfoList = new ArrayList<EnergyTypeInfo>();
        //绑定底布局
          for(int i=0;i<relationList.size();i++){
              switch (relationList.get(i)){
                  case 1:
                      mTypeInfoList.add(new EnergyTypeInfo(R.mipmap.icon_subitem,"分项能耗结构",1));
                      break;
                  case 2:
                      mTypeInfoList.add(new EnergyTypeInfo(R.mipmap.icon_area,"区域能耗结构",2));
                      break;
                  case 3:
                      mTypeInfoList.add(new EnergyTypeInfo(R.mipmap.icon_point_device,"重点设备能耗结构",3));
                      break;
                  // Relation codes 4 and 5 map to typeCodes 5 and 4, and the grid click handler
                  // tests typeCode 5 to pick the comparison screen.
                  case 4:
                      mTypeInfoList.add(new EnergyTypeInfo(R.mipmap.icon_compare,"能耗对比",5));
                      break;
                  case 5:
                      mTypeInfoList.add(new EnergyTypeInfo(R.mipmap.icon_analysis_meter,"仪表能耗结构",4));
                      break;
              }
          }

        // The adapter is created and attached to the grid once; later calls hand it the new list
        // instead of replacing it.
        if(mCustomAdapter==null){
            mCustomAdapter =new CustomAdapter<EnergyTypeInfo>(this,mTypeInfoList,R.layout.item_energy_analysis) {
                @Override
                public void bindView(ViewHolder holder, EnergyTypeInfo obj) {
                    holder.setImageResource(R.id.iv_energy_type,obj.getResId());
                    holder.setText(R.id.tv_energy_type_name, obj.getTypeName());

                    TextView dividerView = (TextView) holder.getView(R.id.tv_vertical_divider);
                    final int position = holder.getPosition();
                    // Items at even positions (0, 2, 4, ...) show the vertical divider and odd
                    // ones hide it.
                    if(position%2==0){
                        dividerView.setVisibility(View.VISIBLE);
                    }else {
                        dividerView.setVisibility(View.INVISIBLE);
                    }
                }
            };
            mEnergyAnalysisGrid.setAdapter(mCustomAdapter);
        }else {
            mCustomAdapter.notifyDataSetChanged(mTypeInfoList);
        }

    }

    /* 点点击数据初始化 */
    public void setPoint(int i) {
        CheckBox point = new CheckBox(this);
        // The dot is 6 dp square, converted to pixels, while setMargins takes its values of 5 as
        // raw pixels.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(com.beltato.core.utils.ScreenUtil.dip2px(this, 6), com.beltato.core.utils.ScreenUtil.dip2px(this, 6));
        layoutParams.setMargins(5, 0, 5, 0);
        point.setLayoutParams(layoutParams);
        // Removing the button drawable leaves the background as the dot's only image; disabling
        // clicks means only page changes move the selection.
        point.setButtonDrawable(null);
        point.setBackgroundResource(R.drawable.btn_overview_point_select);
        point.setClickable(false);
        if (i == 0) {
            point.setChecked(true);
        } else {
            point.setChecked(false);
        }
        mLinearIndexPoints.addView(point);
    }

}
