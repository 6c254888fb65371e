/*
 * Shows two bar charts in a ViewPager under two tab labels with a sliding underline. initView
 * inflates and binds the layout, builds one CustomBarView per tab, fills both with the same three
 * fixed points and sizes the pager to the point count. Label clicks and page swipes both turn the
 * selected label green, and a page change slides the underline by half the screen width, using
 * bmpW and currIndex set up in initView.
 */
package com.cyvomex.phone_runze.index.view.diagnosis.ranking;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltato.core.basecontent.helper.HttpInfo;
import com.beltato.core.utils.ScreenUtil;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.common.widget.CustomBarView;
import com.cyvomex.phone_runze.index.adapter.ViewPagerAdapter;
import com.cyvomex.phone_runze.index.view.summary.inf.EmptyInf;

import java.util.ArrayList;
import java.util.List;

public class RankBarView extends BaseLoadStateRelativityLayout {
    private int edtId = 1;
    @Bind(R.id.tv_month_rank_bar)
    TextView mMonthRankBarTv;
    @Bind(R.id.tv_area_rank_bar)
    TextView mAreaRankBarTv;
    @Bind(R.id.image_tab_line_iv)
    ImageView mTabLineIv;
    @Bind(R.id.vp_rank_bar)
    ViewPager mRankBarVp;
    /**
     * Half the screen width in pixels, set by initTabLineWidth; it is the distance the underline
     * moves per tab.
     */
    private int bmpW;
    /**
     * mListViews and mTextViews are index-aligned: page i is mListViews.get(i) and its label is
     * mTextViews.get(i), which onPageSelected relies on.
     */
    private List<View> mListViews;
    private List<TextView> mTextViews;

    private int currIndex;// 当前页卡编号
    private HttpInfo mEleBarHttpInfo;
    private EmptyInf mEmptyInf;
    private String unit = "kWh";
    private static final int TAB_COUNT = 2;

    public RankBarView(Context context) {
        super(context);
    }


    public RankBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RankBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void initView() {
        View root = LayoutInflater.from(mContext).inflate(R.layout.rank_bar_view_layout, this);
        ButterKnife.bind(this, root);
        //声明用户控件集合
        mListViews = new ArrayList<>();
        // TAB_COUNT must match the two labels added to mTextViews, or onPageSelected would index
        // past that list.
        for (int i = 0; i < TAB_COUNT; i++) {
            CustomBarView barChartView = new CustomBarView(mContext);
            mListViews.add(barChartView);

        }
        //文本的都是用集合
        mTextViews = new ArrayList<>();
        mTextViews.add(mMonthRankBarTv);
        mTextViews.add(mAreaRankBarTv);
        mTabLineIv.setVisibility(VISIBLE);
        initTabLineWidth();
        mRankBarVp.setAdapter(new ViewPagerAdapter(mListViews));
        mRankBarVp.setCurrentItem(0);
        mRankBarVp.addOnPageChangeListener(new MyOnPageChangeListener());
        ArrayList<String> baseXVal = new ArrayList<>();
        baseXVal.add("2017-12");
        baseXVal.add("2017-12");
        baseXVal.add("2017-12");

        ArrayList<Float> baseYval = new ArrayList<>();
        baseYval.add(20f);
        baseYval.add(50f);
        baseYval.add(88.5f);

        for (int i = 0; i < TAB_COUNT; i++) {
            CustomBarView barChartView = (CustomBarView) mListViews.get(i);
            barChartView.setData(baseXVal, baseYval, "kWh");
        }
        // Height is 47 dp per bar for up to five bars and is capped at 235 dp (5 × 47) from six
        // bars on, so the three values here give 141 dp. An empty list leaves the layout's own
        // height.
        if (baseYval.size() != 0) {
            if (baseYval.size() < 6) {
                mRankBarVp.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(mContext, baseYval.size() * 47)));
            } else {
                mRankBarVp.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(mContext, 235)));
            }
        }

    }


    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // The click both moves the pager and recolors directly, so the color is right even when
        // the clicked tab is already the current page.
        mMonthRankBarTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mRankBarVp.setCurrentItem(0);
                setTextColor(mMonthRankBarTv);
            }
        });
        mAreaRankBarTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mRankBarVp.setCurrentItem(1);
                setTextColor(mAreaRankBarTv);
            }
        });
    }

    /**
     * 改变字体颜色
     *
     * @param tvSelected
     */
    public void setTextColor(TextView tvSelected) {
        // Compares by reference, so only the exact TextView instance passed in turns green; a view
        // not in the list leaves every label in the deep text color.
        for (int i = 0; i < mTextViews.size(); i++) {
            if (tvSelected == mTextViews.get(i)) {
                mTextViews.get(i).setTextColor(ContextCompat.getColor(mContext, R.color.circle_green_color));
            } else {
                mTextViews.get(i).setTextColor(ContextCompat.getColor(mContext, R.color.deep_text_color));
            }
        }

    }

    /**
     * 初始化动画宽度
     */
    private void initTabLineWidth() {
        // For a 1080 px screen, bmpW is 540 and padding is 180, so the line is 540 − 360 = 180 px
        // wide with a 180 px left margin, centered in the left half and 2 dp high.
        int screenW = ScreenUtil.getCurrentScreenWidth(mContext);
        bmpW = screenW / 2;
        int padding = screenW / 6;
        LinearLayout.LayoutParams receivedParams = new LinearLayout.LayoutParams(
                bmpW - padding * 2, ScreenUtil.dip2px(mContext, 2));
        int paddingLeft = screenW / 6;
        receivedParams.setMargins(paddingLeft, 0, 0, 0);
        mTabLineIv.setLayoutParams(receivedParams);

    }

    /**
     * 页卡切换监听
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int i) {
            // The move runs from currIndex × bmpW to i × bmpW, so currIndex must still hold the
            // old page here. For example, going from page 0 to page 1 on a 1080 px screen moves
            // the line from 0 to 540 px.
            Animation animation = new TranslateAnimation(currIndex * bmpW, bmpW
                    * i, 0, 0);
            currIndex = i;
            animation.setFillAfter(true);// True:图片停在动画结束位置
            animation.setDuration(200);
            mTabLineIv.startAnimation(animation);
            mRankBarVp.setCurrentItem(currIndex);
            setTextColor(mTextViews.get(currIndex));
        }
    }
    public void setData(){

    }
    @Override
    public View getContentView() {
        // Returns null until initView has inflated the layout, since findViewById finds nothing
        // before then.
        return findViewById(R.id.use_elect_bar_ll);
    }

    @Override
    public void loadData() {


    }

    @Override
    public void invalidateViews() {

    }
}
