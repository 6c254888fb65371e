/*
 * Loads per-category usage for one meter type (edtId) over HTTP and shows it as three swipeable
 * pie pages, today, month and year, plus a list of up to five categories below them. The HTTP
 * callback stores the parsed PieDescInfo and moves the load state. invalidateViews reads that
 * data, rebuilds mPieDescItemInfos, and feeds each page its first five names and values and its
 * total. It also fills the list for the current page and tells the host through EmptyInf whether
 * to show the pie section. Swiping a page refills the list from the same mPieDescItemInfos.
 * setPandectView must be called before a response arrives, since both callback paths and
 * invalidateViews use the host.
 */
package com.cyvomex.phone_runze.index.view.summary.piechart;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.common.constants.HttpConstants;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.index.adapter.ViewPagerAdapter;
import com.cyvomex.phone_runze.index.model.PieDescInfo;
import com.cyvomex.phone_runze.index.model.PieDescItemInfo;
import com.cyvomex.phone_runze.index.view.summary.PandectView;
import com.cyvomex.phone_runze.index.view.summary.inf.EmptyInf;

import java.util.ArrayList;
import java.util.List;

public class UseElecPieChartView extends BaseLoadStateRelativityLayout {

    private ViewPager mUseElectPieVp;

    private UseElectPieTodayView mTodayUseElectView;
    private UseElectPieMonthView mMonthUseElectView;
    private UseElectPieYearView mUseElectPieYearView;

    private List<View> mListViews;

    private ImageView mPieLeftIv;
    private ImageView mPieRightIv;
    private LinearLayout mPieDescLl;
    private LinearLayout mLlSeeMore;

    private HttpInfo mUseElectHttpInfo;

    private PieDescInfo mPieDescInfo;
    /**
     * Rebuilt on every invalidateViews and read again by the page listener; it stays empty until
     * the first successful load, so swiping before then adds no rows.
     */
    private List<PieDescItemInfo> mPieDescItemInfos = new ArrayList<>();
    //当前分类的，0 今日，1 本月，2 本年
    private int mCurrentItem = 0;
    //设置pie图表的类型
    private int edtId = 1;
    /**
     * Starts as "kWh", while loadData(1) sets "kwh"; only the list rows below the pies use it.
     */
    private String unit = "kWh";
    /**
     * Both this and mPandectView hold the same object, set by setPandectView.
     */
    private EmptyInf mEmptyInf;
    private PandectView mPandectView;


    public UseElecPieChartView(Context context) {
        super(context);
    }

