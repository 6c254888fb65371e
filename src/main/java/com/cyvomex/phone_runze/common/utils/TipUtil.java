/*
 * Opens the app's screens by building an explicit Intent for a target Activity class, adding
 * extras under shared keys from Constants, and launching it. Each static method works alone: it
 * keeps no state, and the caller supplies the Context or Activity. Methods that take an Activity
 * mostly use startActivityForResult with a fixed request code, so the result comes back to that
 * caller's onActivityResult. The rest use startActivity and get nothing back. One key often
 * carries different types for different targets, so each receiving screen must read a key with the
 * type its launcher wrote. userExit also finishes tracked activities and stores a logged-out flag
 * before it opens the login screen.
 */
package com.cyvomex.phone_runze.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyjh.util.SharepreferenceUtil;
import com.cyvomex.phone_runze.archives.activity.ArchivesDetailActivity;
import com.cyvomex.phone_runze.archives.activity.ZoomImageActivity;
import com.cyvomex.phone_runze.attestat.activity.PersonInfoResetActivity;
import com.cyvomex.phone_runze.attestat.model.PersonInfo;
import com.cyvomex.phone_runze.call.activity.CallLinkActivity;
import com.cyvomex.phone_runze.call.activity.CallLinkListActivity;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.manage.ActivityManager;
import com.cyvomex.phone_runze.compare.activity.DataEnteringActivity;
import com.cyvomex.phone_runze.compare.activity.EnergyContrastActivity;
import com.cyvomex.phone_runze.compare.activity.EnergyStructActivity;
import com.cyvomex.phone_runze.compare.activity.EnergyStructDetailsActivity;
import com.cyvomex.phone_runze.compare.activity.HorizontalScreenActvity;
import com.cyvomex.phone_runze.data.activity.ClassifySelectActivity;
import com.cyvomex.phone_runze.data.activity.FilterSelectActivity;
import com.cyvomex.phone_runze.data.activity.MultiSelectActivity;
import com.cyvomex.phone_runze.data.activity.PointTempletActivity;
import com.cyvomex.phone_runze.data.model.DataManageInfo;
import com.cyvomex.phone_runze.data.model.DevicePointInfo;
import com.cyvomex.phone_runze.data.model.SelectInfo;
import com.cyvomex.phone_runze.diagnosis.activity.AddFaultActivity;
import com.cyvomex.phone_runze.diagnosis.activity.AlarmDetailActivity;
import com.cyvomex.phone_runze.diagnosis.activity.OperationDetailActivity;
import com.cyvomex.phone_runze.index.activity.CyvoMexMainActivity;
import com.cyvomex.phone_runze.index.view.manage.AddServerActivity;
import com.cyvomex.phone_runze.index.view.manage.model.ServeInfo;
import com.cyvomex.phone_runze.login.activity.LoginActivity;
import com.cyvomex.phone_runze.message.activity.CapacityDetailActivity;
import com.cyvomex.phone_runze.message.activity.CrossCapacityActivity;
import com.cyvomex.phone_runze.message.activity.DiagnosticReportActivity;
import com.cyvomex.phone_runze.message.activity.EMCActivity;
import com.cyvomex.phone_runze.message.activity.EnergyLogActivity;
import com.cyvomex.phone_runze.message.activity.FaultAlarmActivity;
import com.cyvomex.phone_runze.message.activity.MsgHitchDetailActivity;
import com.cyvomex.phone_runze.message.activity.PDFReportActivity;
import com.cyvomex.phone_runze.message.activity.SubitemDiagnosticActivity;
import com.cyvomex.phone_runze.message.model.DiagnosticReportInfo;
import com.cyvomex.phone_runze.pandect.activity.CustomModuleActivity;
import com.cyvomex.phone_runze.pandect.activity.FenggupingDetailActivity;
import com.cyvomex.phone_runze.server.condition.activity.AddBootStrategyActivity;
import com.cyvomex.phone_runze.server.condition.activity.AddMaintainStrategyActivity;
import com.cyvomex.phone_runze.server.condition.activity.AddPatrolStrategyActivity;
import com.cyvomex.phone_runze.server.condition.activity.AddRepairOrderActivity;
import com.cyvomex.phone_runze.server.condition.activity.BootStrategyActivity;
import com.cyvomex.phone_runze.server.condition.activity.BootTimeActivity;
import com.cyvomex.phone_runze.server.condition.activity.CheckStrategyActivity;
import com.cyvomex.phone_runze.server.condition.activity.ChooseHeaderActivity;
import com.cyvomex.phone_runze.server.condition.activity.HitchDetailActivity;
import com.cyvomex.phone_runze.server.condition.activity.MaintainStrategyActivity;
import com.cyvomex.phone_runze.server.condition.activity.MaintananceActivity;
import com.cyvomex.phone_runze.server.condition.activity.MaintenDetailActivity;
import com.cyvomex.phone_runze.server.condition.activity.RunWarnActivity;
import com.cyvomex.phone_runze.server.condition.activity.RunWarnDetailActivity;
import com.cyvomex.phone_runze.server.condition.activity.StrategyTempletActivity;
import com.cyvomex.phone_runze.server.condition.model.BootStrategyInfo;
import com.cyvomex.phone_runze.server.condition.model.MaintainStrategyInfo;
import com.cyvomex.phone_runze.server.condition.model.MaintenInfo;
import com.cyvomex.phone_runze.server.condition.model.PostCheckStrategyInfo;
import com.cyvomex.phone_runze.server.copying.AddCopyMeterActivity;
import com.cyvomex.phone_runze.server.copying.HistoryCopyingActivity;
import com.cyvomex.phone_runze.server.copying.MeterTimeActivity;
import com.cyvomex.phone_runze.server.detection.activity.MeterDetailActivity;
import com.cyvomex.phone_runze.server.detection.activity.MeterDetectionActivity;
import com.cyvomex.phone_runze.server.detection.activity.MeterHistoryActivity;
import com.cyvomex.phone_runze.server.point.activity.CrossScreenActivity;
import com.cyvomex.phone_runze.server.point.activity.DeviceDetailActivity;
import com.cyvomex.phone_runze.server.point.activity.DeviceGalleryActivity;
import com.cyvomex.phone_runze.server.point.activity.HistoryActivity;
import com.cyvomex.phone_runze.server.point.activity.HistoryDetailActivity;
import com.cyvomex.phone_runze.server.point.activity.ManualInputActivity;
import com.cyvomex.phone_runze.server.point.activity.OperationHistoryActivity;
import com.cyvomex.phone_runze.server.point.activity.WasteActivity;
import com.cyvomex.phone_runze.server.point.beens.NameplateInfo;
import com.cyvomex.phone_runze.server.point.beens.PostParamInfo;
import com.cyvomex.phone_runze.server.point.beens.PostParamInfos;
import com.cyvomex.phone_runze.server.projectlist.activity.CompareTestActivity;
import com.cyvomex.phone_runze.server.projectlist.activity.ProjectSettingActivity;
import com.cyvomex.phone_runze.server.pump.PumpDetailActivity;
import com.cyvomex.phone_runze.server.pump.PumpGroupActivity;
import com.cyvomex.phone_runze.server.pump.PumpTempletActivity;
import com.cyvomex.phone_runze.server.puncher.activity.EquipmentDetailActivity;
import com.cyvomex.phone_runze.server.puncher.activity.EquipmentGroupActivity;
import com.cyvomex.phone_runze.server.puncher.activity.EquipmentTempletActivity;
import com.cyvomex.phone_runze.server.table.activity.AddTableActivity;
import com.cyvomex.phone_runze.server.table.activity.HistoryRecordActivity;
import com.cyvomex.phone_runze.server.table.activity.TableDetailActivity;
import com.cyvomex.phone_runze.server.table.model.PatrolHistoryInfo;
import com.cyvomex.phone_runze.server.table.model.PatrolTableInfo;
import com.cyvomex.phone_runze.setting.activity.ChooseMemberActivity;
import com.cyvomex.phone_runze.setting.activity.PowerSettingActivity;
import com.cyvomex.phone_runze.setting.activity.WorkflowSelectActivity;
import com.cyvomex.phone_runze.team.model.StaffInfo;
import com.cyvomex.phone_runze.team.model.TeamInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static launch helpers and declares no fields, so nothing carries over from one call
 * to the next.
 */
