/*
 * Builds a chain of list dialogs over EnergyContrastActivity for choosing what to compare: a
 * content list, a period list (year, month, day), and add lists for areas, items and meters. A
 * click goes through setContentCompareStep when selectState is true and through setTimeCompareStep
 * when it is false. Each step opens either another ContentSelectDialog, whose type is a fixed
 * TYPE_ constant or the clicked entry's getEdtId(), or a ChooseDateDialog, and hands it to the
 * activity through saveDialogs. Content and period lists are built in memory, while add lists are
 * filled by the mClassHttpInfo callback.
 */
package com.cyvomex.phone_runze.compare.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyjh.util.ScreenUtil;
import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.compare.activity.EnergyContrastActivity;
import com.cyvomex.phone_runze.compare.adapter.TypeDialogAdapter;
import com.cyvomex.phone_runze.data.model.SelectInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：选择对比内容Dialog
 */

public class ContentSelectDialog extends Dialog {
    private ListView mPopupSelectTypeLv;
    /**
     * Row picked in an add list and waiting for the add button; it is cleared after each add, so
     * the next add needs a fresh pick.
     */
    private SelectInfo curSelectInfo;
    /**
     * Count of entries added from this dialog instance; it indexes the activity's getItemsTv() and
     * caps adds at five.
     */
    private int curIndex;
    public static final int TYPE_CONTENT = 1;//内容
    public static final int TYPE_PERIOD = 2;//周期
    public static final int TYPE_AREA = 3;//区域
    public static final int TYPE_ITEM = 4;//分项
    public static final int TYPE_METER = 5;//仪表

    private TypeDialogAdapter mSelectTypeAdapter;
    /**
     * List the adapter shows; content and period dialogs replace it with a new list, while the
     * request callback clears and refills the same object.
     */
    private List<SelectInfo> mSelectInfos = new ArrayList<>();
    private Context mContext;
    private LinearLayout mBottomLinear;
    private TextView mLastStepTv;
    private TextView mCancelTv;
    /**
     * True routes clicks through setContentCompareStep and labels the add-list button 添加; false
     * routes them through setTimeCompareStep, labels it 取消 and adds 整体 to the content list.
     */
    private boolean selectState;//能耗选择对比内容还是时间周期
    private int mType;
    private TextView dialogTitleName;
    private HttpInfo mClassHttpInfo;//区域信息

    /**
     * Only content and period dialogs read this; add dialogs always show the bottom bar.
     */
    private boolean isFirstStep;

