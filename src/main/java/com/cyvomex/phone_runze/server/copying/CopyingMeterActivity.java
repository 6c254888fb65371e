/*
 * Shows meter readings as a pager with one page per meter type, and a tab strip above the pager
 * when there are at least two types. loadData first reads the type list from a SharedPreferences
 * cache, then sends a network request. The callback for that request is built in initData; it may
 * replace the list, cache it and rebuild the tabs. Tab tag i, mSelectInfos position i and pager
 * page i all refer to the same type. The mode toggle, date ranges, meter totals and date results
 * from other screens are forwarded to the ElectFormsView of the current page, so invalidateViews
 * must have filled views before any of them arrive.
 */
package com.cyvomex.phone_runze.server.copying;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyjh.util.SharepreferenceUtil;
import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.beltato.core.utils.ScreenUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.compare.inf.Timenterface;
import com.cyvomex.phone_runze.data.model.SelectInfo;
import com.cyvomex.phone_runze.index.adapter.ViewPagerAdapter;
import com.cyvomex.phone_runze.server.copying.inf.MeterInterface;
import com.cyvomex.phone_runze.server.copying.model.CopyMeterInfo;
import com.cyvomex.phone_runze.server.copying.model.DayInfo;
import com.cyvomex.phone_runze.server.copying.popup.SelectTypePopup;
import com.cyvomex.phone_runze.server.copying.view.ElectFormsView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:抄表类目Activity
 */
public class CopyingMeterActivity extends BaseLoadStateActivity implements Timenterface, MeterInterface {

    private ViewPager            mViewpagerCopyMeter;
    private LinearLayout         mLlCopyMeterType;
    /**
     * Holds one ElectFormsView per type, filled by invalidateViews; entry i matches mSelectInfos
     * index i and pager page i, and every call that forwards work to the current page casts an
     * entry of this list.
     */
    private List<View>           views         = new ArrayList<View>();
    /**
     * Parallel lists of each tab's icon, label and container, appended in addTitleType and walked
     * by position in resetColor.
     */
    private List<IconFontTextView> iconFonts = new ArrayList<>();
    private List<TextView>          texts = new ArrayList<>();
    private List<LinearLayout>         linearLayouts = new ArrayList<>();
    /**
     * Meter types in tab and page order, taken from the cache or the server; null until one of
     * them supplies a list.
     */
    private List<SelectInfo>       mSelectInfos;
    private IconFontTextView     mActionBarFilterTv;
    private IconFontTextView     mActionBarMoreIv;
    private TextView            mActionBarTitleTv;
    // bound by CopyingMeterActivity$$ViewBinder
    LinearLayout                mActionBarReturnLinear;
    /**
     * Created in initData and handed to the request in loadData, so initData must run before
     * loadData for the reply to reach its callback.
     */
    private HttpInfo mClassHttpInfo; //班组数据请求

