/*
 * Shows a comparison hour range, its length in hours and a list of run devices, and keeps the
 * chosen device ids, names and start and end hours for other code to read. Data arrives either
 * from an EmcTimeInfo through setData or from a device selection through setRunDevices. Tapping
 * the device row opens a selection screen given the current lists, and tapping the time row opens
 * CompareTimeDialog. initDevices writes the placeholder text that ProjectTimePageItemView compares
 * against to decide whether a time and devices have been chosen.
 */
package com.cyvomex.phone_runze.server.projectlist.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltato.core.basecontent.base.BaseRelativeLayout;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.data.activity.AddBuildInfoActivity;
import com.cyvomex.phone_runze.server.projectlist.dialog.CompareTimeDialog;
import com.cyvomex.phone_runze.server.projectlist.model.EmcTimeInfo;

import java.util.ArrayList;
import java.util.List;

public class ProjectTacticsView extends BaseRelativeLayout {

    TextView                tvProjectCompareTime;
    TextView                tvProjectStartTime;
    TextView                tvProjectRunDevices;
    LinearLayout            tvProjectSetDevices;
    LinearLayout            tvProjectSetTime;

    /**
     * Start and end hour of the comparison range, written only by setTextValue. An end hour
     * smaller than the start means the range crosses midnight.
     */
    public int              sTime;
    public int              eTime;

    private ArrayList<String> edpNames = new ArrayList<>();//设备名称

    private ArrayList<String> edpIds   = new ArrayList<>();//设备id

    public int getsTime() {
        return sTime;
    }

    public int geteTime() {
        return eTime;
    }

    /**
     * Returns the live list, not a copy. setRunDevices swaps in a new list object, so a caller
     * holding an earlier reference will not see that change.
     */
    public ArrayList<String> getEdpNames() {
        return edpNames;
    }

    public ArrayList<String> getEdpIds() {
        return edpIds;
    }

    public ProjectTacticsView(Context context) {
        super(context);
    }

    public ProjectTacticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The layout is inflated into this view before binding, because ButterKnife.bind looks the ids
     * up among this view's children.
     */
    @Override
    public void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_project_tactics, this);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    /**
     * Needs the views bound by initView. The device selection receives the current names and ids,
     * so the selection screen gets what is chosen now.
     */
    @Override
    public void initListener() {

        tvProjectSetDevices.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TipUtil.toClassifySelectActivity((Activity) mContext, edpNames, edpIds, Constants.POINT_MULTI_INTENT);
            }
        });
        tvProjectSetTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showCompTimeDialog();
            }
        });
    }

    /**
     * Hours arrive as strings and are parsed with Integer.valueOf, which throws
     * NumberFormatException on non-numeric text. If either hour is null the time labels keep their
     * old text, but the device list is still replaced.
     */
    public void setData(EmcTimeInfo emcTimeInfo) {
        if (emcTimeInfo.getSDateHour() != null && emcTimeInfo.getEDateHour() != null) {
            setTextValue(Integer.valueOf(emcTimeInfo.getSDateHour()), Integer.valueOf(emcTimeInfo.getEDateHour()));
        }
        setDevices(emcTimeInfo.getEdpNameList());
    }

    public void showCompTimeDialog() {
        new CompareTimeDialog(mContext, R.style.NoTitleDialog, AddBuildInfoActivity.addHours()).show();
    }

    /**
     * The duration wraps past midnight: 22 to 6 gives 24 - 22 + 6 = 8 hours, while 8 to 18 gives
     * 18 - 8 = 10. Equal hours give 0.
     */
    public void setTextValue(int sTime, int eTime) {
        this.sTime = sTime;
        this.eTime = eTime;
        tvProjectCompareTime.setText(sTime + ":00-" + eTime + ":00");
        if (sTime > eTime) {
            tvProjectStartTime.setText(24 - sTime + eTime + "小时");
        } else {
            tvProjectStartTime.setText(eTime - sTime + "小时");
        }
    }

    /**
     * Refills both the id and name lists from the beans in the same order, and joins the names
     * with '、' with no separator after the last. An empty list sets the label to an empty string.
     */
    public void setDevices(List<EmcTimeInfo.EdpNameListBean> edpNameList) {
        edpIds.clear();
        edpNames.clear();
        String edpNameSts = "";
        for (int i = 0; i < edpNameList.size(); i++) {
            edpIds.add(edpNameList.get(i).getEdpId());
            edpNames.add(edpNameList.get(i).getEdpName());
            if (i != edpNameList.size() - 1) {
                edpNameSts = edpNameSts + edpNameList.get(i).getEdpName() + "、";
            } else {
                edpNameSts = edpNameSts + edpNameList.get(i).getEdpName();
            }
        }
        tvProjectRunDevices.setText(edpNameSts);
    }

    /**
     * Unlike setDevices, this adopts the passed lists themselves instead of refilling the current
     * ones, so later changes the caller makes to them show up here.
     */
    public void setRunDevices(ArrayList<String> Ids, ArrayList<String> names) {
        edpNames = names;
        edpIds = Ids;
        String edpNameSts = "";
        for (int i = 0; i < edpNames.size(); i++) {
            if (i != edpNames.size() - 1) {
                edpNameSts = edpNameSts + edpNames.get(i) + "、";
            } else {
                edpNameSts = edpNameSts + edpNames.get(i);
            }
        }
        tvProjectRunDevices.setText(edpNameSts);
    }

    /**
     * ProjectTimePageItemView checks for the '未设置' text to tell whether devices and a compare time
     * have been chosen, so a change here must be matched there.
     */
    public void initDevices() {
        tvProjectCompareTime.setText("未设置");
        tvProjectStartTime.setText("未设置");
        tvProjectRunDevices.setText("未设置");
    }

    public TextView getTvProjectRunDevices() {
        return tvProjectRunDevices;
    }

    public TextView getTvProjectCompareTime() {
        return tvProjectCompareTime;
    }
}
