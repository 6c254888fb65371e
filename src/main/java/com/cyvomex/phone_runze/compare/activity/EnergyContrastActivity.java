/*
 * Shows a chart comparing energy-use lines for up to five items, where each item is a date or a
 * content choice, and fetches each line's data from a remote service. On start, initData creates
 * the shared response callback and loads three default dates in a chain: each successful response
 * stores a line in a slot and posts the next date. Headers, popups and dialogs then set clickItem,
 * selectState and the date and content groups, and the selection callbacks append to times or
 * contents before posting, so updateData can route each result to a slot. Failed requests undo
 * their append through removeLastItem, and removeData empties a slot when its delete mark is
 * tapped.
 */
package com.cyvomex.phone_runze.compare.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.base.BaseActionbarActivity;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.model.BaseRawInfo;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.compare.chart.ContrastLineView;
import com.cyvomex.phone_runze.compare.dialog.ContentSelectDialog;
import com.cyvomex.phone_runze.compare.dialog.TimeSelectDialog;
import com.cyvomex.phone_runze.compare.dialog.TypeSelectDialog;
import com.cyvomex.phone_runze.compare.inf.LoadInterface;
import com.cyvomex.phone_runze.compare.model.ContrastBean;
import com.cyvomex.phone_runze.compare.pop.SelectClassifyPopup;
import com.cyvomex.phone_runze.compare.pop.SelectYMDPopup;
import com.cyvomex.phone_runze.index.view.compare.elect.model.BarOrLineDataInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EnergyContrastActivity extends BaseActionbarActivity implements LoadInterface {

    ContrastLineView viewEnergyContrast;
    ImageView portraitScreenIv;
    TextView textEnergyContrastThird;
    TextView textEnergyContrastSecond;
    TextView textEnergyContrastFirst;
    RelativeLayout rlEnergyContrastTop;
    TextView textEnergyContrastLineFirst;
    TextView textEnergyContrastItemFirst;
    TextView textEnergyContrastLineSecond;
    TextView textEnergyContrastItemSecond;
    TextView textEnergyContrastLineThird;
    TextView textEnergyContrastItemThird;
    TextView textEnergyContrastLineFourth;
    TextView textEnergyContrastItemFourth;
    TextView textEnergyContrastLineFifty;
    TextView textEnergyContrastItemFifty;
    TextView textEnergyContrastDeleteFirst;
    TextView textEnergyContrastDeleteSecond;
    TextView textEnergyContrastDeleteThird;
    TextView textEnergyContrastDeleteFourth;
    TextView textEnergyContrastDeleteFifty;


    /**
     * Records which control started the current selection: 0 for the first header, 1 for the
     * second, 2 for the third and 3 for an empty item slot. setSelectDate and setSelectType branch
     * on this value.
     */
    private int clickItem = 0;
    /**
     * Sent with every request: "0" for day, "1" for month, "2" for year. showDefaultData and
     * checkDataType set it.
     */
    private String dateGroup = "0";
    /**
     * Sent with every request. checkDataType sets "0" to "3" from the content label.
     */
    private String cententGroup = "0";
    /**
     * False while comparing times against a fixed content, true while comparing contents against a
     * fixed time. The first header toggles it and relabels the other two headers to match.
     */
    private boolean selectState = false;
    /**
     * When non-zero, this is sent as the only entry of the request's id list; zero sends an empty
     * list. The content re-fetch overwrites it before each post.
     */
    private int contentId = 0;
    /**
     * Holds the ids of the filled content items in the order they were added.
     */
    private List<Integer> contents = new ArrayList<>();
    /**
     * Holds the date strings of the filled items in list order. removeData and removeLastItem
     * remove entries to keep it in step with the filled slots.
     */
    private List<String> times = new ArrayList<>();
    /**
     * Holds the label that updateData writes into the clicked item after a content result.
     */
    private String typeContent;
    /**
     * Holds the view that updateData labels with the result. Item clicks, selectItemPop,
     * setClickTextView and the default load set it.
     */
    private TextView mClickTextView;
    /**
     * Holds the last date generated or chosen. In time mode updateData writes it into the clicked
     * item.
     */
    private String dateTime;
    /**
     * Comes from the intent with a default of 1 and is sent with every request.
     */
    private int mEdtId;
    private HttpInfo mHttpInfo;
    // 表示点击的是more还是add  0表示more
    private int mMoreTag = -1;
    private List<TextView> mItemTexts;
    /**
     * Holds five slots matching the item views by index. An empty list marks an unused slot, and
     * every slot count in this class relies on that.
     */
    private List<List<BarOrLineDataInfo>> mLinesInfos;
    // 默认加载时当前加载的序号
    private int mCurLoadIndex;
    /**
     * Sets how many consecutive past periods, counting the start date, are requested at start.
     */
    private final int DEFAULT_LOAD_COUNT = 3;
    /**
     * Stays true only until the first user action, because every listener clears it. While it is
     * true, updateData and removeLastItem treat each response as part of the start-up chain.
     */
    private boolean isDefaultLoad = true;

    private List<TextView > mDeleteTexts;
    private List<Dialog> dialogList = new ArrayList<>();

    private List<TextView> mLineTexts;

    public static final int TOTAL_ITEM_COUNT = 5;

    /**
     * Holds the position in times or contents during a re-fetch started by getMoreLineData.
     */
    private int currentItem = 0;
    /**
     * Holds the last slot replaced by updateData's untagged branch. getMoreLineData resets it to
     * -1 so that any filled slot qualifies.
     */
    private int tag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this order
        // cannot change.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_energy_contrast);
    }

    @Override
    public void initActionBar() {
        // Binding fills every view field, so this must run before initView, which puts those views
        // into lists.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // The four lists are index-aligned: index i in each one refers to the same item slot, 0 to
        // 4.
        initLineData();
        initItemData();
        initDeleteData();
        initLinesInfo();
    }

    private void showDefaultData() {
        String flag = getIntent().getStringExtra(Constants.FLAG_INTENT);
        mEdtId = getIntent().getIntExtra(Constants.ID_INTENT, 1);
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format;
        int stepField;
        // The month flag switches both the string format and the calendar step, so generated dates
        // match the month group sent in requests.
        if("month".equals(flag)){
            format = new SimpleDateFormat("yyyy-MM");
            stepField = Calendar.MONTH;
            dateGroup = "1";
            // Item clicks pass this header text to checkDataType, which finds the month character
            // and keeps the month group.
            textEnergyContrastThird.setText("月对比");
        }else{
            format = new SimpleDateFormat("yyyy-MM-dd");
            stepField = Calendar.DAY_OF_MONTH;
            dateGroup = "0";
        }
        String currentDate = getIntent().getStringExtra(Constants.NAME_INTENT);
        // An empty or unparsable start date leaves the calendar at the current time; a parse
        // failure is only printed.
        if(currentDate != null && !"".equals(currentDate)) {
            try {
                Date date = format.parse(currentDate);
                calendar.setTime(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // For example, the month flag and a parsed month M give times M, M-1 and M-2 in yyyy-MM
        // form. The contains check skips a string that is already present.
        for(int i = 0; i < DEFAULT_LOAD_COUNT; i++) {
            dateTime = format.format(calendar.getTime());
            if(!times.contains(dateTime)) {
                times.add(dateTime);
            }
            // The date is formatted before the calendar steps back, so the first entry is the
            // start date itself. Only the first of the three is posted here; updateData posts the
            // others.
            calendar.add(stepField, -1);
        }
        // 加载第一个默认日期的数据
        postContrastData(times.get(mCurLoadIndex), mEdtId);
    }

    public void initLineData(){
        mLineTexts = new ArrayList<>();
        mLineTexts.add(textEnergyContrastLineFirst);
        mLineTexts.add(textEnergyContrastLineSecond);
        mLineTexts.add(textEnergyContrastLineThird);
        mLineTexts.add(textEnergyContrastLineFourth);
        mLineTexts.add(textEnergyContrastLineFifty);
    }

    public void initItemData() {
        mItemTexts = new ArrayList<>();
        mItemTexts.add(textEnergyContrastItemFirst);
        mItemTexts.add(textEnergyContrastItemSecond);
        mItemTexts.add(textEnergyContrastItemThird);
        mItemTexts.add(textEnergyContrastItemFourth);
        mItemTexts.add(textEnergyContrastItemFifty);
    }

    public void initDeleteData(){
        mDeleteTexts = new ArrayList<>();
        mDeleteTexts.add(textEnergyContrastDeleteFirst);
        mDeleteTexts.add(textEnergyContrastDeleteSecond);
        mDeleteTexts.add(textEnergyContrastDeleteThird);
        mDeleteTexts.add(textEnergyContrastDeleteFourth);
        mDeleteTexts.add(textEnergyContrastDeleteFifty);
    }

    /**
     * Replaces all five slots with empty lists, which is how clearSelectItem forgets every drawn
     * line.
     */
    public void initLinesInfo(){
        mLinesInfos = new ArrayList<>();
        for(int i = 0; i < 5; i++) {
            mLinesInfos.add(new ArrayList<BarOrLineDataInfo>());
        }
    }

    @Override
    public void initData() {
        // Every request shares this one callback, so a response is matched to its request only
        // through the state fields at the moment it arrives, not through any per-request data.
        mHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            // Any non-zero code, parse exception or network failure drops the time or content whose
            // request failed, so the lists only hold entries that were actually drawn.
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper<List<BarOrLineDataInfo>> wrapper = HttpUtil.dataSwitchList(responseInfo.result, BarOrLineDataInfo.class);
                    // A code of 0 means success. Any other code shows the server message and
                    // undoes the pending entry.
                    if (wrapper.getCode() == 0) {
                        List<BarOrLineDataInfo> lineDate = wrapper.getData();
                        updateData(lineDate);
                    } else {
                        removeLastItem();
                        ToastUtil.showToast(EnergyContrastActivity.this, wrapper.getResult().getMsg());
                    }
                } catch (Exception e) {
                    removeLastItem();
                    ToastUtil.showToast(EnergyContrastActivity.this, "数据出错");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                removeLastItem();
                ToastUtil.showToast(EnergyContrastActivity.this, "网络出错");
            }
        });
        // 加载默认日期的数据
        showDefaultData();
    }

    @Override
    public void initListener() {
        // Each item view gets its slot index as its tag. The click handlers, updateData and
        // removeData find slots through this tag.
        for(int i = 0; i < mItemTexts.size(); i++) {
            mItemTexts.get(i).setTag(i);
            mItemTexts.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isDefaultLoad = false;
                    // Both headers must hold a real choice before an item can be added or toggled.
                    if (checkTitleIsEmpty()) return;
                    if (mItemTexts.get((Integer) v.getTag()).getText().toString().equals("")) {
                        String type = textEnergyContrastThird.getText().toString();
                        mClickTextView = mItemTexts.get((Integer) v.getTag());
                        // Type 1 sets clickItem to 3, so the date or content chosen in the dialog
                        // goes through the add branch of setSelectDate or setSelectType.
                        checkDataType(type, 1);
                    } else {
                        // 有数据就控制隐藏和显示
                        visibleData((Integer) v.getTag());
                    }
                    // Any click on an item also hides that item's delete mark.
                    if(mDeleteTexts.get(((Integer) v.getTag())).getVisibility() != View.INVISIBLE) {
                        mDeleteTexts.get(((Integer) v.getTag())).setVisibility(View.INVISIBLE);
                    }
                }
            });

            mItemTexts.get(i).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    isDefaultLoad = false;
                    // Only filled items toggle their delete mark.
                    if(!mItemTexts.get((Integer) v.getTag()).getText().toString().equals("")) {
                        if(mDeleteTexts.get(((Integer) v.getTag())).getVisibility() == View.INVISIBLE) {
                            mDeleteTexts.get(((Integer) v.getTag())).setVisibility(View.VISIBLE);
                        } else {
                            mDeleteTexts.get(((Integer) v.getTag())).setVisibility(View.INVISIBLE);
                        }
                    }
                    // Returning true consumes the long press, so the click handler does not also
                    // run.
                    return true;
                }
            });
        }

        for(int i = 0; i < mDeleteTexts.size(); i++) {
            mDeleteTexts.get(i).setTag(i);
            mDeleteTexts.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isDefaultLoad = false;
                    removeData((Integer) v.getTag());
                }
            });
        }
        portraitScreenIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textEnergyContrastFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDefaultLoad = false;
                // Clearing happens before the flip so that no lines from the old mode survive into
                // the new one.
                clearSelectItem();
                selectState = !selectState;
                if (selectState) {
                    // Both headers go back to placeholders, so checkTitleIsEmpty blocks item
                    // clicks until both are chosen again.
                    textEnergyContrastFirst.setText(getString(R.string.content_compare));
                    textEnergyContrastSecond.setText(getString(R.string.select_time));
                    textEnergyContrastThird.setText(getString(R.string.select_content));
                    ContentSelectDialog typeSelectDialog = new ContentSelectDialog(EnergyContrastActivity.this, R.style.NoTitleDialog, selectState, 2, true);
                    typeSelectDialog.show();
                    saveDialogs(typeSelectDialog);
                } else {
                    textEnergyContrastFirst.setText(getString(R.string.time_compare));
                    textEnergyContrastSecond.setText(getString(R.string.select_content));
                    textEnergyContrastThird.setText(getString(R.string.select_time));
                    ContentSelectDialog typeSelectDialog = new ContentSelectDialog(EnergyContrastActivity.this, R.style.NoTitleDialog, selectState, 1, true);
                    typeSelectDialog.show();
                    saveDialogs(typeSelectDialog);
                }
                clickItem = 0;
            }
        });

        textEnergyContrastSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDefaultLoad = false;
                // clickItem is set before the popup opens, so the selection callbacks know which
                // header the choice belongs to.
                clickItem = 1;
                selectItemPop(textEnergyContrastSecond);
            }
        });
        textEnergyContrastThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDefaultLoad = false;
                clickItem = 2;
                selectItemPop(textEnergyContrastThird);
            }
        });
    }

    /**
     * 验证title是否为空
     *
     * @return boolean
     */
    public boolean checkTitleIsEmpty() {
        // The time placeholder is checked first, so when both placeholders are showing, only the
        // time prompt appears.
        if (textEnergyContrastSecond.getText().toString().equals(getString(R.string.select_time))
                || textEnergyContrastThird.getText().toString().equals(getString(R.string.select_time))) {
            ToastUtil.showToast(this, "请先" + getResources().getString(R.string.select_time));
            return true;
        } else if (textEnergyContrastSecond.getText().toString().equals(getString(R.string.select_content))
                || textEnergyContrastThird.getText().toString().equals(getString(R.string.select_content))) {
            ToastUtil.showToast(this, "请先" + getResources().getString(R.string.select_content));
            return true;
        }
        return false;
    }

    /**
     * 弹出选择
     *
     * @param textView TextView
     */
    public void selectItemPop(TextView textView) {
        // && binds tighter than ||. The date popup opens for the header that holds the fixed time:
        // the second header in content mode and the third header in time mode.
        if (clickItem == 1 && selectState || clickItem == 2 && !selectState) {
            mClickTextView = textView;
            new SelectYMDPopup(this, clickItem).showAsDropDown(textView, 0, 0);
        } else {
            new SelectClassifyPopup(this, clickItem, selectState).showAsDropDown(textView, 0, 0);
        }
    }

    /**
     * 判断dateGroup和cententGroup
     *
     * @param content String
     */
    public void checkDataType(String content, int type) {
        // Only item clicks pass type 1. Header choices pass 0 and keep the clickItem their click
        // already set.
        if (type == 1) {
            clickItem = 3;
        }
        // The first match decides, checked in year, month, day order and then the content labels.
        // A label that matches none of them leaves both groups unchanged, and the whole-content
        // label opens no dialog.
        if (content.contains("年")) {
            dateGroup = "2";
            showTimeDialog(1);
        } else if (content.contains("月")) {
            dateGroup = "1";
            showTimeDialog(2);
        } else if (content.contains("日")) {
            dateGroup = "0";
            showTimeDialog(3);
        } else if (content.contains("整体")) {
            cententGroup = "0";
        } else if (content.contains("区域")) {
            cententGroup = "1";
            showTypeDialog(1);
        } else if (content.contains("分项")) {
            cententGroup = "2";
            showTypeDialog(2);
        } else if (content.contains("仪表")) {
            cententGroup = "3";
            showTypeDialog(3);
        }
    }

    /**
     * 整体对比时按当前日期加载数据
     */
    public void addAllData() {
        if (cententGroup != null) {
            if (cententGroup.equals("0")){
                // A request is posted only in whole-content mode, and only when neither header
                // shows a placeholder.
                if(!textEnergyContrastSecond.getText().toString().equals(getString(R.string.select_time))
                        && !textEnergyContrastThird.getText().toString().equals(getString(R.string.select_time))
                        && !textEnergyContrastSecond.getText().toString().equals(getString(R.string.select_content))
                        && !textEnergyContrastThird.getText().toString().equals(getString(R.string.select_content))) {
                    String month = "";
                    String day = "";
                    // Single digits are zero-padded, so month 3 and day 7 give "03" and "07". The
                    // day group therefore builds a yyyy-MM-dd string, the same shape
                    // showDefaultData produces.
                    if (CyvoMexUtil.getCurrentMonth() < 10) {
                        month = "0" + CyvoMexUtil.getCurrentMonth();
                    } else {
                        month = CyvoMexUtil.getCurrentMonth() + "";
                    }
                    if (CyvoMexUtil.getCurrentDay() < 10) {
                        day = "0" + CyvoMexUtil.getCurrentDay();
                    } else {
                        day = CyvoMexUtil.getCurrentDay() + "";
                    }
                    String date = "";
                    if (dateGroup.equals("0")) {
                        date = CyvoMexUtil.getCurrentYear() + "-" + month + "-" + day;
                    } else if (dateGroup.equals("1")) {
                        date = CyvoMexUtil.getCurrentYear() + "-" + month;
                    } else if (dateGroup.equals("2")) {
                        date = CyvoMexUtil.getCurrentYear() + "";
                    }
                    postContrastData(date, mEdtId);
                }
            }
        }
    }


    public void showTypeDialog(int type) {
        // 点击第三项时不弹出选择框
        if(clickItem !=2){
            TypeSelectDialog typeSelectDialog = new TypeSelectDialog(this, R.style.NoTitleDialog, type, "");
            typeSelectDialog.show();
            typeSelectDialog.setSelectItem(contents);
        }
    }

    public void showTimeDialog(int type) {
        // 点击第三项时不弹出选择框
        if(clickItem !=2){
            TimeSelectDialog timeSelectDialog = new TimeSelectDialog(this, R.style.NoTitleDialog, this, type);
            timeSelectDialog.show();
            timeSelectDialog.setSelectItem(times);
            timeSelectDialog.setSelectDate(CyvoMexUtil.getCurrentYear() + "",
                    CyvoMexUtil.getCurrentMonth() + "", CyvoMexUtil.getCurrentDay() + "");
        }
    }

    /**
     * Returns the live list, so a caller that changes it changes the activity's state.
     */
    public List<String> getTimes() {
        return times;
    }

    public void clickShowItem(String s) {
        if (clickItem == 1) {
            textEnergyContrastSecond.setText(s);
        } else if (clickItem == 2) {
            // Choosing a new third header first clears all items, times and contents, because that
            // header decides what the items mean.
            clearSelectItem();
            textEnergyContrastThird.setText(s);
        }
        checkDataType(s, 0);
    }

    /**
     * 删除已有的对比数据
     */
    public void clearSelectItem() {
        // The two lists are always emptied, even when no slot holds data.
        times.clear();
        contents.clear();
        for(int j = 0; j < mItemTexts.size(); j++) {
            // Views are reset only when at least one slot holds data. The break stops after the
            // first filled slot because the inner loop has already reset all five.
            if(mLinesInfos.get(j).size() != 0) {
                for (int k = 0; k < mItemTexts.size(); k++) {
                    mLineTexts.get(k).setVisibility(View.INVISIBLE);
                    mItemTexts.get(k).setBackgroundResource(R.mipmap.icon_add_contrast);
                    mItemTexts.get(k).setText("");
                }
                initLinesInfo();
                viewEnergyContrast.clearChart();
                viewEnergyContrast.getUnitTv().setVisibility(View.INVISIBLE);
                break;
            }
        }
    }

    /**
     * 更新数据
     * @param lineDate List<Bean>
     */
    public void updateData(List<BarOrLineDataInfo> lineDate) {
        if(isDefaultLoad) {
            // During start-up the slot index equals the load index, so response i fills item i
            // with times[i].
            mClickTextView = mItemTexts.get(mCurLoadIndex);
            mClickTextView.setText(times.get(mCurLoadIndex));
            mClickTextView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent_color));
            if (mClickTextView.getTag() != null) {
                mLineTexts.get((int) mClickTextView.getTag()).setVisibility(View.VISIBLE);
                mLinesInfos.set((int) mClickTextView.getTag(), lineDate);
            }
            viewEnergyContrast.refreshLineItem(mLinesInfos);
            // After the third response mCurLoadIndex becomes 3, which equals DEFAULT_LOAD_COUNT,
            // so the chain stops.
            mCurLoadIndex += 1;
            if(mCurLoadIndex < DEFAULT_LOAD_COUNT) {
                // 加载下一个默认日期的数据
                postContrastData(times.get(mCurLoadIndex), mEdtId);
            }
            return;
        }

        // In re-fetch mode the slots stay filled from before, so each response goes back to the
        // slot of its list position.
        if(mMoreTag == 0) {
            // 点击more添加多条线的情况
            if(times.size() > 0) {
                int contentSize = times.size();
                // getItemCount maps a list position to its filled slot. For example, times held in
                // slots 0 and 3 with currentItem 1 map to slot 3.
                mLineTexts.get(getItemCount(currentItem)).setVisibility(View.VISIBLE);
                mLinesInfos.set(getItemCount(currentItem), lineDate);
                currentItem = currentItem + 1;
                // After the last entry is placed, control falls through to the single redraw at
                // the end. Until then each response posts the next entry and returns without
                // redrawing.
                if(currentItem < contentSize) {
                    postContrastData(times.get(currentItem), mEdtId);
                    return;
                }
            } else if(contents.size() > 0){
                int contentSize =contents.size();
                mLineTexts.get(getItemCount(currentItem)).setVisibility(View.VISIBLE);
                mLinesInfos.set(getItemCount(currentItem), lineDate);
                currentItem = currentItem + 1;
                if(currentItem < contentSize) {
                    // contentId is updated before each post because postContrastData reads the
                    // field.
                    contentId = contents.get(currentItem);
                    postContrastData(textEnergyContrastSecond.getText().toString(), mEdtId);
                    return;
                }
            }
        } else {
            // 不是more按钮, 直接添加, 需要给添加的子项设置tag = 0 - 4
            if (selectState && clickItem != 1) {
                // 选择内容
                mClickTextView.setText(typeContent);
            } else {
                // 选择时间
                mClickTextView.setText(dateTime);
            }
            // The clicked item drops its add icon for a transparent background once it holds a
            // label.
            mClickTextView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent_color));
            // When the clicked view carries a slot tag, that slot and its line label are filled
            // directly.
            if (mClickTextView.getTag() != null) {
                mLineTexts.get((int) mClickTextView.getTag()).setVisibility(View.VISIBLE);
                mLinesInfos.set((int) mClickTextView.getTag(), lineDate);
            } else {
                // Without a tag, the first filled slot other than the last replaced one takes the
                // data, and tag records it for the next call. If no slot qualifies, the data is
                // dropped and the chart is redrawn unchanged.
                for(int i = 0; i < mLinesInfos.size(); i++) {
                    if(mLinesInfos.get(i).size() != 0 && i != tag) {
                        tag = i;
                        mLinesInfos.set(i, lineDate);
                        viewEnergyContrast.refreshLineItem(mLinesInfos);
                        return;
                    }
                }
            }
        }

        viewEnergyContrast.refreshLineItem(mLinesInfos);
    }

    /**
     * Slot index 0-4. The list position to remove is the number of filled slots before tag.
     * Times are removed when any are held, and contents
     * otherwise, because only one of the two lists is in use at a time.
     */
    public void removeData(int tag) {
        // 此时的tag -> lineTag -> 范围是 -> 0 - 4
        // 1. 线要隐藏
        mLineTexts.get(tag).setVisibility(View.INVISIBLE);
        // 2. item 变回原始的
        mItemTexts.get(tag).setText("");
        mItemTexts.get(tag).setBackgroundResource(R.mipmap.icon_add_contrast);
        // 3. 删除叉要隐藏
        mDeleteTexts.get(tag).setVisibility(View.GONE);
        // 4. remove集合中的相关数据
        int index = -getLineCount(0, tag) - 1;
        // For example, with slots 0 and 2 filled and tag 2, getLineCount returns -2, so index is
        // 1, the second list entry.
        if(times.size() > 0) {
            times.remove(index);
        } else {
            contents.remove(index);
        }
        // The chart view receives the full slot list and the slot being removed.
        viewEnergyContrast.removeLineItem(mLinesInfos, tag);
    }

    /**
     * Returns size minus the number of filled slots from 0 through lineCount inclusive. removeData
     * passes size 0, so the result is that count negated.
     */
    public int getLineCount(int size, int lineCount) {
        int filledCount = 0;
        for (int i =0; i < lineCount + 1; i++) {
            if(mLinesInfos.get(i).size() != 0) {
                filledCount = filledCount + 1;
            }
        }
        return size - filledCount;
    }

    /**
     * Returns the slot index of the filled slot at position tag, otherwise 0. Example: with slot 0
     * and slot 2 filled and slot 1 empty, tag 1 gives 2 and tag 2 gives 0.
     */
    public int getItemCount(int tag) {
        int itemCount = 0;
        for(int i = 0; i < mLinesInfos.size(); i++) {
            if(mLinesInfos.get(i).size() != 0) {
                if(itemCount == tag) {
                    return i;
                } else {
                    itemCount++;
                }
            }
        }
        return 0;
    }

    public void visibleData(int tag) {
        viewEnergyContrast.setLineVisible(mLinesInfos, tag, mLineTexts);
    }

    @Override
    public void loadData(int year, int month, int day) {

    }

    /**
     * The three string overloads join their parts with hyphens into the shapes the day, month and
     * year groups use, then all go through setSelectDate.
     */
    @Override
    public void loadData(String year, String month, String day) {
        setSelectDate(year + "-" + month + "-" + day);
    }

    @Override
    public void loadData(String year, String month) {
        setSelectDate(year + "-" + month);
    }

    @Override
    public void loadData(String year) {
        setSelectDate(year);
    }

    public void setSelectType(int contentId, String typeContent) {
        // 通过内容选择, 可以选择多个, 选择年和选择月不使用 mMoreTag
        mMoreTag = -1;
        this.contentId = contentId;
        // A new fixed content from the second header re-fetches every existing time line against
        // it.
        if(clickItem==1){
            // 选择第二项
            textEnergyContrastSecond.setText(typeContent);
            getMoreLineData();
        }else if(clickItem == 2){
            // Choosing from the third header only labels it; no request is made.
            mClickTextView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent_color));
            mClickTextView.setText(typeContent);
        }else if(clickItem==3){
            // The duplicate check compares labels shown on the items, not content ids.
            for(int i = 0; i < mItemTexts.size(); i++) {
                if(mItemTexts.get(i).getText().toString().equals(typeContent)) {
                    ToastUtil.showToast(EnergyContrastActivity.this, "该选项已存在!");
                    return;
                }
            }
            if (!contents.contains(contentId)) {
                contents.add(contentId);
            }
            // Stored so that updateData can label the clicked item when the response arrives.
            this.typeContent = typeContent;
            // In content mode the second header holds the fixed date, so its text is sent as the
            // date.
            postContrastData(textEnergyContrastSecond.getText().toString(), mEdtId);
        }
    }

    public void setSelectDate(String dateTime) {
        // 通过时间选择, 可以选择多个, 选择年和选择月不使用 mMoreTag
        mMoreTag = -1;
        this.dateTime = dateTime;
        // Adding to an item appends the date and posts it; a failure then removes the last entry
        // through removeLastItem.
        if(clickItem==3){
            for(int i = 0; i < mItemTexts.size(); i++) {
                if(mItemTexts.get(i).getText().toString().equals(dateTime)) {
                    ToastUtil.showToast(EnergyContrastActivity.this, "该选项已存在!");
                    return;
                }
            }
            if (!times.contains(this.dateTime)) {
                times.add(this.dateTime);
            }
            postContrastData(this.dateTime, mEdtId);
        }else{
            // For a header choice, the header shows the new date and every existing line is
            // re-fetched, because a new fixed date changes every content line.
            mClickTextView.setText(dateTime);
            getMoreLineData();
        }

    }


    public void postContrastData(String date, int edtId) {
        try {
            BaseRawInfo<ContrastBean> baseRawInfo = new BaseRawInfo<>();
            // The request carries the current dateGroup and cententGroup, so these must be set
            // before posting.
            baseRawInfo.addHeader();
            ContrastBean contrastBean = new ContrastBean();
            contrastBean.setEdtId(edtId);
            contrastBean.setDate(date);
            List<Integer> idList = new ArrayList<>();
            if(contentId != 0) {
                idList.add(contentId);
            }
            contrastBean.setIdList(idList);
            contrastBean.setDateGroup(dateGroup);
            contrastBean.setCententGroup(cententGroup);
            baseRawInfo.setRequest(contrastBean);
            RequestParams requestParams = HttpUtil.setRequestParams(baseRawInfo);
            // The answer arrives at mHttpInfo's callback. If building the request throws, the
            // exception is printed and no request is made, so neither callback runs.
            HttpUtil.postData(this, "https://service.energyportal.example/getDateEnergyUsage?", mHttpInfo, requestParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getMoreLineData() {
        // With nothing selected there are no lines to re-fetch.
        if(times.size() == 0 && contents.size() == 0) {
            return;
        }
        // more 行为
        mMoreTag = 0;
        // These resets make updateData start its re-fetch at the first filled slot.
        tag = -1;
        currentItem = 0;
        // Only the chart is cleared here. The slots stay filled so getItemCount can map list
        // positions back to them.
        viewEnergyContrast.clearChart();
        // Times take priority when both lists hold entries.
        if(times.size() > 0) {
            postContrastData(times.get(currentItem), mEdtId);
        } else if(contents.size() > 0){
            contentId = contents.get(currentItem);
            postContrastData(textEnergyContrastSecond.getText().toString(), mEdtId);
        }
    }

    /**
     * During the default load the failed date and the dates not yet requested are removed. During
     * a re-fetch the entry at currentItem failed, and its slot is emptied with it. Otherwise the
     * last entry is the one whose request just failed, because new entries are always appended
     * before posting.
     */
    public void removeLastItem() {
        if(isDefaultLoad) {
            // For example, a failure at mCurLoadIndex 1 with three times removes the entries at
            // indices 1 and 2. Math.min keeps the start index valid when times is shorter.
            times.subList(Math.min(mCurLoadIndex, times.size()), times.size()).clear();
        } else if(mMoreTag == 0) {
            // removeData also resets the item view and removes the matching times or contents
            // entry.
            removeData(getItemCount(currentItem));
        } else if(times.size() > 0) {
            int size = times.size();
            times.remove(size - 1);
        } else if(contents.size() > 0){
            int size = contents.size();
            contents.remove(size - 1);
        }
    }

    public TextView getSecondTv() {
        return textEnergyContrastSecond;
    }

    public TextView getThirdTv() {
        return textEnergyContrastThird;
    }

    public List<TextView> getItemsTv() {
        return mItemTexts;
    }

    public void setClickTextView(TextView v) {
        mClickTextView = v;
    }

    /**
     * Lets dialogs and popups set which control the next selection callback belongs to.
     */
    public void setClicItem(int clicItem) {
        clickItem = clicItem;
    }


    public void saveDialogs(Dialog dialog) {
        dialogList.add(dialog);
    }
    /**
     * Dismisses every saved dialog but keeps them in the list.
     */
    public void dismissAllDialog() {
        for(Dialog dialog : dialogList) {
            dialog.dismiss();
        }
    }

    /**
     * Only forgets the dialog; it does not dismiss it.
     */
    public void dismissDialog(Dialog dialog){
        dialogList.remove((Object)dialog);
    }

    public void setCententGroup(String cententGroup) {
        this.cententGroup = cententGroup;
    }

    public void setDateGroup(String dateGroup) {
        this.dateGroup = dateGroup;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }
}