public class TipUtil {
    /**
     * 补录界面跳转
     *
     * uploadType  TimeChooseAdapter.UPLOAD_TYPE 补录
     * pid 此段点位pid
     * code  唯一标识
     * createTime 创建时间
     * dataTime 数据时间
     *
     * @param context
     * @param selectInfo 传递课表
     */
    public static void toAddCopyMeterActivity(Context context, SelectInfo selectInfo, String uploadType,
                                              String pid,String code,String createTime,String dataTime) {
        // The selection object goes under EDTID_INTENT. The upload type, pid, code and creation
        // time are stored as Strings under the CODE, ID, FLAG and NAME keys, so the receiving
        // screen reads them with getStringExtra.
        Intent intent = new Intent(context, AddCopyMeterActivity.class);
        intent.putExtra(Constants.EDTID_INTENT, selectInfo);
        intent.putExtra(Constants.CODE_INTENT, uploadType);
        intent.putExtra(Constants.ID_INTENT, pid);
        intent.putExtra(Constants.FLAG_INTENT, code);
        intent.putExtra(Constants.NAME_INTENT, createTime);
        // dataTime must be a decimal integer string: "42" is stored as 42, while null or
        // non-numeric text such as "4.2" makes Integer.valueOf throw NumberFormatException before
        // startActivity runs, so nothing opens.
        intent.putExtra(Constants.EDM_ID_INTENT, Integer.valueOf(dataTime));
        context.startActivity(intent);
    }

    /**
     * 跳转能流图
     *
     * @param context
     */
    public static void toEnergyStructActivity(Context context, int pid, String title) {
        // This overload writes pid as an int under CODE_INTENT and the title under STATE_INTENT.
        // The four-argument overload below writes the same two keys plus CHILDREN_INTENT, so the
        // target can check whether that key is present.
        Intent intent = new Intent(context, EnergyStructActivity.class);
        intent.putExtra(Constants.CODE_INTENT, pid);
        intent.putExtra(Constants.STATE_INTENT, title);
        context.startActivity(intent);
    }

    /**
     * 跳转仪表能流图
     *
     * @param context
     */
    public static void toEnergyStructActivity(Context context, int edm_id, String title, String type) {
        Intent intent = new Intent(context, EnergyStructActivity.class);
        intent.putExtra(Constants.CODE_INTENT, edm_id);
        intent.putExtra(Constants.STATE_INTENT, title);
        // A null type still creates the CHILDREN_INTENT key with a null value, so hasExtra reports
        // true even then.
        intent.putExtra(Constants.CHILDREN_INTENT, type);
        context.startActivity(intent);
    }

    /**
     * 跳转能流图详情
     *
     * @param context
     */
    public static void toEnergyStructDetailsActivity(Context context, int edm_id, String edm_name, String key, String pid) {
        // edm_id is an int under CODE_INTENT, while key and pid are Strings under ID_INTENT and
        // TITLE_INTENT. A getStringExtra call on CODE_INTENT finds an Integer and yields null, so
        // the receiver must use getIntExtra.
        Intent intent = new Intent(context, EnergyStructDetailsActivity.class);
        intent.putExtra(Constants.CODE_INTENT, edm_id);
        intent.putExtra(Constants.STATE_INTENT, edm_name);
        intent.putExtra(Constants.ID_INTENT, key);
        intent.putExtra(Constants.TITLE_INTENT, pid);
        context.startActivity(intent);
    }
    /**
     * 跳转新建通话环节
     *
     * @param context
     */
    public static void toCallLinkActivity(Context context) {
        Intent intent = new Intent(context, CallLinkActivity.class);
        // The cast needs an Activity. An application or service Context throws ClassCastException
        // here, before either instanceof check runs.
        Activity activity = (Activity) context;
        // Only these two hosts start anything. CallLinkListActivity waits for a result with
        // request code 1, CyvoMexMainActivity starts without one, and any other Activity leaves
        // this method without launching.
        if (activity instanceof CallLinkListActivity){
            ((CallLinkListActivity)context).startActivityForResult(intent,1);
        }else if (activity instanceof CyvoMexMainActivity){
            // At this point context is known to be an Activity, so it can start the screen without
            // FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(intent);
        }
    }

    /**
     * 选择点位模板
     *
     * @param activity
     */
    public static void toPointTempletActivity(Activity activity, String code) {
        // Request code 11 is also used by the MultiSelect, DeviceGallery, PumpTemplet and
        // EquipmentTemplet launches. A caller that opens more than one of them must tell the
        // results apart by the returned data, not by the code alone.
        Intent intent = new Intent(activity, PointTempletActivity.class);
        intent.putExtra(Constants.CODE_INTENT, code);
        activity.startActivityForResult(intent, 11);
    }

    /**
     *选择新的分组
     */
    public static void toMultiSelectActivity(Activity activity, DevicePointInfo info) {
        // putExtra accepts info only because DevicePointInfo is Serializable or Parcelable. It
        // goes under STATE_INTENT, and the result returns with request code 11.
        Intent intent = new Intent(activity, MultiSelectActivity.class);
        intent.putExtra(Constants.STATE_INTENT, info);
        activity.startActivityForResult(intent, 11);
    }
    /**
     * 跳转点位详情
     */
    public static void toDeviceDetailActivity(Context context,String code,String name) {
        // code goes under ID_INTENT and the display name under SELECT_NAME_INTENT. This launch
        // does not wait for a result.
        Intent intent = new Intent(context, DeviceDetailActivity.class);
        intent.putExtra(Constants.ID_INTENT, code);
        intent.putExtra(Constants.SELECT_NAME_INTENT, name);
        context.startActivity(intent);
    }