    public UseElecPieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.use_elect_pie_ll);
    }

    @Override
    public void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_use_elect_pie_layout,this);
        mUseElectPieVp = (ViewPager) findViewById(R.id.use_elect_pie_vp);

        mListViews = new ArrayList<>();
        mTodayUseElectView = new UseElectPieTodayView(mContext);
        mMonthUseElectView = new UseElectPieMonthView(mContext);
        mUseElectPieYearView = new UseElectPieYearView(mContext);

        mListViews.add(mTodayUseElectView);
        mListViews.add(mMonthUseElectView);
        mListViews.add(mUseElectPieYearView);

        mUseElectPieVp.setAdapter(new ViewPagerAdapter(mListViews));
        // With three pages, a limit of 3 keeps every page attached, so the month and year pies
        // keep their data while off screen.
        mUseElectPieVp.setOffscreenPageLimit(3);
        mUseElectPieVp.setCurrentItem(0);

        mPieLeftIv = (ImageView) findViewById(R.id.use_elect_pie_left_iv);
        mPieRightIv = (ImageView) findViewById(R.id.use_elect_pie_right_iv);
        mPieDescLl = (LinearLayout) findViewById(R.id.use_elect_pie_desc_lv);
        mLlSeeMore = (LinearLayout) findViewById(R.id.ll_see_more);

    }

    public void setPandectView(PandectView pandectView) {
        mEmptyInf = pandectView;
        mPandectView = pandectView;
    }

    @Override
    public void initData() {
        mUseElectHttpInfo = new HttpInfo(new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // Any exception while parsing or inside onLoadSuccess lands in onLoadFailed; a
                    // readable body with a nonzero code counts as empty rather than failed.
                    CodeWrapper<PieDescInfo> codeWrapper = HttpUtil.dataSwitch(responseInfo.result, PieDescInfo.class);
                    if(codeWrapper.getCode() == 0){
                        mPieDescInfo = codeWrapper.getData();
                        onLoadSuccess();
                    }else {
                        onLoadEmpty();
                    }
                } catch (Exception e) {
                    onLoadFailed();
                }
                // Runs after every outcome of the success path, so pull-to-refresh ends whether
                // the data parsed or not.
                mPandectView.closePullToRefresh();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                onLoadFailed();
                mPandectView.closePullToRefresh();
            }
        });
    }

    @Override
    public void loadData() {
        // edtId is whatever the last loadData(int) set, 1 by default.
        HttpUtil.getData(mContext, HttpConstants.API_USE_ELECT_PIE_URL + "sessionId=" + Constants.getSessionId() + "&edtId=" + edtId, mUseElectHttpInfo);
    }

    @Override
    public void invalidateViews() {
        mPieDescItemInfos.clear();
        int todayAllVal  = 0;
        int monthAllVal = 0;
        int yearAllVal = 0;

        // Month names drive the loop, so the month and year value lists must be at least that
        // long. Today's value and all three totals are added only for indexes that today's name
        // and value lists also reach.
        for (int i = 0; i < mPieDescInfo.getMonth().getName().size() ; i++) {
            PieDescItemInfo info = new PieDescItemInfo();
            if(mPieDescInfo.getToday().getName().size() > i && mPieDescInfo.getToday().getVal().size() > i){
                info.setTodayVal(mPieDescInfo.getToday().getVal().get(i));
                // Each value is truncated before it is summed: 1.6 and 2.7 give 1 + 2 = 3, not 4.
                // With 4 month names and 3 today entries, the 4th category is left out of all
                // three totals.
                todayAllVal = todayAllVal + (int)(float)mPieDescInfo.getToday().getVal().get(i);
                monthAllVal = monthAllVal + (int)(float)mPieDescInfo.getMonth().getVal().get(i);
                yearAllVal = yearAllVal + (int)(float)mPieDescInfo.getYear().getVal().get(i);
            }
            info.setName(mPieDescInfo.getMonth().getName().get(i));
            info.setMonthVal(mPieDescInfo.getMonth().getVal().get(i));
            info.setYearVal(mPieDescInfo.getYear().getVal().get(i));
            mPieDescItemInfos.add(info);
        }
        mPieDescLl.removeAllViews();
        // Lists of up to five keep their size and larger ones stop at five: 4 items give 4 rows, 7
        // give 5.
        int count = mPieDescItemInfos.size() < 6 ?mPieDescItemInfos.size() : 5;
        for (int i = 0; i < count ; i++) {
            // Fills the column of the page currently shown.
            setChildView(mPieDescItemInfos.get(i),i,mCurrentItem);
        }

        // Each pie gets at most its first five names and values, matching the row limit.
        mTodayUseElectView.addData(changeSizeString(mPieDescInfo.getToday().getName()),changeSizeInt(mPieDescInfo.getToday().getVal()),edtId);
        mMonthUseElectView.addData(changeSizeString(mPieDescInfo.getMonth().getName()), changeSizeInt(mPieDescInfo.getMonth().getVal()), edtId);
        mUseElectPieYearView.addData(changeSizeString(mPieDescInfo.getYear().getName()), changeSizeInt(mPieDescInfo.getYear().getVal()), edtId);

        // Totals are set after addData, because addData sets the unit these calls print.
        mTodayUseElectView.getTodayNumTv(todayAllVal);
        mMonthUseElectView.getMonthNumTv(monthAllVal);
        mUseElectPieYearView.getYearNumTv(yearAllVal);

        //让appPage依赖我的空状态
        if (mPieDescInfo.getToday().getName() != null && mPieDescInfo.getToday().getName().size() == 0) {
            mEmptyInf.hideElectPieView();
        } else {
            mEmptyInf.showElectPieView();
        }
    }

    /**
     * Lists shorter than six are returned as is, not copied; longer ones yield a new list of their
     * first five, so eight values give values 0 to 4.
     */
    public List<Float> changeSizeInt (List<Float> list){
        List<Float> mList = new ArrayList<>();
       if(list.size() < 6){
         return list;
       }else {
           for (int i = 0; i < 5 ; i++) {
               mList.add(list.get(i));
           }
       }
        return mList;
    }
    /**
     * Same cutoff for names, so names and values stay paired when both source lists are equally
     * long.
     */
    public List<String> changeSizeString (List<String> list){
        if(list.size() < 6){
            return list;
        }
        List<String> mList = new ArrayList<>();
        for (int i = 0; i < 5 ; i++) {
            mList.add(list.get(i));
        }
        return mList;
    }

    /**
     * Builds one list row and shows its today, month or year value as type is 0, 1 or 2; any other
     * type leaves the number and unit texts as the layout has them. index also picks the row
     * colour from Constants.pie_colors.
     */
    public void setChildView(PieDescItemInfo info, int index, int type){

        View view = LayoutInflater.from(mContext).inflate(R.layout.view_user_elect_pie_desc_item_layout, null);
        IconFontTextView mPieColorIv = (IconFontTextView) view.findViewById(R.id.pie_circle_color_iv);
        TextView mPieItemNameTv = (TextView) view.findViewById(R.id.pie_item_name_tv);
        TextView mPieItemTodayNumTv = (TextView) view.findViewById(R.id.pie_item_today_num_tv);
        TextView mPieItemTodayUnitTv = (TextView) view.findViewById(R.id.pie_item_today_unit_tv);
        //如果长度大于颜色控件数组则自动补全颜色.
        if(mPieDescInfo.getToday().getName().size() > Constants.pie_colors.size()){
            int length = mPieDescInfo.getToday().getName().size() - Constants.pie_colors.size();
            for (int i = 0; i < length ; i++) {
                Constants.pie_colors.add( 0xff3487d0);
            }
        }
        mPieColorIv.setTextColor(Constants.pie_colors.get(index));
        // setSysImage sets the icon glyph as the text, while the line above gives it the slice
        // colour.
        setSysImage(info.getName(), mPieColorIv);
        mPieItemNameTv.setText(info.getName());
        if(type==0){
            // Above 10000 the value goes through kwhChangeUnit and the unit gets the unit_wan_str
            // prefix. Otherwise it prints as a truncated integer, so 9999.8 shows "9999".
            if(info.getTodayVal() > 10000){
                mPieItemTodayNumTv.setText(CyvoMexUtil.kwhChangeUnit(info.getTodayVal()));
                mPieItemTodayUnitTv.setText(getResources().getString(R.string.unit_wan_str)+unit);
            }else {
                mPieItemTodayNumTv.setText("" + (int) info.getTodayVal());
                mPieItemTodayUnitTv.setText(unit);
            }

        }else if(type == 1){
            if(info.getMonthVal() > 10000){
                mPieItemTodayNumTv.setText(CyvoMexUtil.kwhChangeUnit(info.getMonthVal()));
                mPieItemTodayUnitTv.setText(getResources().getString(R.string.unit_wan_str)+unit);
            }else {
                mPieItemTodayNumTv.setText("" + (int) info.getMonthVal());
                mPieItemTodayUnitTv.setText(unit);

            }
        }else if(type == 2){
            if(info.getYearVal() > 10000){
                mPieItemTodayNumTv.setText(CyvoMexUtil.kwhChangeUnit(info.getYearVal()));
                mPieItemTodayUnitTv.setText(getResources().getString(R.string.unit_wan_str)+unit);
            }else {
                mPieItemTodayNumTv.setText("" + (int) info.getYearVal());
                mPieItemTodayUnitTv.setText(unit);
            }
        }
        mPieDescLl.addView(view);
    }

    /**
     * 设置每个底部控件的图标类型
     * @param name
     * @param mPieColorIv
     */
    private void setSysImage(String name, IconFontTextView mPieColorIv){
        //空调,照明,锅炉,电梯,特殊用电,排水,其他,
        if(name.contains("空调")){
            // Names are tested in this order and the first contained keyword wins, so a name with
            // two keywords gets the earlier icon; anything unmatched gets icon_other_sys.
            mPieColorIv.setText(R.string.icon_air_conditioner);
        }else if(name.contains("照明")){
            mPieColorIv.setText(R.string.icon_lighting_sys);
        }else if(name.contains("锅炉")){
            mPieColorIv.setText(R.string.icon_boiler_sys);
        }else if(name.contains("电梯")){
            mPieColorIv.setText(R.string.icon_electrical_lift);
        }else if(name.contains("特殊用电")){
            mPieColorIv.setText(R.string.icon_special_power);
        }else if(name.contains("排水")){
            mPieColorIv.setText(R.string.icon_drain_water);
        }else{
            mPieColorIv.setText(R.string.icon_other_sys);
        }
    }

    @Override
    public void initListener() {
        mLlSeeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the currently selected meter type.
                TipUtil.toEnergyStructActivity(v.getContext(), edtId, "1");
            }
        });
        mUseElectPieVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Kept so that a later invalidateViews fills the list for this page.
                mCurrentItem = position;
                // The left arrow is inactive on the first page and the right arrow on the last;
                // the middle page shows both active.
                if (mCurrentItem == 0) {
                    mPieLeftIv.setImageResource(R.mipmap.overview_left_inactive);
                    mPieRightIv.setImageResource(R.mipmap.overview_right_active);
                } else if (mCurrentItem == 1) {
                    mPieLeftIv.setImageResource(R.mipmap.overview_left_active);
                    mPieRightIv.setImageResource(R.mipmap.overview_right_active);
                } else if (mCurrentItem == 2) {
                    mPieLeftIv.setImageResource(R.mipmap.overview_left_active);
                    mPieRightIv.setImageResource(R.mipmap.overview_right_inactive);
                }
                //设置下面用电description的部分金额,这个类型type是今日本月本年的参数值(关联viewPage)
                mPieDescLl.removeAllViews();
                // Same five-row limit as invalidateViews, with the selected position as type.
                int countTemp = mPieDescItemInfos.size() < 6 ?mPieDescItemInfos.size() : 5;
                for (int i = 0; i < countTemp; i++) {
                    setChildView(mPieDescItemInfos.get(i), i, position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    /**
     * 设置界面需要加载的表信号类型
     */
    public void loadData(int edtId) {
        // Sets the meter type and list unit, then reloads; ids other than 1 to 3 keep the previous unit.
        this.edtId = edtId;
        if (edtId == 1) {
            this.unit = "kwh";
        } else if (edtId == 2) {
            this.unit = "t";
        } else if (edtId == 3) {
            this.unit = "m³";
        }
        loadData();
    }

}