    public List<SelectInfo> getmSelectInfos(){return mSelectInfos;}
    /**
     * Display mode of the pages; changeShowType toggles it between CLASS_TYPE and SUBENTRY_TYPE,
     * and it is passed along with every reload and to the add screen.
     */
    private String mStateType = Constants.CLASS_TYPE;
    /**
     * Static, so other classes read it through getIsModify without an activity reference; it holds
     * whatever the latest initView read from its intent, or 0 if the extra is missing.
     */
    private static int isModify;
    public static int getIsModify(){return isModify;}
    private int id = 0;//接受Id->传递权限
    private int isContrl = 0;//判断是否可以管理类目

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copy_meter);
        // Starts the cache read and the network request as soon as the layout is set.
        loadData();
    }


    @Override
    public void initActionBar() {
        // Fills mActionBarReturnLinear through the binder; it must come before that field is used
        // below, or the field is still null.
        ButterKnife.bind(this);
        mActionBarTitleTv = (TextView) findViewById(R.id.actionbar_title_iv);
        mActionBarMoreIv = (IconFontTextView) findViewById(R.id.actionbar_setting_iv);
        mActionBarFilterTv = (IconFontTextView) findViewById(R.id.actionbar_icon_add);
        mActionBarFilterTv.setVisibility(View.VISIBLE);
        mActionBarMoreIv.setVisibility(View.VISIBLE);
        mActionBarReturnLinear.setVisibility(View.VISIBLE);
        // The add slot shows a settings glyph; initView hides it again when the caller passes no
        // control flag.
        mActionBarFilterTv.setDrawabelValue(getString(R.string.icon_setting));
        mActionBarTitleTv.setText("电表");
        mActionBarMoreIv.setDrawabelValue(getString(R.string.icon_action_more));
        mActionBarMoreIv.setTextSize(20);
        mActionBarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        mViewpagerCopyMeter = (ViewPager) findViewById(R.id.viewpager_copy_meter);
        mLlCopyMeterType = (LinearLayout) findViewById(R.id.ll_copy_meter_type);
        id = getIntent().getIntExtra(Constants.ID_INTENT, 0);
        isContrl = getIntent().getIntExtra(Constants.ISCONTRL_INTENT, 0);
        isModify = getIntent().getIntExtra(Constants.ISMODIFY_INTENT,0);
        // Missing extras default to 0, and isContrl 0 hides the settings entry, so a caller must
        // pass a nonzero value to show it.
        if (isContrl == 0){
            mActionBarFilterTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        mClassHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // Parses the JSON reply into a wrapper whose data is a list of SelectInfo; a
                    // nonzero code leaves everything unchanged.
                    CodeWrapper codeWrapper = HttpUtil.dataSwitchList(responseInfo.result, SelectInfo.class);
                    if (codeWrapper.getCode() == 0) {
                        List<SelectInfo> selectInfos = (List<SelectInfo>) codeWrapper.getData();
                        // A reply without types keeps the list already shown from the cache.
                        if (mSelectInfos == null || mSelectInfos.size() == 0 || (selectInfos != null && selectInfos.size() != 0)) {
                            mSelectInfos = selectInfos;
                        }
                        // Only a non-empty list is cached and reported as loaded; when the cached
                        // list was already shown, onLoadSuccess runs a second time here.
                        if (mSelectInfos != null && mSelectInfos.size() != 0){
                            // Saved under the same file and key that loadData reads, so the next
                            // launch starts from this list.
                            SharepreferenceUtil.saveArray(CopyingMeterActivity.this, "config_file", "share_copy_meter_type", mSelectInfos);
                            onLoadSuccess();
                        }
                        // Runs after any zero code; an exception here or during parsing is only
                        // printed, leaving the screen as it was.
                        addTitleType();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Shows the message passed to the failure callback as a toast; the list and pages
                // stay as they were.
                ToastUtil.showToast(CopyingMeterActivity.this, s);
            }
        });
    }

    @Override
    public void initListener() {
        mActionBarFilterTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the id and control flag read in initView to the settings screen opened
                // through TipUtil.
                TipUtil.toPowerSettingActivity(v.getContext(), id, isContrl);
            }
        });
        mActionBarMoreIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectTypePopup selectTypePopup = new SelectTypePopup(CopyingMeterActivity.this);
                // Drops the type popup below the more icon, shifted down by 10 dp converted to
                // pixels for this screen.
                selectTypePopup.showAsDropDown(mActionBarMoreIv, 0, ScreenUtil.dip2px(CopyingMeterActivity.this, 10));

            }
        });
    }

    /**
     * 动态添加类目
     */
    private void addTitleType(){
        // With zero or one type the tab strip is hidden and no tabs are built.
        if (mSelectInfos.size() < 2){
            mLlCopyMeterType.setVisibility(View.GONE);
            return;
        }
        // Clears the old tab views first, because this runs again after each successful reply.
        mLlCopyMeterType.removeAllViews();
        for(int i=0;i<mSelectInfos.size();i++){
            View view = LayoutInflater.from(this).inflate(R.layout.view_meter_type_layout,null);
            IconFontTextView mIconMeteyType = (IconFontTextView) view.findViewById(R.id.icon_copy_meter_type);
            TextView mTextMeterType = (TextView) view.findViewById(R.id.text_copy_meter_type);
            LinearLayout mLinearTypeParent = (LinearLayout) view.findViewById(R.id.ll_meter_type_parent);
            iconFonts.add(mIconMeteyType);
            texts.add(mTextMeterType);
            linearLayouts.add(mLinearTypeParent);
            // Tabs share the screen width evenly and are 44 dp high; for example, a screen 1080 px
            // wide with 3 types gives tabs 360 px wide.
            mLinearTypeParent.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.getCurrentScreenWidth(this)/mSelectInfos.size(),ScreenUtil.dip2px(this,44)));
            // The tag is the type's position; TitleClickListener reads it back to pick the title,
            // the page and the color.
            mLinearTypeParent.setTag(i);
            mTextMeterType.setText(mSelectInfos.get(i).getEdtName());
            // The first tab starts highlighted, matching the first page; the others start with
            // white background and an icon colored by position, as in resetColor.
            if (i == 0) {
                mTextMeterType.setTextColor(ContextCompat.getColor(this,R.color.white_color));
                mIconMeteyType.setTextColor(ContextCompat.getColor(this,R.color.white_color));
                mLinearTypeParent.setBackgroundColor(ContextCompat.getColor(this,R.color.setting_yellow_color));
            } else if (i == 1) {
                mIconMeteyType.setTextColor(ContextCompat.getColor(this,R.color.device_stop_color));
            } else if (i == 2) {
                mIconMeteyType.setTextColor(ContextCompat.getColor(this,R.color.msg_blue_text_color));
            } else if (i == 3) {
                mIconMeteyType.setTextColor(ContextCompat.getColor(this,R.color.red_hitch_color));
            }
            // The icon glyph follows the type id, not the position: ids 1 to 4 select the
            // electricity, water, steam and gas glyphs, and other ids set no glyph here.
            if (mSelectInfos.get(i).getEdtId() == 1) {
                mIconMeteyType.setDrawabelValue(getString(R.string.icon_meter_ele));
            } else if (mSelectInfos.get(i).getEdtId() == 2) {
                mIconMeteyType.setDrawabelValue(getString(R.string.icon_meter_water));
            } else if (mSelectInfos.get(i).getEdtId() == 3) {
                mIconMeteyType.setDrawabelValue(getString(R.string.icon_meter_steam));
            } else if (mSelectInfos.get(i).getEdtId() == 4) {
                mIconMeteyType.setDrawabelValue(getString(R.string.icon_meter_gas));
            }
            // Each listener keeps its own tab's icon and label, so the click can repaint them
            // after resetColor.
            mLinearTypeParent.setOnClickListener(new TitleClickListener(mLinearTypeParent,mIconMeteyType,mTextMeterType));
            mLlCopyMeterType.addView(view);
        }
    }

    /**
     * Handles a tab tap: it repaints all tabs, then highlights the tapped one and moves the pager
     * to the same position.
     */
    class TitleClickListener implements View.OnClickListener{

        LinearLayout mLinearTypeParent;
        IconFontTextView mIconMeterType;
        TextView mTextMeterType;

        public TitleClickListener(LinearLayout linearLayout,IconFontTextView iconFontTextView,TextView textView){
            mLinearTypeParent = linearLayout;
            mIconMeterType = iconFontTextView;
            mTextMeterType = textView;
        }

        @Override
        public void onClick(View v) {
            // Must run first, because it repaints every tab including this one, and the lines
            // below then override this tab's colors.
            resetColor();
            mTextMeterType.setTextColor(ContextCompat.getColor(CopyingMeterActivity.this, R.color.white_color));
            mIconMeterType.setTextColor(ContextCompat.getColor(CopyingMeterActivity.this,R.color.white_color));
            int index = (int) v.getTag();
            // The title follows the tapped type's name and replaces the fixed title set in
            // initActionBar.
            mActionBarTitleTv.setText(mSelectInfos.get(index).getEdtName());
            // Only positions 0 to 3 have a case, so for a fifth or later type the title and colors
            // change but the page and background stay as they were.
            switch (index){
                case 0:
                    mViewpagerCopyMeter.setCurrentItem(0);
                    v.setBackgroundColor(ContextCompat.getColor(CopyingMeterActivity.this,R.color.setting_yellow_color));
                    break;
                case 1:
                    mViewpagerCopyMeter.setCurrentItem(1);
                    v.setBackgroundColor(ContextCompat.getColor(CopyingMeterActivity.this,R.color.device_stop_color));
                    break;
                case 2:
                    mViewpagerCopyMeter.setCurrentItem(2);
                    v.setBackgroundColor(ContextCompat.getColor(CopyingMeterActivity.this,R.color.msg_blue_text_color));
                    break;
                case 3:
                    mViewpagerCopyMeter.setCurrentItem(3);
                    v.setBackgroundColor(ContextCompat.getColor(CopyingMeterActivity.this,R.color.red_hitch_color));
                    break;
            }
        }
    }

    /**
     * 重置linearlayout，iconfont，textview 背景颜色
     */
    private void resetColor(){
        // Restores the unselected look: a white background, a grey label and an icon colored by
        // position; the icon colors for positions 1 to 3 match those from addTitleType, and
        // positions past 3 only get the white background.
        for(int i=0;i<linearLayouts.size();i++){
            linearLayouts.get(i).setBackgroundColor(ContextCompat.getColor(this,R.color.white));
            if (i == 0){
                iconFonts.get(i).setTextColor(ContextCompat.getColor(this,R.color.setting_yellow_color));
                texts.get(i).setTextColor(ContextCompat.getColor(this,R.color.light_grey_text_color));
            }else if(i == 1){
                iconFonts.get(i).setTextColor(ContextCompat.getColor(this,R.color.device_stop_color));
                texts.get(i).setTextColor(ContextCompat.getColor(this,R.color.light_grey_text_color));
            }else if (i == 2){
                iconFonts.get(i).setTextColor(ContextCompat.getColor(this,R.color.msg_blue_text_color));
                texts.get(i).setTextColor(ContextCompat.getColor(this,R.color.light_grey_text_color));
            }else if (i == 3){
                iconFonts.get(i).setTextColor(ContextCompat.getColor(this,R.color.red_hitch_color));
                texts.get(i).setTextColor(ContextCompat.getColor(this,R.color.light_grey_text_color));
            }
        }
    }

    /**
     * Position 0 opens the history screen; any other position toggles the display mode once pages
     * exist, and otherwise only shows a please-wait toast.
     */
    public void clickShowItem(int position) {
        if(position == 0){
            TipUtil.toHistoryCopyingActivity(this, 1);
        }else{
            if(views.size()!=0) {
                changeShowType();
            }else{
                ToastUtil.showToast(CopyingMeterActivity.this,"正在加载中,请稍等...");
            }
        }
    }

    /**
     * 切换条目显示
     */
    public void changeShowType(){
        // Flips between the two modes, then reloads only the current page with the new one; views
        // must not be empty, which clickShowItem checks before calling.
        if(mStateType.equals(Constants.CLASS_TYPE)){
            mStateType = Constants.SUBENTRY_TYPE;
        } else{
            mStateType = Constants.CLASS_TYPE;
        }
        ((ElectFormsView)views.get(mViewpagerCopyMeter.getCurrentItem())).loadData(mStateType);
    }

    /**
     * 加载Days日期天数
     */
    public void loadData(String StartDay,String StopDay){
        ((ElectFormsView)views.get(mViewpagerCopyMeter.getCurrentItem())).loadData(mStateType,StartDay,StopDay);
    }

    /**
     * Moves the pager to the type with this id by a linear scan; with duplicate ids the last match
     * wins, and an unknown id leaves the page unchanged.
     */
    public void loadViewItem(int edtId) {
        for(int i=0;i<mSelectInfos.size();i++){
            if(mSelectInfos.get(i).getEdtId()  == edtId){
                mViewpagerCopyMeter.setCurrentItem(i);
            }
        }
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.viewpager_copy_meter);
    }

    @Override
    public void loadData(String startday, String endday, String starttime, String endtime) {
        // Opens the add-reading screen for the current page's type with both ranges and the
        // current mode; the pager position indexes mSelectInfos directly.
        TipUtil.toAddCopyMeterActivity(this,mSelectInfos.get(mViewpagerCopyMeter.getCurrentItem()),startday,endday,mStateType,starttime,endtime);
    }

    @Override
    public void invalidateViews() {
        // Discards the old pages and builds one per type, each loading its own data, then installs
        // a fresh adapter and returns to page 0; the tabs are not repainted here.
        views.clear();
        for(int i=0;i<mSelectInfos.size();i++){
            ElectFormsView mElectFormsView = new ElectFormsView(this);
            // Passes the position along with the type, so each page knows its own index.
            mElectFormsView.setmSelectInfo(mSelectInfos.get(i),i);
            mElectFormsView.loadData();
            views.add(mElectFormsView);
        }
        ViewPagerAdapter mViewPagerAdapter = new ViewPagerAdapter(views);
        mViewpagerCopyMeter.setAdapter(mViewPagerAdapter);
        mViewpagerCopyMeter.setCurrentItem(0);
    }

    @Override
    public void loadData() {
        try {
            onLoadStart();
            // The cache is read first so a stored list can show before the network reply; an empty
            // string means nothing has been cached yet.
            String sharePre = SharepreferenceUtil.getSharePreString(this, "config_file", "share_copy_meter_type", "");
            if (sharePre != null && !sharePre.equals("")) {
                mSelectInfos = SharepreferenceUtil.jsonToList(sharePre);
                if (mSelectInfos != null && mSelectInfos.size() != 0){
                    onLoadSuccess();
                }
            }
            // Sent even when the cache was used; the callback from initData then decides whether
            // the reply replaces the cached list.
            HttpUtil.getData(this, "https://service.example/getEDA_EdtList?", mClassHttpInfo);
        } catch (Exception ex) {
            // Any failure while reading the cache or starting the request is only printed.
            ex.printStackTrace();
        }
    }

    /**
     * Passes the meter totals to the current page only.
     */
    @Override
    public void setTotalMeter(CopyMeterInfo copyMeterInfo) {
        ((ElectFormsView)views.get(mViewpagerCopyMeter.getCurrentItem())).changeMeter(copyMeterInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 3 carries a DayInfo under NAME_INTENT; its start
        // and stop days reload the current page in the current mode.
        if (requestCode == 1 && resultCode == 3) {
            DayInfo dayInfo = (DayInfo) data.getSerializableExtra(Constants.NAME_INTENT);
            loadData(dayInfo.getStartDay(), dayInfo.getStopDay());
        }
    }

}