    /**
     * 跳转水泵详情
     */
    public static void toPumpDetailActivity(Context context,String title,String url) {
        // This is the only method here that uses WEB_TITLE_INTENT and WEB_URL_INTENT. Both values
        // are passed through unchanged.
        Intent intent = new Intent(context, PumpDetailActivity.class);
        intent.putExtra(Constants.WEB_TITLE_INTENT, title);
        intent.putExtra(Constants.WEB_URL_INTENT, url);
        context.startActivity(intent);
    }
    /**
     * 跳转点位大图(铭牌扫描信息显示)
     */
    public static void toManualInputActivity(Activity activity,NameplateInfo info) {
        // The whole NameplateInfo goes under CODE_INTENT. The method takes an Activity but calls
        // plain startActivity, so no result comes back.
        Intent intent = new Intent(activity, ManualInputActivity.class);
        intent.putExtra(Constants.CODE_INTENT, info);
        activity.startActivity(intent);
    }

    /**
     * 跳转点位图表展示
     */
    public static void toHistoryActivity(Activity activity, String pointId, String name, int smallInt) {
        // pointId and name are Strings under ID_INTENT and CODE_INTENT. smallInt is an int under
        // FLAG_INTENT, so the receiver must read FLAG_INTENT with getIntExtra.
        Intent intent=new Intent(activity, HistoryActivity.class);
        intent.putExtra(Constants.ID_INTENT,pointId);
        intent.putExtra(Constants.CODE_INTENT,name);
        intent.putExtra(Constants.FLAG_INTENT, smallInt);
        activity.startActivity(intent);
    }

    /**
     * 跳转表记抄表历史页面
     * @param  flag==1
     */
    public static void toHistoryCopyingActivity(Activity activity, int flag) {
        // flag is written as an int and passed on unchanged. The method accepts any value, not
        // only 1.
        Intent intent=new Intent(activity, HistoryCopyingActivity.class);
        intent.putExtra(Constants.FLAG_INTENT, flag);
        activity.startActivity(intent);
    }

    /**
     * 添加服务器
     */
    public static void toAddServerActivity(Context context) {
        // No extras are sent. toManageActivity, by contrast, passes a server's id and two
        // ServeInfo flags.
        Intent intent=new Intent(context, AddServerActivity.class);
        context.startActivity(intent);
    }


    /**
     * 跳转历史数据详情页面
     *
     * @param context
     */
    public static void toHistoryDetailActivity(Activity context, String pointName, String pointId, String dataTime, int flag) {
        // This five-argument overload leaves NAME_INTENT unset. The six-argument overload fills it
        // with an end time, so a screen opened through this one gets null from
        // getStringExtra(NAME_INTENT).
        Intent intent = new Intent(context, HistoryDetailActivity.class);
        intent.putExtra(Constants.SELECT_NAME_INTENT, pointName);
        intent.putExtra(Constants.ID_INTENT, pointId); // pointId
        intent.putExtra(Constants.CODE_INTENT, dataTime); // dataTime
        intent.putExtra(Constants.FLAG_INTENT, flag); // mAdd
        context.startActivity(intent);
    }

    /**
     * 新建抄表
     *
     * @param activity
     */
    public static void toDataEnteringActivity(Context activity) {
        // This method takes any Context but adds no task flag. Passing an Activity keeps the
        // launch in the caller's task, and Android can refuse a launch from a non-Activity Context
        // that lacks FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(activity, DataEnteringActivity.class);
        activity.startActivity(intent);
    }

    /**
     * This overload adds an end time. Its arguments run name, end time, point id, data time, flag,
     * whereas in the five-argument version the point id comes right after the name. All of these
     * are Strings, so the compiler cannot catch a swapped pair.
     */
    public static void toHistoryDetailActivity(Activity context, String pointName, String dataEndTime, String pointId, String dataTime, int flag) {
        Intent intent = new Intent(context, HistoryDetailActivity.class);
        intent.putExtra(Constants.SELECT_NAME_INTENT, pointName);
        intent.putExtra(Constants.NAME_INTENT, dataEndTime); // dataEndTime
        intent.putExtra(Constants.ID_INTENT, pointId); // pointId
        intent.putExtra(Constants.CODE_INTENT, dataTime); // dataTime
        intent.putExtra(Constants.FLAG_INTENT, flag); // mAdd
        context.startActivity(intent);
    }

    /**
     * 用户退出
     */
    public static void userExit(Dialog dialog, Context context) {
        // Dismissing first closes the dialog while the activity that owns it is still running.
        dialog.dismiss();
        // 释放资源,启动登录界面
        ActivityManager.getInstance().finshAllActivities();
        // Writes false under user_is_login in the config_file preferences. This happens after
        // finishing was requested for every tracked activity, so the context passed in must still
        // be usable for this write and for the launch below.
        SharepreferenceUtil.putSharePreBoolean(context, "config_file", "user_is_login", false);
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }
    /**
     * 用电设置
     *
     * @param mContext
     * @param id       楼层id
     */
    public static void toPowerSettingActivity(Context mContext, int id, int mFloorList) {
        // id is an int under ID_INTENT, and mFloorList is also an int, written under
        // ISCONTRL_INTENT.
        Intent intent = new Intent(mContext, PowerSettingActivity.class);
        intent.putExtra(Constants.ID_INTENT, id);
        intent.putExtra(Constants.ISCONTRL_INTENT, mFloorList);
        mContext.startActivity(intent);
    }

    /**
     * 选择成员
     *
     * @param activity
     * @param tid         团队信息
     * @param allList     成员信息集合
     * @param selectList  选择成员信息集合
     * @param isMandatory 是否强制选择
     */
    public static void toChooseMemberAcitivity(Activity activity, TeamInfo tid, ArrayList<StaffInfo> allList,
                                               ArrayList<StaffInfo> selectList, boolean isMandatory) {
        // The team and both staff lists are written as Serializable extras, so every StaffInfo
        // must be serializable or the write fails. isMandatory is a boolean under
        // IS_RESPON_INTENT, and the chosen members come back with request code 100.
        Intent intent = new Intent(activity, ChooseMemberActivity.class);
        intent.putExtra(Constants.CODE_INTENT, tid);
        intent.putExtra(Constants.ID_INTENT, allList);
        intent.putExtra(Constants.NAME_INTENT, selectList);
        intent.putExtra(Constants.IS_RESPON_INTENT, isMandatory);
        activity.startActivityForResult(intent, 100);
    }