    public ContentSelectDialog(Context context, int themeResId, boolean selectState, int type,boolean isFirstStep) {
        super(context, themeResId);
        this.mContext = context;
        this.selectState = selectState;
        this.mType = type;
        this.isFirstStep = isFirstStep;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_contrast_type_layout);
        // initView must run before initListener, because the listeners are attached to views that
        // initView looks up; in the other order those fields are still null.
        initData();
        initView();
        initListener();
    }


    /**
     * 初始化控件
     */
    public void initView() {
        mPopupSelectTypeLv = (ListView) findViewById(R.id.list_common_popup);
        dialogTitleName = (TextView) findViewById(R.id.dialog_title_name);
        mBottomLinear = (LinearLayout) findViewById(R.id.ll_bottom);
        mLastStepTv = (TextView) findViewById(R.id.tv_last_step);
        mCancelTv = (TextView) findViewById(R.id.tv_cancel);

        // Content and period lists are shown at once, whereas area, item and meter lists stay
        // empty and have no adapter until the request callback succeeds.
        if (mType == TYPE_CONTENT) {
            dialogTitleName.setText("选择对比内容");
            mSelectInfos = setVitualContentData();
            if (!isFirstStep){
                mBottomLinear.setVisibility(View.VISIBLE);
            }
            initAdapter();
        } else if (mType == TYPE_PERIOD) {
            dialogTitleName.setText("选择时间周期");
            mSelectInfos = setVitualPeriodData();
            if (!isFirstStep){
                mBottomLinear.setVisibility(View.VISIBLE);
            }
            initAdapter();
        } else if (mType == TYPE_AREA) {
            dialogTitleName.setText("添加区域");
            mBottomLinear.setVisibility(View.VISIBLE);
            // In add dialogs the right-hand bottom button becomes the add button when selectState
            // is true.
            setTvText();
            loadTypeData();
        } else if (mType == TYPE_ITEM) {
            dialogTitleName.setText("添加分项");
            mBottomLinear.setVisibility(View.VISIBLE);
            setTvText();
            loadTypeData();
        } else if (mType == TYPE_METER) {
            dialogTitleName.setText("添加仪表");
            mBottomLinear.setVisibility(View.VISIBLE);
            setTvText();
            loadTypeData();
        }
    }


    /**
     * 设置adapter列表高度
     */
    public void setListViewHeight() {
        // Up to three rows wrap their content; four or more get a fixed 190dp height, so the list
        // scrolls inside the dialog instead of growing with the data.
        if (mSelectInfos.size() <= 3) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mPopupSelectTypeLv.getLayoutParams();
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            params.weight = -1;
            mPopupSelectTypeLv.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mPopupSelectTypeLv.getLayoutParams();
            params.height = ScreenUtil.dip2px(mContext, 190);
            params.weight = -1;
            mPopupSelectTypeLv.setLayoutParams(params);
        }
    }

    /**
     * Copies the type-specific id and name (Es, Eds or Edm getters) into the generic Edt fields,
     * so the adapter and click handlers only read getEdtId and getEdtName. The list is cleared in
     * place, so the adapter keeps the same object. For content or period types each copy stays
     * blank, and a null data list throws here and is caught by the callback.
     */
    public void changeDataType(List<SelectInfo> data) {
        mSelectInfos.clear();
        for (SelectInfo info : data) {
            SelectInfo selectInfo = new SelectInfo();
            if (mType == TYPE_AREA) {
                selectInfo.setEdtId(info.getEsId());
                selectInfo.setEdtName(info.getEsName());
            } else if (mType == TYPE_ITEM) {
                selectInfo.setEdtId(info.getEdsId());
                selectInfo.setEdtName(info.getEdsName());
            } else if (mType == TYPE_METER) {
                selectInfo.setEdtId(info.getEdmId());
                selectInfo.setEdtName(info.getEdmName());
            }
            mSelectInfos.add(selectInfo);
        }
    }

    /**
     * Only add dialogs call this; content and period dialogs keep the layout's own label.
     */
    private void setTvText() {
        if (!selectState) {
            mCancelTv.setText("取消");
        } else {
            mCancelTv.setText("添加");
        }
    }

    public void loadTypeData() {


    }

    public void initData() {
        // Parses the response into SelectInfo entries, and on code 0 passes them through
        // changeDataType and initAdapter; a network failure shows the callback's message as a
        // toast.
        mClassHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> response) {
                try {
                    CodeWrapper dataWrapper = HttpUtil.dataSwitchList(response.result, SelectInfo.class);
                    // A non-zero code leaves the list unchanged and shows nothing. Parse errors
                    // are printed and shown to the user.
                    if (dataWrapper.getCode() == 0) {
                        List<SelectInfo> data = (List<SelectInfo>) dataWrapper.getData();
                        changeDataType(data);
                        initAdapter();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(mContext, "数据解析失败");
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ToastUtil.showToast(mContext, msg);
            }
        });

    }

    /**
     * Creates the adapter on first use and afterwards only pushes the current list into it; the
     * height is recalculated every time because the row count may have changed.
     */
    private void initAdapter() {
        if (mSelectTypeAdapter == null) {
            mSelectTypeAdapter = new TypeDialogAdapter(mContext, mSelectInfos);
            mPopupSelectTypeLv.setAdapter(mSelectTypeAdapter);
        } else {
            mSelectTypeAdapter.notifyDataSetChanged(mSelectInfos);
        }
        setListViewHeight();
    }


    /**
     * 设置虚拟内容
     */
    public List<SelectInfo> setVitualContentData() {
        //测试数据
        List<SelectInfo> mSelectInfos = new ArrayList<SelectInfo>();
        // With 整体 the list has four rows and takes the fixed 190dp height; without it, three rows
        // wrap.
        if (!selectState) {
            mSelectInfos.add(new SelectInfo("整体", 0, "0"));
        }
        mSelectInfos.add(new SelectInfo("区域", TYPE_AREA, "1"));
        mSelectInfos.add(new SelectInfo("分项", TYPE_ITEM, "2"));
        mSelectInfos.add(new SelectInfo("仪表", TYPE_METER, "3"));
        return mSelectInfos;
    }

    /**
     * 设置虚拟时间数据
     */
    public List<SelectInfo> setVitualPeriodData() {
        //测试数据
        List<SelectInfo> mSelectInfos = new ArrayList<SelectInfo>();
        // Always three rows, so this list wraps its height.
        mSelectInfos.add(new SelectInfo("年对比", 1, "2"));
        mSelectInfos.add(new SelectInfo("月对比", TYPE_PERIOD, "1"));
        mSelectInfos.add(new SelectInfo("日对比", 3, "0"));
        return mSelectInfos;
    }

    private void initListener() {
        mPopupSelectTypeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int possition, long l) {
                // The cast throws ClassCastException unless the dialog was opened from an
                // EnergyContrastActivity.
                EnergyContrastActivity mActivity = (EnergyContrastActivity) mContext;
                if (selectState) {
                    if (mType != TYPE_AREA && mType != TYPE_ITEM && mType != TYPE_METER){
                        //点击的不是区域，分项，仪表，点击后则清空之前的数据
                        mActivity.clearSelectItem();
                    }
                    // possition indexes mSelectInfos directly, so that list must hold the same
                    // rows, in the same order, that the adapter shows.
                    setContentCompareStep(mActivity, mSelectInfos.get(possition), possition);
                } else {
                    //点击了时间周期则清空之前的数据
                    mActivity.clearSelectItem();
                    setTimeCompareStep(mActivity, mSelectInfos.get(possition));
                }
            }
        });

        mLastStepTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes only this dialog; dialogs opened earlier in the chain stay up.
                dismiss();
            }
        });

        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // curSelectInfo is set only in the add-list branch of setContentCompareStep;
                // without a picked row the button just shows a toast.
                if (curSelectInfo == null) {
                    ToastUtil.showToast(mContext, "请先选择");
                    return;
                }

                if (selectState && (mType == TYPE_AREA || mType == TYPE_ITEM || mType == TYPE_METER)) {
                    // Indexes 0 to 4 are allowed, so after five adds curIndex is 5 and every
                    // further press shows the limit toast and changes nothing.
                    if (curIndex > 4) {
                        ToastUtil.showToast(mContext, "最多只能选择5项");
                    } else {
                        // setClickTextView reads curIndex before incrementing it, so the first add
                        // fills getItemsTv().get(0).
                        setClickTextView();
                        ((EnergyContrastActivity) mContext).setSelectType(curSelectInfo.getEdtId(), curSelectInfo.getEdtName());
                        // Removing the added row stops it from being added twice, and clearing
                        // curSelectInfo forces a new pick before the next add.
                        mSelectInfos.remove(curSelectInfo);
                        curSelectInfo = null;
                        mSelectTypeAdapter.notifyDataSetChanged(mSelectInfos);
                    }
                } else {
                    ((EnergyContrastActivity) mContext).dismissAllDialog();
                }
            }
        });
    }

    private void setClickTextView() {
        //点击添加完设置添加内容
        if (selectState) {
            if (mType == TYPE_AREA || mType == TYPE_ITEM || mType == TYPE_METER) {
                EnergyContrastActivity mActivity = (EnergyContrastActivity) mContext;
                mActivity.setClickTextView(mActivity.getItemsTv().get(curIndex));
                curIndex++;
            }
        }
    }


    /**
     * 设置能耗对比步骤
     */
    private void setContentCompareStep(EnergyContrastActivity mActivity, SelectInfo selectInfo, int possition) {
        String name = selectInfo.getEdtName();
        String levelName = selectInfo.getLevelName();
        // In a period dialog the chosen period's id goes to ChooseDateDialog with true, and the
        // picker is preset to today's year, month and day.
        if (mType == TYPE_PERIOD) {
            //时间—日对比
            mActivity.setDateGroup(levelName);//设置选择的时间类型的名称
            //如果第一个选择的是内容，再选择时间 就选择时间日期
            ChooseDateDialog mChooseDateDialog = new ChooseDateDialog(mContext, R.style.NoTitleDialog, selectInfo.getEdtId(), true);
            // show() runs the dialog's onCreate first, so the preset is applied after its content
            // exists.
            mChooseDateDialog.show();
            mChooseDateDialog.setSelectDate(CyvoMexUtil.getCurrentYear()+"", CyvoMexUtil.getCurrentMonth()+"", CyvoMexUtil.getCurrentDay()+"");
            mActivity.saveDialogs(mChooseDateDialog);
        } else if (mType == TYPE_CONTENT) {
            //选择的 整体 区域 分项 仪表
            mActivity.getThirdTv().setText(name);
            mActivity.setCententGroup(levelName);//设置选择的内容方式名称
            mActivity.setClicItem(3);//第三项是点击的对比内容
            // The clicked entry's getEdtId() becomes the new dialog's type, and isFirstStep false
            // shows its bottom bar.
            ContentSelectDialog mContentSelectDialog = new ContentSelectDialog(mContext, R.style.NoTitleDialog, selectState, selectInfo.getEdtId(),false);
            mContentSelectDialog.show();
            mActivity.saveDialogs(mContentSelectDialog);
        } else if (mType == TYPE_AREA || mType == TYPE_ITEM || mType == TYPE_METER) {
            //选择区域 分项 仪表
            curSelectInfo = selectInfo;
            // Marks only the clicked row as checked, which gives single choice, and keeps it in
            // curSelectInfo for the add button.
            for (int i = 0; i < mSelectInfos.size(); i++) {
                if (i == possition) {
                    mSelectInfos.get(i).setChecked(true);
                } else {
                    mSelectInfos.get(i).setChecked(false);
                }
            }
            mSelectTypeAdapter.notifyDataSetChanged(mSelectInfos);
        }
    }

    private void setTimeCompareStep(EnergyContrastActivity mActivity, SelectInfo selectInfo) {
        String name = selectInfo.getEdtName();
        String levelName = selectInfo.getLevelName();
        if (mType == TYPE_CONTENT) {
            //第二次选择的是内容
            //这里的内容又可以分为 分项 仪表 区域 整体
            mActivity.setCententGroup(levelName);//设置选择的内容类型的名称
            if ("整体".equals(name)) {
                //如果选了整体，就直接选择时间周期
                mActivity.getSecondTv().setText(name);
                ContentSelectDialog mContentSelectDialog = new ContentSelectDialog(mContext, R.style.NoTitleDialog, selectState, TYPE_PERIOD,false);
                mContentSelectDialog.show();
                mActivity.saveDialogs(mContentSelectDialog);
            } else {
                //选择分项 区域 仪表 则必须选择好仪表项 ==》才能进行下一步选择
                ContentSelectDialog mContentSelectDialog = new ContentSelectDialog(mContext, R.style.NoTitleDialog, selectState, selectInfo.getEdtId(),false);
                mContentSelectDialog.show();
                mActivity.saveDialogs(mContentSelectDialog);
            }
        } else if (mType == TYPE_AREA || mType == TYPE_ITEM || mType == TYPE_METER) {
            //选择的是具体项
            mActivity.getSecondTv().setText(name);
            // The picked row's id reaches the activity before the period dialog opens.
            mActivity.setContentId(selectInfo.getEdtId());//传递选择内容的值
            //直接弹出时间选择
            ContentSelectDialog mContentSelectDialog = new ContentSelectDialog(mContext, R.style.NoTitleDialog, selectState, TYPE_PERIOD,false);
            mContentSelectDialog.show();
            mActivity.saveDialogs(mContentSelectDialog);
        } else if (mType == TYPE_PERIOD) {
            //第二项选择的是时间
            mActivity.getThirdTv().setText(name);
            mActivity.setDateGroup(levelName);//设置选择的时间类型的名称
            mActivity.setClicItem(3);//第三项是点击的对比内容
            //选择年——设置选择具体的年
            ChooseDateDialog mChooseDateDialog = new ChooseDateDialog(mContext, R.style.NoTitleDialog, selectInfo.getEdtId(),false);
            mChooseDateDialog.show();
            mChooseDateDialog.setSelectItem(mActivity.getTimes());
            mChooseDateDialog.setSelectDate(CyvoMexUtil.getCurrentYear()+"", CyvoMexUtil.getCurrentMonth()+"", CyvoMexUtil.getCurrentDay()+"");
            mActivity.saveDialogs(mChooseDateDialog);
        }
    }

    /**
     * 点击空白处消失
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch outside the window closes the whole chain through the activity, not just this
        // dialog.
        if (isOutOfBounds(getContext(), event))
            ((EnergyContrastActivity) mContext).dismissAllDialog();
        return super.onTouchEvent(event);
    }

    private boolean isOutOfBounds(Context context, MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        // Touch coordinates are relative to this window, so a point is outside only once it passes
        // the edge by more than the slop. With a 16 px slop and a 600 px wide decor view, x = 610
        // is inside and x = 620 is outside.
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();
        return (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

}