    /**
     * 选择工作流
     *
     * @param activity
     * @param members  成员信息
     * @param codes    已选中工作流
     */
    public static void toWorkflowSelectActivity(Activity activity, ArrayList<StaffInfo> members, ArrayList<Integer> codes) {
        // members goes under PARTICIPATION_MEMBER_LIST_INTENT and the already selected codes under
        // CODE_INTENT, both as Serializable lists. The result returns with request code 1.
        Intent intent = new Intent(activity, WorkflowSelectActivity.class);
        intent.putExtra(Constants.PARTICIPATION_MEMBER_LIST_INTENT, members);
        intent.putExtra(Constants.CODE_INTENT, codes);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * 点位画廊
     *
     * @param activity
     */
    public static void toDeviceGalleryActivity(Activity activity) {
        // Opens with no extras and waits for a result under request code 11.
        Intent intent = new Intent(activity, DeviceGalleryActivity.class);
        activity.startActivityForResult(intent, 11);
    }

    /**
     * @param context
     * @param serveInfo
     * @param cls
     */
    public static void toManageActivity(Context context, ServeInfo serveInfo, Class cls) {
        // cls may be any Activity class. The same three ServeInfo values are copied for every
        // target, and a null serveInfo throws NullPointerException at the first getter, before
        // anything starts.
        Intent intent = new Intent(context, cls);
        intent.putExtra(Constants.ID_INTENT, serveInfo.getId());
        intent.putExtra(Constants.ISCONTRL_INTENT, serveInfo.getIsContrl());
        intent.putExtra(Constants.ISMODIFY_INTENT, serveInfo.getIsModify());
        context.startActivity(intent);
    }

    /**
     *  pid==0
     * @param context
     * @param serveInfo
     * @param cls
     */
    public static void toManageActivity(Context context, ServeInfo serveInfo, Class cls, boolean pid) {
        // Adds the boolean pid under FLAG_INTENT on top of the three values the overload above
        // writes. A screen opened through that overload gets the default from
        // getBooleanExtra(FLAG_INTENT, false).
        Intent intent = new Intent(context, cls);
        intent.putExtra(Constants.ID_INTENT, serveInfo.getId());
        intent.putExtra(Constants.ISCONTRL_INTENT, serveInfo.getIsContrl());
        intent.putExtra(Constants.ISMODIFY_INTENT, serveInfo.getIsModify());
        intent.putExtra(Constants.FLAG_INTENT, pid);
        context.startActivity(intent);
    }

    /**
     * 跳转表计检测界面
     *
     * @param classType true 子数据 false 全部
     * @param info      数据实体类
     */
    public static void toMeterDetectionActivity(Context context, DataManageInfo info, boolean classType) {
        // info goes under PARENT_INFO and classType under CLASS_TYPE. These are the only Constants
        // keys in this class without the _INTENT suffix.
        Intent intent = new Intent(context, MeterDetectionActivity.class);
        intent.putExtra(Constants.PARENT_INFO, info);
        intent.putExtra(Constants.CLASS_TYPE, classType);
        context.startActivity(intent);
    }

    /**
     * 表记详情
     *
     * @param context
     * @param name    date
     * @param mId     edm_id
     */
    public static void toMeterDetailActivity(Context context, String name, int mId) {
        // This overload sends a name and an int under EDM_ID_INTENT. The next one sends a String
        // id under ID_INTENT and a boolean under FLAG_INTENT, so the detail screen gets one set or
        // the other, never both.
        Intent intent = new Intent(context, MeterDetailActivity.class);
        intent.putExtra(Constants.NAME_INTENT, name);
        intent.putExtra(Constants.EDM_ID_INTENT, mId);
        context.startActivity(intent);
    }

    /**
     * @param context
     * @param position 点位所在集合id
     * @param date     名称
     * @param pid      true 总表 false 子表
     */
    public static void toMeterDetailActivity(Context context, String position, String date, boolean pid) {
        Intent intent = new Intent(context, MeterDetailActivity.class);
        intent.putExtra(Constants.ID_INTENT, position);
        intent.putExtra(Constants.NAME_INTENT, date);
        intent.putExtra(Constants.FLAG_INTENT, pid);
        context.startActivity(intent);
    }

    /**
     * @param activity
     * @param name     选择的子项名
     * @param state    当前类标识
     */
    public static void toFilterSelectActivity(Activity activity, String name, int state) {
        // state is an int under STATE_INTENT and name a String under NAME_INTENT. Request code 100
        // is shared with the ChooseMember, EnergyLog, ChooseHeader, BootStrategy, CustomModule,
        // AddRepairOrder and AddTable launches.
        Intent intent = new Intent(activity, FilterSelectActivity.class);
        intent.putExtra(Constants.STATE_INTENT, state);
        intent.putExtra(Constants.NAME_INTENT, name);
        activity.startActivityForResult(intent, 100);
    }

    /**
     * 能耗比较界面跳转
     *
     * @param context
     */
    public static void toEnergyContrastActivity(Context context) {
        // The three toEnergyContrastActivity overloads fill growing sets of keys: none here,
        // NAME_INTENT in the next, and NAME, FLAG and ID in the last. The screen can tell how it
        // was opened from which keys are present.
        Intent intent = new Intent(context, EnergyContrastActivity.class);
        context.startActivity(intent);
    }

    /**
     * 能耗比较界面跳转
     *
     * @param context
     * @param date    名称 date
     */
    public static void toEnergyContrastActivity(Context context, String date) {
        // Only the date string is sent, so FLAG_INTENT and ID_INTENT stay absent.
        Intent intent = new Intent(context, EnergyContrastActivity.class);
        intent.putExtra(Constants.NAME_INTENT, date); // date
        context.startActivity(intent);
    }

    /**
     * 能耗比较界面跳转
     *
     * @param context
     * @param date    edm_name
     * @param name    edm_unit
     * @param position    edm_id
     */
    public static void toEnergyContrastActivity(Context context, String date, String name, int position) {
        // Here FLAG_INTENT carries a String and ID_INTENT an int. Many other launchers here put a
        // String under ID_INTENT, so EnergyContrastActivity must use getIntExtra for it.
        Intent intent = new Intent(context, EnergyContrastActivity.class);
        intent.putExtra(Constants.NAME_INTENT, date); // edm_name
        intent.putExtra(Constants.FLAG_INTENT, name); // edm_unit
        intent.putExtra(Constants.ID_INTENT, position); //edm_id
        context.startActivity(intent);
    }

    /**
     * 查看报修历史
     *
     * @param context
     * @param position 点位id
     */
    public static void toOperationHistoryActivity(Context context, String position) {
        // The point id is the only extra, and nothing comes back.
        Intent intent = new Intent(context, OperationHistoryActivity.class);
        intent.putExtra(Constants.ID_INTENT, position);
        context.startActivity(intent);
    }

    /**
     * 交叉比对页面跳转
     *
     * @param context
     * @param position 点位id
     */
    public static void toCompareTestActivity(Context context, String position) {
        // Same layout as the repair-history launch: one String id under ID_INTENT, with no result
        // expected.
        Intent intent = new Intent(context, CompareTestActivity.class);
        intent.putExtra(Constants.ID_INTENT, position);
        context.startActivity(intent);
    }

    /**
     * 项目设置
     *
     * @param context
     * @param imageId TeamFragment
     */
    public static void toProjectSettingActivity(Context context, String imageId) {
        // imageId is passed unchanged under ID_INTENT, and no other extra is set.
        Intent intent = new Intent(context, ProjectSettingActivity.class);
        intent.putExtra(Constants.ID_INTENT, imageId);
        context.startActivity(intent);
    }

    /**
     * The two lists use the literal keys nameList and idList rather than Constants, so the
     * receiver must read them by exactly those strings. The result returns with request code 1.
     */
    public static void toClassifySelectActivity(Activity activity, ArrayList<String> inputList, ArrayList<String> classifyList, String name) {
        Intent intent = new Intent(activity, ClassifySelectActivity.class);
        intent.putStringArrayListExtra("nameList", inputList);
        intent.putStringArrayListExtra("idList", classifyList);
        intent.putExtra(Constants.STATE_INTENT, name);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * 横屏
     *
     * @param context
     */
    public static void toHorizontalScreenActivity(Context context,int position) {
        // position is stored under ENERGY_TYPE_INTENT, the same key the EnergyLog launchers use
        // for their int type.
        Intent intent = new Intent(context, HorizontalScreenActvity.class);
        intent.putExtra(Constants.ENERGY_TYPE_INTENT, position);
        context.startActivity(intent);
    }

    /**
     * 能耗单位选择
     *
     * @param activity
     */
    public static void toEnergyLogActivity(Activity activity, int type, String position) {
        // The Activity version: it waits for a result with request code 100.
        Intent intent = new Intent(activity, EnergyLogActivity.class);
        intent.putExtra(Constants.ENERGY_TYPE_INTENT, type);
        intent.putExtra(Constants.NAME_INTENT, position); // 主页面にあるString
        activity.startActivityForResult(intent, 100);
    }

    /**
     * 能耗单位选择
     *
     */
    public static void toEnergyLogActivity1(Context context, int type, String position) {
        // The version for callers that have only a Context: it cannot receive a result, because
        // startActivityForResult exists only on Activity.
        Intent intent = new Intent(context, EnergyLogActivity.class);
        intent.putExtra(Constants.ENERGY_TYPE_INTENT, type);
        intent.putExtra(Constants.NAME_INTENT, position); // 主页面にあるString
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity Context start the screen.
        // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing EnergyLogActivity in
        // that task and brings it forward instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 机抄选择能耗单位
     *
     * @param activity
     */
    public static void toMeterTimeActivity(Activity activity) {
        // No extras are sent. The chosen unit returns with request code 1.
        Intent intent = new Intent(activity, MeterTimeActivity.class);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * 能耗分析横屏跳转
     *
     * @param context
     * @param info        数据实体类
     * @param position    点位id
     * @param name        key
     * @param startDate   日期
     * @param endDate
     */
    public static void toCrossScreenActivity(Context context, PostParamInfos info, String position,
                                             String name, String startDate,
                                             String endDate) {
        // The two toCrossScreenActivity overloads reuse keys with different contents. Here
        // NAME_INTENT holds a PostParamInfos, SELECT_NAME_INTENT the start date and STATE_INTENT
        // the end date, and only this overload sets ID_INTENT and CODE_INTENT.
        Intent intent = new Intent(context, CrossScreenActivity.class);
        intent.putExtra(Constants.NAME_INTENT, info);
        intent.putExtra(Constants.ID_INTENT, position);
        intent.putExtra(Constants.CODE_INTENT, name);
        intent.putExtra(Constants.SELECT_NAME_INTENT, startDate);
        intent.putExtra(Constants.STATE_INTENT, endDate);
        context.startActivity(intent);
    }

    /**
     * 能耗分析横屏跳转
     *
     * @param context
     * @param info      数据实体类
     * @param name      key
     * @param startDate 日期
     * @param end       today
     */
    public static void toCrossScreenActivity(Context context, PostParamInfo info, String name,
                                             String startDate, boolean end) {
        // Here NAME_INTENT holds a single PostParamInfo, SELECT_NAME_INTENT the key name and
        // STATE_INTENT the start date, and only this overload sets the boolean FLAG_INTENT. The
        // receiver can check for ID_INTENT or FLAG_INTENT to know which layout to read.
        Intent intent = new Intent(context, CrossScreenActivity.class);
        intent.putExtra(Constants.NAME_INTENT, info);
        intent.putExtra(Constants.FLAG_INTENT, end);
        intent.putExtra(Constants.SELECT_NAME_INTENT, name);
        intent.putExtra(Constants.STATE_INTENT, startDate);
        context.startActivity(intent);
    }

    /**
     * 跳转能耗发布数据界面
     */
    public static void toWasteActivity(Context context, int tid) {
        // tid is an int under ID_INTENT, and no result is expected.
        Intent intent = new Intent(context, WasteActivity.class);
        intent.putExtra(Constants.ID_INTENT, tid);
        context.startActivity(intent);
    }

    /**
     * 选择水泵模板
     *
     * @param activity
     */
    public static void toPumpTempletActivity(Activity activity, String code) {
        // Uses request code 11, the same as the point and equipment template pickers.
        Intent intent = new Intent(activity, PumpTempletActivity.class);
        intent.putExtra(Constants.CODE_INTENT, code);
        activity.startActivityForResult(intent, 11);
    }

    /**
     * 选择头部分组
     *
     * @param activity
     */
    public static void toPumpGroupActivity(Activity activity, int tId) {
        // This takes its request code from Constants.CHOOSE_PUMP_GROUP_REQUESTCODE, while the
        // equipment group picker uses the literal 12.
        Intent intent = new Intent(activity, PumpGroupActivity.class);
        intent.putExtra(Constants.ID_INTENT, tId);
        activity.startActivityForResult(intent, Constants.CHOOSE_PUMP_GROUP_REQUESTCODE);
    }

    /**
     * 启停策略跳转过程表
     *
     * @param context
     * @param code    策略Id
     */
    public static void toBootTimeActivity(Activity context, String code) {
        // The method takes an Activity but calls startActivity, so no result returns. The strategy
        // id goes under ID_INTENT.
        Intent intent = new Intent(context, BootTimeActivity.class);
        intent.putExtra(Constants.ID_INTENT, code);
        context.startActivity(intent);
    }

    /**
     * 启停策略
     *
     * @param activity
     */
    public static void toBootStrategyActivity(Activity activity, String code) {
        // The point id goes under ID_INTENT, and the result returns with request code 100.
        Intent intent = new Intent(activity, BootStrategyActivity.class);
        intent.putExtra(Constants.ID_INTENT, code);
        activity.startActivityForResult(intent, 100);
    }

    /**
     * 添加时间段
     *
     * @param activity
     */
    public static void toAddBootStrategyActivity(Activity activity, String edpId, String flag) {
        // Add mode: the point id goes under ID_INTENT and CODE_INTENT stays unset. The edit
        // overload below does the reverse, and both return under ADD_BOOT_STRATEGY_REQUESTCODE, so
        // the caller handles add and edit results in one branch.
        Intent intent = new Intent(activity, AddBootStrategyActivity.class);
        intent.putExtra(Constants.FLAG_INTENT, flag);
        intent.putExtra(Constants.ID_INTENT, edpId);
        activity.startActivityForResult(intent, Constants.ADD_BOOT_STRATEGY_REQUESTCODE);
    }

    /**
     * Edit mode: the existing BootStrategyInfo goes under CODE_INTENT in place of a point id, and
     * ID_INTENT is not written.
     */
    public static void toAddBootStrategyActivity(Activity activity, String flag, BootStrategyInfo info) {
        Intent intent = new Intent(activity, AddBootStrategyActivity.class);
        intent.putExtra(Constants.FLAG_INTENT, flag);
        intent.putExtra(Constants.CODE_INTENT, info);
        activity.startActivityForResult(intent, Constants.ADD_BOOT_STRATEGY_REQUESTCODE);
    }

    /**
     * 新建报修选择负责人
     *
     * @param activity
     * @param position 选择标识
     * @param info     团队id
     * @param code     选择保修人id 0 为选择维修工 非0 为创建人
     */
    public static void toChooseHeaderActivity(Activity activity, int position, TeamInfo info, int code) {
        // The three toChooseHeaderActivity overloads all use request code 100 and put the team
        // under CODE_INTENT, but they differ in ID_INTENT. It is an int here, an Integer list in
        // the next, and an int next to String NAME and FLAG extras in the third.
        Intent intent = new Intent(activity, ChooseHeaderActivity.class);
        intent.putExtra(Constants.CODE_INTENT, info);
        intent.putExtra(Constants.ID_INTENT, code);
        intent.putExtra(Constants.STATE_INTENT, position);
        activity.startActivityForResult(intent, 100);
    }

    /**
     * 巡检策略选择负责人
     *
     * @param activity
     * @param code     选择保修人id 0 为选择维修工 非0 为创建人
     * @param info     团队id
     * @param position 选择标识
     */
    public static void toChooseHeaderActivity(Activity activity, int position, TeamInfo info, List<Integer> code) {
        Intent intent = new Intent(activity, ChooseHeaderActivity.class);
        intent.putExtra(Constants.CODE_INTENT, info);
        // The cast checks only that code is a java.util.ArrayList. A list from Arrays.asList or
        // Collections.unmodifiableList throws ClassCastException, while null passes through as a
        // null extra.
        intent.putIntegerArrayListExtra(Constants.ID_INTENT, (ArrayList<Integer>) code);
        intent.putExtra(Constants.STATE_INTENT, position);
        activity.startActivityForResult(intent, 100);
    }

    /**
     * 维修单处理
     *
     * @param activity
     * @param info     团队id
     * @param position 选择标识
     * @param code     选择保修人id 0 为选择维修工 非0 为创建人
     */
    public static void toChooseHeaderActivity(Activity activity, TeamInfo info, String position, int code,String flag) {
        // Here position is a String and goes under NAME_INTENT, not STATE_INTENT as in the int
        // overloads, so STATE_INTENT is absent when the screen is opened this way.
        Intent intent = new Intent(activity, ChooseHeaderActivity.class);
        intent.putExtra(Constants.CODE_INTENT, info);
        intent.putExtra(Constants.ID_INTENT, code);
        intent.putExtra(Constants.FLAG_INTENT, flag);
        intent.putExtra(Constants.NAME_INTENT, position);
        activity.startActivityForResult(intent, 100);
    }

    /**
     * 巡检策略选择负责人
     *
     * @param activity
     * @param code     逗号隔开的责任人
     * @param flag     后台返回信息
     */
    public static void toStrategyTempletActivity(Activity activity, String code, String flag) {
        // code is passed as one String with no splitting here. The result returns under
        // GET_STRATEGY_TEMPLET_REQUESTCODE.
        Intent intent = new Intent(activity, StrategyTempletActivity.class);
        intent.putExtra(Constants.ID_INTENT, code);
        intent.putExtra(Constants.FLAG_INTENT, flag);
        activity.startActivityForResult(intent, Constants.GET_STRATEGY_TEMPLET_REQUESTCODE);
    }

    /**
     * 跳转维保策略列表
     * type ID==code
     *
     * @param context
     * @param code    点位ID
     * @param type    数据信息 为空时不传
     */
    public static void toStrategyActivity(Activity context, String code, String type) {
        // type is written even when it is null, so hasExtra(FLAG_INTENT) is always true for this
        // screen and readers must null-check the value.
        Intent intent = new Intent(context, MaintainStrategyActivity.class);
        intent.putExtra(Constants.ID_INTENT, code);
        intent.putExtra(Constants.FLAG_INTENT, type);
        context.startActivity(intent);
    }

    /**
     * 跳转巡检策略列表页
     * type ID==code
     *
     * @param context
     * @param code    点位ID
     * @param type    数据信息 为空时不传
     */
    public static void toCheckStrategyActivity(Activity context, String code, String type) {
        // Same layout as toStrategyActivity: the point id goes under ID_INTENT and type under
        // FLAG_INTENT, written even when null.
        Intent intent = new Intent(context, CheckStrategyActivity.class);
        intent.putExtra(Constants.ID_INTENT, code);
        intent.putExtra(Constants.FLAG_INTENT, type);
        context.startActivity(intent);
    }

    /**
     * 维保策略添加
     *
     * @param activity
     * @param code
     */
    public static void toAddMaintainStrategyActivity(Activity activity, String id, String code) {
        // Add mode puts code under FLAG_INTENT and id under ID_INTENT. The modify method below
        // puts its id under FLAG_INTENT and the MaintainStrategyInfo under CODE_INTENT and leaves
        // ID_INTENT unset, and both return under ADD_MAINTAIN_STRATEGY_REQUESTCODE.
        Intent intent = new Intent(activity, AddMaintainStrategyActivity.class);
        intent.putExtra(Constants.FLAG_INTENT, code);
        intent.putExtra(Constants.ID_INTENT, id);
        activity.startActivityForResult(intent, Constants.ADD_MAINTAIN_STRATEGY_REQUESTCODE);
    }

    /**
     * 维保策略修改
     * id==code
     *
     * @param activity
     */
    public static void toModifyMaintainStrategyActivity(Activity activity, String id, MaintainStrategyInfo info) {
        // Only this call sets CODE_INTENT and only the add call sets ID_INTENT, while both write a
        // String under FLAG_INTENT.
        Intent intent = new Intent(activity, AddMaintainStrategyActivity.class);
        intent.putExtra(Constants.FLAG_INTENT, id);
        intent.putExtra(Constants.CODE_INTENT, info);
        activity.startActivityForResult(intent, Constants.ADD_MAINTAIN_STRATEGY_REQUESTCODE);
    }

    /**
     * 巡检策略添加
     *
     * @param activity
     * @param code
     */
    public static void toAddPatrolStrategyActivity(Activity activity, String id, String code) {
        // Same layout as the maintain-strategy add: code under FLAG_INTENT, id under ID_INTENT,
        // and the result under ADD_PATROL_STRATEGY_REQUESTCODE.
        Intent intent = new Intent(activity, AddPatrolStrategyActivity.class);
        intent.putExtra(Constants.FLAG_INTENT, code);
        intent.putExtra(Constants.ID_INTENT, id);
        activity.startActivityForResult(intent, Constants.ADD_PATROL_STRATEGY_REQUESTCODE);
    }

    /**
     * 巡检策略修改
     * id==code
     *
     * @param activity
     */
    public static void toModifyPatrolStrategyActivity(Activity activity, String id, PostCheckStrategyInfo info) {
        // Edit mode: id under FLAG_INTENT and the PostCheckStrategyInfo under CODE_INTENT, with
        // the same request code as the add call.
        Intent intent = new Intent(activity, AddPatrolStrategyActivity.class);
        intent.putExtra(Constants.FLAG_INTENT, id);
        intent.putExtra(Constants.CODE_INTENT, info);
        activity.startActivityForResult(intent, Constants.ADD_PATROL_STRATEGY_REQUESTCODE);
    }

    /**
     * 跳转运行报警页面
     * code==NaVIGATION_PRO_ID
     */
    public static void toRunWarnActivity(Activity activity, int code, String title) {
        // code is an int under CODE_INTENT, while the String title goes under ID_INTENT. The
        // result returns with request code 1.
        Intent intent=new Intent(activity, RunWarnActivity.class);
        intent.putExtra(Constants.CODE_INTENT,code);
        intent.putExtra(Constants.ID_INTENT,title);
        activity.startActivityForResult(intent,1);
    }

    /**
     * 跳转详情
     * 默认为故障报警
     * id==edm_id
     */
    public static void toRunWarnDetailActivity(Activity activity, int id, String code, String left, String gone) {
        // The parameter id is the int under CODE_INTENT and the parameter code is the String under
        // ID_INTENT. left and gone are Strings under NAME_INTENT and NUM_INTENT.
        Intent intent=new Intent(activity, RunWarnDetailActivity.class);
        intent.putExtra(Constants.CODE_INTENT,id);
        intent.putExtra(Constants.ID_INTENT,code);
        intent.putExtra(Constants.NAME_INTENT,left);
        intent.putExtra(Constants.NUM_INTENT,gone);
        activity.startActivityForResult(intent,1);
    }

    /**
     * 跳转维保页面
     * code==NATIGATION_GOVERNMENT_ID
     */
    public static void toMaintananceActivity(Activity activity, int code, String title) {
        // Same layout as toRunWarnActivity: the int code under CODE_INTENT, the title String under
        // ID_INTENT, and request code 1.
        Intent intent=new Intent(activity, MaintananceActivity.class);
        intent.putExtra(Constants.CODE_INTENT,code);
        intent.putExtra(Constants.ID_INTENT,title);
        activity.startActivityForResult(intent,1);
    }

    /**
     * 跳转维保策略详情
     * code==wplanInfo      模板
     */
    public static void toMaintenDetailActivity(Activity activity, MaintenInfo wplanInfo) {
        // The MaintenInfo object goes under CODE_INTENT, and the result returns with request code
        // 1.
        Intent intent = new Intent(activity, MaintenDetailActivity.class);
        intent.putExtra(Constants.CODE_INTENT, wplanInfo);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * 跳转故障维保详情
     * code==NavigationBaseInfo      模板
     * id == itemId                  代表被点击item位
     * state == flag                 判断fragment所在页面
     */
    public static void toHitchDetailActivity(Activity activity, int id, MaintenInfo wplanInfo, boolean flag) {
        // The int item position goes under ID_INTENT and the MaintenInfo under CODE_INTENT. The
        // boolean goes under STATE_INTENT, which holds an int in other launchers, so
        // HitchDetailActivity must read it with getBooleanExtra.
        Intent intent = new Intent(activity, HitchDetailActivity.class);
        intent.putExtra(Constants.ID_INTENT, id);
        intent.putExtra(Constants.CODE_INTENT, wplanInfo);
        intent.putExtra(Constants.STATE_INTENT, flag);
        activity.startActivityForResult(intent,1);
    }

    /**
     *
     * @param activity
     * @param id      workId 维修单Id
     * @param alarm   alarmId 报警Id
     * @param type    接口中type参数行 主页跳转 0 消息跳转 1
     */
    public static void toMsgHitchDetailActivity(Activity activity, String id, String alarm, String type) {
        // All three values are Strings, type included. A receiver that read type with getIntExtra
        // would get its default value rather than 0 or 1.
        Intent intent=new Intent(activity, MsgHitchDetailActivity.class);
        intent.putExtra(Constants.ID_INTENT,id);
        intent.putExtra(Constants.CODE_INTENT,alarm);
        intent.putExtra(Constants.FLAG_INTENT,type);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * 自定义模块
     *
     * @param activity
     */
    public static void toCustomModuleActivity(Activity activity) {
        // The result for code 100 arrives in this Activity's onActivityResult.
        activity.startActivityForResult(new Intent(activity, CustomModuleActivity.class), 100);
    }

    /**
     * 设备详情
     *
     * @param context
     * @param tIds
     * @param name
     */
    public static void toEquipmentDetailActivity(Context context, int tIds, String name) {
        // tIds is an int under ID_INTENT and name a String under NAME_INTENT.
        Intent intent = new Intent(context, EquipmentDetailActivity.class);
        intent.putExtra(Constants.ID_INTENT, tIds);
        intent.putExtra(Constants.NAME_INTENT, name);
        context.startActivity(intent);
    }

    /**
     * 选择设备模板
     *
     * @param activity
     */
    public static void toEquipmentTempletActivity(Activity activity, String code) {
        // Uses request code 11, shared with the point and pump template pickers.
        Intent intent = new Intent(activity, EquipmentTempletActivity.class);
        intent.putExtra(Constants.CODE_INTENT, code);
        activity.startActivityForResult(intent, 11);
    }

    /**
     * 选择头部分组
     *
     * @param activity
     */
    public static void toEquipmentGroupActivity(Activity activity, int tid) {
        // Uses the literal request code 12, the only launch in this class with that code.
        Intent intent = new Intent(activity, EquipmentGroupActivity.class);
        intent.putExtra(Constants.ID_INTENT, tid);
        activity.startActivityForResult(intent, 12);
    }

    /**
     * 能耗短时问题对比页面跳转
     *
     * @param context
     * @param pointId
     * @param pointName
     * @param code
     */
    public static void toCrossCapacityActivity(Context context, String pointId, String pointName, String code) {
        // All three arguments are Strings, under ID_INTENT, NAME_INTENT and CODE_INTENT.
        Intent intent = new Intent(context, CrossCapacityActivity.class);
        intent.putExtra(Constants.ID_INTENT, pointId);
        intent.putExtra(Constants.NAME_INTENT, pointName);
        intent.putExtra(Constants.CODE_INTENT, code);
        context.startActivity(intent);
    }

    /**
     * 能耗短时问题历史页面跳转
     *
     * @param context
     * @param txt     isFather isself  不能确定时 0 为无异常
     */
    public static void toCapacityDetailActivity(Context context, String txt) {
        // txt is passed as is under NAME_INTENT and is not parsed here.
        Intent intent = new Intent(context, CapacityDetailActivity.class);
        intent.putExtra(Constants.NAME_INTENT, txt);
        context.startActivity(intent);
    }

    /**
     * 新建报修
     *
     * @param activity
     */
    public static void toAddRepairOrderActivity(Activity activity, int code) {
        // code is an int under ID_INTENT, and the new order's outcome returns with request code
        // 100.
        Intent intent = new Intent(activity, AddRepairOrderActivity.class);
        intent.putExtra(Constants.ID_INTENT, code);
        activity.startActivityForResult(intent, 100);
    }

    /**
     * 分管屏页面
     *
     * @param context
     */
    public static void toFenggupingDetailActivity(Context context) {
        // No extras are sent, and no result is expected.
        Intent intent = new Intent(context, FenggupingDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * 表计检测历史跳转
     *
     * @param context
     * @param entity
     */
    public static void toMeterHistoryActivity(Context context, String entity) {
        // entity is a String, not an object, and goes under ID_INTENT.
        Intent intent = new Intent(context, MeterHistoryActivity.class);
        intent.putExtra(Constants.ID_INTENT, entity);
        context.startActivity(intent);
    }

    /**
     * 课表详情
     *
     * @param context
     * @param historyInfo
     */
    public static void toTableDetailActivity(Context context, PatrolHistoryInfo historyInfo) {
        // The whole PatrolHistoryInfo goes under NAME_INTENT.
        Intent intent = new Intent(context, TableDetailActivity.class);
        intent.putExtra(Constants.NAME_INTENT, historyInfo);
        context.startActivity(intent);
    }

    /**
     * 课表变更
     *
     * @param activity
     * @param code
     * @param id
     */
    public static void toAddTableActivity(Activity activity, String code, String id) {
        // code goes under FLAG_INTENT and id under ID_INTENT. The result returns with request code
        // 100.
        Intent intent = new Intent(activity, AddTableActivity.class);
        intent.putExtra(Constants.FLAG_INTENT, code);
        intent.putExtra(Constants.ID_INTENT, id);
        activity.startActivityForResult(intent, 100);
    }

    /**
     * 跳转历史记录页面
     *
     * @param context
     * @param patrolTableInfo
     */
    public static void toHistoryRecordActivity(Context context, PatrolTableInfo patrolTableInfo) {
        // Three fields are taken out of patrolTableInfo instead of passing the object. A null
        // argument throws NullPointerException at the first getter, and each extra's type follows
        // its getter's return type.
        Intent intent = new Intent(context, HistoryRecordActivity.class);
        intent.putExtra(Constants.FLAG_INTENT, patrolTableInfo.getCycle());
        intent.putExtra(Constants.ID_INTENT, patrolTableInfo.get_id());
        intent.putExtra(Constants.NAME_INTENT, patrolTableInfo.getName());
        context.startActivity(intent);
    }

    /**
     * 跳转子项诊断界面
     *
     * @param context
     * @param code
     */
    public static void toSubitemDiagnosticActivity(Context context, String id, String code) {
        // id goes under ID_INTENT and code under CODE_INTENT, both as Strings.
        Intent intent = new Intent(context, SubitemDiagnosticActivity.class);
        intent.putExtra(Constants.ID_INTENT, id);
        intent.putExtra(Constants.CODE_INTENT, code);
        context.startActivity(intent);
    }

    /**
     * 跳转诊断报告
     *
     * @param context
     * @param reportInfo
     */
    public static void toDiagnosticReportActivity(Context context, DiagnosticReportInfo reportInfo, String code) {
        // The report object goes under NAME_INTENT and the code String under CODE_INTENT.
        Intent intent = new Intent(context, DiagnosticReportActivity.class);
        intent.putExtra(Constants.NAME_INTENT, reportInfo);
        intent.putExtra(Constants.CODE_INTENT, code);
        context.startActivity(intent);
    }

    /**
     * Pdf报表试图
     *
     * @param code
     */
    public static void toPdfReporterActivity(Context context, String code) {
        // The code String is the only extra this screen receives.
        Intent intent = new Intent(context, PDFReportActivity.class);
        intent.putExtra(Constants.CODE_INTENT, code);
        context.startActivity(intent);
    }
    /**
     * @param context
     * 跳转电磁参数测试报表页面
     */
    public static void toEMCActivity(Context context) {
        // This launcher and the next three (operation detail, add fault, alarm detail) send no
        // extras.
        Intent intent = new Intent(context, EMCActivity.class);
        context.startActivity(intent);
    }

    /**
     * 操作记录
     *
     * @param context
     */
    public static void toOperationDetailActivity(Context context) {
        Intent intent = new Intent(context, OperationDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * 添加故障模块详情页面
     *
     * @param context
     */
    public static void toAddFaultActivity(Context context) {
        Intent intent = new Intent(context, AddFaultActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转报警详情
     *
     * @param context
     */
    public static void toAddAlarmDetailActivity(Context context) {
        Intent intent = new Intent(context, AlarmDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转档案详情
     *
     * @param context
     */
    public static void toArchivesDetailActivity(Context context, int code) {
        // The archive code is an int under ID_INTENT.
        Intent intent = new Intent(context, ArchivesDetailActivity.class);
        intent.putExtra(Constants.ID_INTENT, code);
        context.startActivity(intent);
    }
    /**
     * 跳转故障界面
     *
     * @param context
     */
    public static void toFaultAlarmActivity(Context context) {
        Intent intent = new Intent(context, FaultAlarmActivity.class);
        context.startActivity(intent);
    }
    /**
     * @param context
     * 跳转个人信息重置界面
     */
    public static void toPersonInfoResetActivity(Context context, PersonInfo info) {
        // The PersonInfo object goes under ID_INTENT, a key that carries ids or lists in the other
        // launchers in this class.
        Intent intent = new Intent(context, PersonInfoResetActivity.class);
        intent.putExtra(Constants.ID_INTENT, info);
        context.startActivity(intent);
    }
    /**
     * @param context
     * 跳转查看大图
     */
    public static void toZoomImageActivity(Context context, List<String> imgList, int position) {
        Intent intent = new Intent(context, ZoomImageActivity.class);
        // putStringArrayListExtra needs an ArrayList, so the elements are copied in order from
        // whatever List was given. A null imgList throws NullPointerException at size(), and an
        // empty list sends an empty ArrayList.
        ArrayList<String> urls = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            urls.add(imgList.get(i));
        }
        intent.putStringArrayListExtra(Constants.CODE_INTENT, urls);
        // position goes through a separate Bundle under the literal key position, and putExtras
        // merges it into the intent's extras. For example, three URLs with position 2 arrive as a
        // list of three Strings plus the int 2.
        Bundle bundle=new Bundle();
        bundle.putInt("position",position);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

}
