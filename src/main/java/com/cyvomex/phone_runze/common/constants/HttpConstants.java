/*
 * Holds the server addresses the app calls, as string constants. Almost every endpoint constant
 * appends a path to one of three https bases declared at the top. Most endpoints build on
 * API_CHECK_BASE_URL, a smaller group on API_BASE_URL, and only the image upload on
 * API_WEB_BASE_URL, so moving a server means editing one base line. A trailing question mark marks
 * endpoints whose query text callers append directly; paths without one need a separator or a
 * request body. Each field is a static final String built only from literals and other such
 * fields, so every value is a compile-time constant that Java copies into the classes reading it.
 */
package com.cyvomex.phone_runze.common.constants;

/**
 * Has no instance members and no methods; callers only read its static fields. An initializer may
 * refer by simple name only to fields declared above it, so the base addresses must stay ahead of
 * the fields built from them.
 */
public class HttpConstants {

	/**
	 * A plain string value rather than an address; no other constant in this class is built from
	 * it.
	 */
	public static final String JPUSH_TAG ="1";
	/**
	 * Base for the account, personal info, message, drawing, device info, remote control and
	 * several service centre endpoints. For example, API_LOGIN_URL is this value followed by
	 * "/login". It has no trailing slash, so each path appended to it starts with one.
	 */
	public static final String API_BASE_URL = "https://api.vendor-cloud.example";
	/**
	 * Base for most endpoints below. The derived fields copy its value at compile time, so after
	 * changing it every class that reads any of them must be rebuilt, not only this one.
	 */
	public static final String API_CHECK_BASE_URL = "https://service.vendor.example";
	/**
	 * Has the same value as API_CHECK_BASE_URL and adds no path, so it names the bare host rather
	 * than a specific endpoint.
	 */
	public static final String API_DEVICE_LIST_URL = API_CHECK_BASE_URL;

	/**
	 * Third host; API_IMAGE_UPLOAD_URL is the only constant here built from it.
	 */
	public static final String API_WEB_BASE_URL = "https://web.vendor-cloud.example";
	/**
	 * Uses the http scheme, unlike the three bases above, and no constant in this class is built
	 * from it.
	 */
	public static final String DOWNLOAD_URL_PREFIX = "http://files.vendor-cdn.example";

	/**
	 * The login, register and registerExp paths end without a question mark. Query parameters
	 * added to them by plain concatenation would first need a "?".
	 */
	public static final String API_LOGIN_URL = API_BASE_URL + "/login";
	public static final String API_UESR_REGISTER_URL = API_BASE_URL + "/register";
	public static final String API_REGISTER_EXP_URL = API_BASE_URL + "/registerExp";
	/**
	 * These three qualification and user info paths sit on API_CHECK_BASE_URL, unlike the login
	 * group around them. enterQualification and modifyUserInfo have no trailing "?", while
	 * loadEnterQualification has one.
	 */
	public static final String API_ENTER_QUALIFICATION = API_CHECK_BASE_URL +"/enterQualification";//申请权限接口
	public static final String API_LOAD_ENTER_QUALIFICATION = API_CHECK_BASE_URL +"/loadEnterQualification?";//获取截取的楼栋数据
	public static final String API_MODIFY_USERINFO = API_CHECK_BASE_URL +"/modifyUserInfo";//修改用户信息接口

	/**
	 * sendSMS has no trailing "?", but modifyPwd and feedBack do. Their parameters go right after
	 * the path: API_CHANEG_PASSWORD_URL + "a=1" ends in "/modifyPwd?a=1".
	 */
	public static final String API_SEND_MSG_URL = API_BASE_URL + "/sendSMS";
	public static final String API_CHANEG_PASSWORD_URL = API_BASE_URL + "/modifyPwd?";
	public static final String API_SIGN_OUT_URL = API_BASE_URL + "/sign_out";//退出登录，获取体验账号的接口
	public static final String API_FEEDBACK_URL = API_BASE_URL + "/feedBack?";//意见反馈

	/**
	 * The run and patrol list and detail paths in this group start with "nearly30" and end with
	 * "?". Callers add only "key=value" pairs joined by "&".
	 */
	public static final String API_RUN_ALARM_DETAILS = API_CHECK_BASE_URL+"/nearly30RunAlarmDetails?";//获取报警信息详情接口
	public static final String API_RUN_FAULT_DETAILS = API_CHECK_BASE_URL+"/nearly30RunFaultDetails?";//获取故障信息详情接口
	public static final String API_LIST_RUN_ALARM = API_CHECK_BASE_URL+"/nearly30RunAlarm?";//获取报警信息
	public static final String API_LIST_RUN_FAULT = API_CHECK_BASE_URL+"/nearly30RunFault?";//获取故障信息
	public static final String API_LIST_PATROL_ALARM = API_CHECK_BASE_URL+"/nearly30PatrolAlarm?";//获取巡检报警信息结接口
	public static final String API_LIST_PATROL_FAULT = API_CHECK_BASE_URL+"/nearly30PatrolAlarm?";//获取巡检故障信息接口
	public static final String API_PATROL_ALARM_DETAILS = API_CHECK_BASE_URL+"/nearly30PatrolAlarmDetails?";//巡检报警详情接口
	public static final String API_PATROL_FAULT_DETAILS = API_CHECK_BASE_URL+"/nearly30PatrolFaultDetails?";//巡检故障详情接口
	public static final String API_EDP_ALARM = API_CHECK_BASE_URL+"/getEdpAlarm?";//获取报警列表
	public static final String API_EDP_FAULT = API_CHECK_BASE_URL+"/getEdpFault?";//获取故障列表
	/**
	 * Unlike the two getEdpAlarm and getEdpFault list paths before it, this one path saves the
	 * handling results for both alarms and faults.
	 */
	public static final String API_ALARM_AND_FAULT = API_CHECK_BASE_URL+"/saveEdpAlarmAndFaultResults?";//保存报警和故障处理结果

	/**
	 * Already carries the query "?version=1", so more parameters need "&" in front: + "&id=7"
	 * gives ".../saveEnergyEvaluateResults?version=1&id=7". API_CHECK_SUBMIT_URL builds the same
	 * path with no query at all.
	 */
	public static final String API_POST_CHECK_RESULT_URL = API_CHECK_BASE_URL+"/saveEnergyEvaluateResults?version=1";//能效评估结果提交接口
	/**
	 * Same string as API_GET_ENERGY_CHECK_DATA. The two are separate fields, so editing this path
	 * leaves that one unchanged.
	 */
	public static final String API_CHECK_RESULT_URL = API_CHECK_BASE_URL+"/getEnergyEvaluateResults?";//能效评估结果获取接口
	/**
	 * Built on API_BASE_URL, unlike the check-result and ESPA paths around it.
	 */
	public static final String API_AUDITIN_SAVING_URL = API_BASE_URL+"/auditinEneSavingEval?";//节能评估
	/**
	 * Builds the "/getESPA_Question" path. The next two fields build the saveESPA_Answer and
	 * getESPA_Result paths on the same base.
	 */
	public static final String API_SAVE_EVALUATE_DATA = API_CHECK_BASE_URL+"/getESPA_Question?";//获取评估问题
	public static final String API_COMMIT_EVALUATE_ANSWER = API_CHECK_BASE_URL+"/saveESPA_Answer?";//提交评估答案
	public static final String API_EVALUATE_RESULT_DATA = API_CHECK_BASE_URL+"/getESPA_Result?";//获取评估结果

	/**
	 * The EMC group here (date-hour settings, saving submit, saving details, project list) all use
	 * API_CHECK_BASE_URL with a trailing "?".
	 */
	public static final String API_GET_EMCDATEHOUR_URL = API_CHECK_BASE_URL+"/getEMCDateHourSetting?";
	public static final String API_EMC_SAVING_URL = API_CHECK_BASE_URL+"/saveEMC_EnergySaving?";//能源托管节能提交接口
	public static final String API_GET_TRANSFORM_DETAILS_URL = API_CHECK_BASE_URL+"/getEMC_EnergySaving?";//能源托管节能详情获取接口
   public static final String API_ENERGY_TRANSFORM_PROJECT_DATA = API_CHECK_BASE_URL+"/getEmcEnergyManage?";//获取项目列表接口
	//工程中心
	public static final String API_PROJECT_CENTER_URL =API_CHECK_BASE_URL+"/projectCenter?";//工程中心列表数据接口
	public static final String API_GET_NOTICE_URL =API_CHECK_BASE_URL+"/getNotice?";//公告列表数据接口

	/**
	 * This field and the next two carry the same trailing note but build three different paths:
	 * getEdpAlbumGallery, projectSplitratio and enerSavingEvaluation.
	 */
	public static final String API_EDPALBUM_GALLERY_URL = API_CHECK_BASE_URL+"/getEdpAlbumGallery?";//点击公告项目时，进入详情页面接口
	public static final String API_EARN_SEP_URL = API_CHECK_BASE_URL+"/projectSplitratio?";//点击公告项目时，进入详情页面接口
	public static final String API_SAVING_EVALUA_URL = API_CHECK_BASE_URL+"/enerSavingEvaluation?";//点击公告项目时，进入详情页面接口

	/**
	 * The five earnings paths here differ only in the route name; each ends with "?" for appended
	 * parameters.
	 */
	public static final String API_MONTH_EARNINGS_URL = API_CHECK_BASE_URL+"/monProfitReport?";//托管收益月报表详情接口
	public static final String API_HISTROY_EARNINGS_URL = API_CHECK_BASE_URL+"/historyProfitBill?";//托管收益历史账单详情接口
	public static final String API_YEAR_EARNINGS_URL = API_CHECK_BASE_URL+"/yearProfitReport?";//托管收益年报表详情接口
	public static final String API_MY_EARNINGS_URL = API_CHECK_BASE_URL+"/myEarnings?";//托管方我的收益
	public static final String API_PRO_HISTROY_EARNINGS_URL = API_CHECK_BASE_URL+"/serHstProfitBill?";//服务公司收益管理历史账单

	/**
	 * getSmsDataAll, saveSmsDataPrivateData and getSmsDataPrivateData share the "SmsData" stem and
	 * differ in the get or save prefix and the All or PrivateData suffix.
	 */
	public static final String API_CUSTOM_MENU_URL = API_CHECK_BASE_URL+"/getSmsDataAll?";//获取自定义菜单列表数据
	public static final String API_SAVE_CUSTOM_MENU_URL = API_CHECK_BASE_URL+"/saveSmsDataPrivateData?";//保存自定义菜单设置接口
	public static final String API_DYNAMIC_MENU_URL = API_CHECK_BASE_URL+"/getSmsDataPrivateData?";//获取自定义菜单设置接口

	public static final String API_MESSAGE_CENTER_URL = API_CHECK_BASE_URL+"/news?";//消息中心数据获取接口

	/**
	 * Same path as API_DETAIL_JPUSH_DATA further down; the two fields hold equal values but are
	 * declared separately.
	 */
	public static final String API_ENERGY_DETAIL = API_CHECK_BASE_URL+"/detailJPushData?";//消息中心详情获取接口

	/**
	 * Ends in "os=Android&", already inside a query string, so the next parameter goes on with no
	 * separator: + "uid=3" gives ".../newsReloadManageCore?os=Android&uid=3". A leading "?" or "&"
	 * would add a stray separator.
	 */
	public static final String API_RELOAD_MANAGE_CORE = API_CHECK_BASE_URL+"/newsReloadManageCore?os=Android&";

	/**
	 * The version check lives on API_BASE_URL, while the device type, energy type and structure
	 * lookups after it use API_CHECK_BASE_URL.
	 */
	public static final String API_CHECK_VERSION_URL = API_BASE_URL + "/version?";
	public static final String API_ERDRWING_TYPE_METER = API_CHECK_BASE_URL + "/getedDeviceType?";
	public static final String API_ENERGY_TYPE_METER = API_CHECK_BASE_URL + "/getEnergyType?";
	public static final String API_GET_CLASS_DATA = API_CHECK_BASE_URL + "/getEdStructure?";
	public static final String API_DATA_GATEWAY_URL = API_CHECK_BASE_URL + "/getEdDeviceGateway?";
	public static final String API_GET_WASTE_INFO_URL = API_CHECK_BASE_URL + "/getEdpWasteSituation?";
	public static final String API_GET_DEVICE_MANAGER = API_CHECK_BASE_URL + "/getEdpEdsMange?";
	public static final String API_DEL_STRUCTURE_DATA = API_CHECK_BASE_URL + "/delEdStructure?";
	/**
	 * addEdStructure has no trailing "?", unlike the delete structure path just above it.
	 */
	public static final String API_ADD_ED_STRUCTURE = API_CHECK_BASE_URL + "/addEdStructure";
	public static final String API_SELECT_SYSTEM_URL = API_CHECK_BASE_URL + "/selectPoint?";
	public static final String API_GET_DEVICE_POINT = API_CHECK_BASE_URL + "/getRelationDevicePoint?";//关联设备点位对应获取的是类系下对应的系统列表
	/**
	 * This field and the next three use API_BASE_URL. API_GET_EDS_DEVICE_POINT_NEW and
	 * API_NAMEPLATE_INFO_URL_NEW both build the getDeviceCompanyDeviceInfo path, so they reach the
	 * same endpoint.
	 */
	public static final String API_GET_EDS_DEVICE_POINT = API_BASE_URL + "/getDeviceCompanyInfo?";//根据类系id获取设备信息
	public static final String API_GET_EDS_DEVICE_POINT_NEW = API_BASE_URL + "/getDeviceCompanyDeviceInfo?";//根据类系id获取设备信息
	public static final String API_NAMEPLATE_INFO_URL = API_BASE_URL + "/getDeviceInfoDetail?";//获取设备铭牌信息
	public static final String API_NAMEPLATE_INFO_URL_NEW = API_BASE_URL + "/getDeviceCompanyDeviceInfo?";//获取设备铭牌信息
	public static final String API_GET_EDS_PUMP_POINT = API_CHECK_BASE_URL + "/getAirPump?";//获取水泵系统设备点位
	public static final String API_GET_DEVICE_POINT_TEMPLATE = API_CHECK_BASE_URL + "/getDevicePoint?";//获取设备点位模板列表
	public static final String API_ADD_DEVICE_POINT = API_CHECK_BASE_URL + "/addDevicePoint?";//添加设备点位
	public static final String API_DEL_SUBENTRY_DATA = API_CHECK_BASE_URL + "/delDeviceSystem?";//删除设备系统
	public static final String API_DETAILS_LEASECOST_URL = API_CHECK_BASE_URL + "/detailsLeaseCost?";//获取订金详细列表数据接口
	public static final String API_LEASEDETAILS_COST_URL = API_CHECK_BASE_URL + "/leasedetailsLeaseCost?";//添加订金数据保存接口

	public static final String API_GET_SUBENTRY_DATA = API_CHECK_BASE_URL + "/getEdDeviceSystem?";//获取设备系统
	/**
	 * addDeviceSystem has no trailing "?", while the get and delete device system paths do.
	 */
	public static final String API_ADD_DEVICE_SYSTEM = API_CHECK_BASE_URL + "/addDeviceSystem";//添加设备系统
	public static final String API_GET_EBI_NATURE = API_CHECK_BASE_URL + "/getEbiNature?";//获取业态
	public static final String API_TRADE_TYPELIST = API_BASE_URL + "/tradeTypeList?";//获取所属行业
	/**
	 * The path "/COMPANYInfo" has no trailing "?" and keeps its capital letters; changing their
	 * case would give a different URL string.
	 */
	public static final String API_COMP_TYPE_URL = API_CHECK_BASE_URL + "/COMPANYInfo";//获取企业类型

	/**
	 * Project info, the area list and the two drawing paths use API_BASE_URL. The building paths
	 * between them use API_CHECK_BASE_URL, and of those editEdBuildingInfo and saveEdBuildingInfo
	 * have no "?".
	 */
	public static final String API_GET_PROJECT_INFO = API_BASE_URL + "/getProjectInfo?";//获取工程信息
	public static final String API_AREA_LIST = API_BASE_URL + "/areaList?";//获取区域列表
	public static final String API_UPDATE_BUILD_INFO = API_CHECK_BASE_URL + "/editEdBuildingInfo";//修改楼栋
	public static final String API_ADD_BUILD_INFO = API_CHECK_BASE_URL + "/saveEdBuildingInfo";//添加楼栋
	public static final String API_DELETE_BUILD_INFO = API_CHECK_BASE_URL + "/delEdBuildingInfo?";//删除楼栋
	public static final String API_BUILDING_LIST_URL = API_CHECK_BASE_URL + "/getEdBuildingInfo?";//获取楼栋列表
	public static final String API_BUILDING_INFO_URL = API_CHECK_BASE_URL + "/detailsEdBuildingInfo?";//获取楼栋信息
	public static final String API_GET_PROJECT_DRAWING = API_BASE_URL + "/getProjectDrawings?";//获取项目图纸
	public static final String API_GET_DRAWING_DETAIL = API_BASE_URL + "/getDrawingDetail?";//获取设备图纸详情

	public static final String API_PERMISSIONS_SETTING_INIT_URL = API_CHECK_BASE_URL + "/getServicePurview?";//权限设置页面初始化数据
	public static final String API_PARTICIPATION_MEMBER_URL = API_CHECK_BASE_URL + "/getServicePurviewWFL?";//可参与成员列表数据获取接口
	/**
	 * The path starts with a capital "S", unlike the two getServicePurview paths above it; the
	 * string must keep that exact case.
	 */
	public static final String API_SAVE_PERMIS_SETTING_URL = API_CHECK_BASE_URL + "/SaveServicePurview?";//权限设置信息提交接口

	/**
	 * The water reports use the phoWatCont stem and the energy reports below use phoEneCont. Each
	 * stem takes a Week, Month or Year suffix.
	 */
	public static final String API_MONTH_WATER_URL = API_CHECK_BASE_URL+"/phoWatContMonth?";//本月用水报表获取接口
	public static final String API_WEEK_WATER_URL = API_CHECK_BASE_URL+"/phoWatContWeek?";//本周用水报表获取接口
	public static final String API_YEAR_WATER_URL = API_CHECK_BASE_URL+"/phoWatContYear?";//本年用水报表获取接口


	public static final String API_THIS_MONTH_URL = API_CHECK_BASE_URL+"/phoEneContMonth?";//本月能耗报表获取接口
	public static final String API_CONT_WEEK_URL = API_CHECK_BASE_URL+"/phoEneContWeek?";//本周能耗报表获取接口
	public static final String API_THIS_YEAR_URL = API_CHECK_BASE_URL+"/phoEneContYear?";//本年能耗报表获取接口

	/**
	 * These five last-year report paths differ by Ele or Wat and by Pie or Line. The water pie
	 * path spells out "Water" instead of "Wat".
	 */
	public static final String API_MON_URE_ELE_URL = API_CHECK_BASE_URL+"/phoMonUreEle?";//去年用水用电报表获取接口
	public static final String API_MON_URE_WAT_URL = API_CHECK_BASE_URL+"/phoMonUreWat?";//去年自来水用电报表获取接口
	public static final String API_MON_URE_ELE_BAR_URL = API_CHECK_BASE_URL+"/phodayMonUreEleLine?";//去年用电一天报表获取接口
	public static final String API_MON_URE_WATER_URL = API_CHECK_BASE_URL+"/phoMonWaterUrePie?";//去年用水报表获取接口
	public static final String API_MON_URE_WATER_BAR_URL = API_CHECK_BASE_URL+"/phodayMonUreWatLine?";//去年用水报表获取接口

	public static final String API_TODAY_URE_ALL_URL = API_CHECK_BASE_URL+"/phoEnergyUseTodayAll?";//今日25小时用电用水报表获取接口
	public static final String API_TODAY_URE_ELE_URL = API_CHECK_BASE_URL+"/phoTodayUreEle?";//今日用电报表获取接口
	public static final String API_TODAY_URE_WATER_URL = API_CHECK_BASE_URL+"/phoTodayUreWat?";//今日用水报表获取接口
	public static final String API_ENERGY_TODAY_URL = API_CHECK_BASE_URL+"/phoServiceEneToday?";//今日能耗报表获取接口
	public static final String API_WEATHER_DATA_URL = API_CHECK_BASE_URL+"/getSysCompyWeather?";//获取天气数据

	public static final String API_METER_STATISTICS_URL = API_CHECK_BASE_URL+"/phoMeterStatistics?";//仪表统计接口
	public static final String API_GET_HISTORY_COPYING_URL = API_CHECK_BASE_URL+"/getHistoryCopying?";//历史抄表接口
	public static final String API_GET_HISTORY_COPYING_DETAIL = API_CHECK_BASE_URL+"/getHistoryCopyingDetail?";//获取历史抄表数据列表
	public static final String API_EDT_LIST_DATA = API_CHECK_BASE_URL+"/getEDA_EdtList?";//获取仪表列表
	/**
	 * API_HISTORY_DETAIL_URL and API_OPERATING_PARAM_URL build the same getEdPointParameterLog
	 * path. The save path after them differs only by its "save" prefix.
	 */
	public static final String API_HISTORY_INPUT_TIME_URL = API_CHECK_BASE_URL+"/getEdPointParameterDate?";//历史录入日期获取
	public static final String API_HISTORY_DETAIL_URL = API_CHECK_BASE_URL+"/getEdPointParameterLog?";//历史录入详情获取
	public static final String API_OPERATING_PARAM_URL = API_CHECK_BASE_URL+"/getEdPointParameterLog?";//获取运行参数记录历史
	public static final String API_SAVE_MANUAL_INPUT_PARAM_URL = API_CHECK_BASE_URL+"/saveEdPointParameterLog?";//保存手动录入的运行参数
	public static final String API_REPAIR_DETAIL_URL = API_CHECK_BASE_URL+"/detailsTenantsEstateRepair?";//租赁维修单详情
	/**
	 * Same date-then-log pattern as the parameter history pair above, but on the Patrol routes.
	 */
	public static final String API_XUNJIAN_HISTORY_INPUT_TIME_URL = API_CHECK_BASE_URL+"/getEdPointPatrolDate?";//巡检历史录入时间获取
	public static final String API_XUNJIAN_HISTORY_DETAIL_URL = API_CHECK_BASE_URL+"/getEdPointPatrolLog?";//巡检历史录入详情获取接口

	/**
	 * The control-area fields read areas, their categories and operating modes, then send the
	 * operation. The save-area path is declared separately below as API_SAVE_SELECTED_AREA.
	 */
	public static final String API_GET_AREA_URL =API_CHECK_BASE_URL+"/getContrlArea?";//获取区域接口
	public static final String API_GET_CONTROLAREA_DATA =API_CHECK_BASE_URL+"/getIntelligentControlMainInterface?";//获取区域对应类别列表接口
	public static final String API_GET_CONDITION_DATA =API_CHECK_BASE_URL+"/getEdpOperatingMode?";//根据系统获取运行位置和模式
	public static final String API_MODIFY_AREA_CONTROL = API_CHECK_BASE_URL+"/mdofiyContrlAreaOperation?";//控制区域接口
	public static final String API_DEL_GROUPSYS = API_CHECK_BASE_URL+"/delSysGroup?";//删除多级管理
	public static final String API_GETUSER_TYPE = API_CHECK_BASE_URL+"/getUserType?";//获取多级管理
	public static final String API_GET_CUSTOM_MODULE = API_CHECK_BASE_URL+"/getAllCustomOverview?";//获取模块数据
	public static final String API_SAVE_CUSTOM_MODULE = API_CHECK_BASE_URL+"/saveAllCustomOverview?";//保存模块设置
	public static final String API_GET_ORDER_MODULE = API_CHECK_BASE_URL+"/getCustomOverview?";//获取工单模块
	public static final String API_SAVE_SELECTED_AREA =API_CHECK_BASE_URL+"/saveControlArea?";//保存区域设置
	public static final String API_GETSYS_GROUP_SYS =API_CHECK_BASE_URL+"/getSysGroup?";//获取多级管理设置列表
	/**
	 * addSysGroup has no trailing "?", unlike the get and delete group paths.
	 */
	public static final String API_ADD_GROUP_SYS =API_CHECK_BASE_URL+"/addSysGroup";//添加多级管理
	public static final String API_GETMYCOMPY_USERS =API_CHECK_BASE_URL+"/getMycompyUsers?";//获取本公司用户
	/**
	 * The production equipment paths here cover listing, adding, details, templates and
	 * modification, all on API_CHECK_BASE_URL with a trailing "?".
	 */
	public static final String API_GET_PRODUCTION_EQUIPMENT_LIST = API_CHECK_BASE_URL+"/getProductionEquipment?";//获取生产设备数据
	public static final String API_ADD_PRODUCTION_EQUIPMENT =API_CHECK_BASE_URL+"/addEdProductionEquipment?";//添加生产设备
	public static final String API_GET_PARAMETER_DATA_URL = API_CHECK_BASE_URL+"/detailsProductionEquipment?";//获取参数信息
	public static final String API_GET_EQUIPMENT_TEMPLET_LIST = API_CHECK_BASE_URL+"/getEdProductionEquipmentTemplate?";//获取模板列表
	public static final String API_EQUIPMENT_DETAIL_URL = API_CHECK_BASE_URL+"/getProductionEquipmentDetails?";//获取生产设备详情
	public static final String API_GET_EQUIPMENT_TEMPLET_DETAIL = API_CHECK_BASE_URL+"/getEdProductionEquipmentTemplateDetails?";//获取模板详情
	public static final String API_SAVE_PRODUCTION_EQUIPMENT_TEMPLET = API_CHECK_BASE_URL+"/savaEdProductionEquipmentTemplate?";//保存生产设备模板
	public static final String API_MODIFY_PRODUCTION_EQUIPMENT = API_CHECK_BASE_URL+"/modifyEdProductionEquipment?";//修改生产设备
	/**
	 * "/getEdm_Parameter_Record" has no trailing "?", so appended parameters need one first.
	 */
	public static final String API_GET_CROSS_METER_HISTORY = API_CHECK_BASE_URL+"/getEdm_Parameter_Record";//抄表历史
	public static final String API_GET_ENERGY_USAGE_DETAIL = API_CHECK_BASE_URL+"/getDateEnergyUsage?";//获取能源详细用跟交叉事件抄表历史任务
	public static final String API_GET_GATEWAY_FAULT_DETAIL = API_CHECK_BASE_URL+"/getEdgFaultAlarmDetails?";//获取网关故障信息
	public static final String API_MODIFY_PATROL_TABLE = API_CHECK_BASE_URL+"/modifyPatrolRelation?";//修改巡检表单
	public static final String API_SAVE_REPAIR_ORDER =API_CHECK_BASE_URL+"/saveEdpFault?";//保存报修数据
	public static final String API_SAVE_ALARM_HEADER_URL = API_CHECK_BASE_URL+"/modifyEdpAlarmSuId?";//保存报警头
	public static final String API_SAVE_FAULT_HEADER_URL = API_CHECK_BASE_URL+"/modifyEdpFaultSuId?";//保存故障头
	public static final String API_PRODUCT_EQUIPMENT_DATE = API_CHECK_BASE_URL+"/getEdProductionEquipmentDateReport?";//获取能耗统计模块的生产设备运行时间
	/**
	 * Getting and modifying personal info use API_BASE_URL. The team and member paths after them
	 * use API_CHECK_BASE_URL, and addGroupUser has no "?".
	 */
	public static final  String API_MODIFY_PERSON_INFO = API_BASE_URL+"/modifyPersonInfo?";//修改个人信息
	public static final  String API_GET_PERSON_INFO = API_BASE_URL+"/getPersonInfo?";//获取个人信息
	public static final  String API_TEAM_STAFF_INFO = API_CHECK_BASE_URL+"/getTeamAndMember?";//团队成员列表
	public static final  String API_ADD_GROUP_USER = API_CHECK_BASE_URL+"/addGroupUser";//添加成员
	public static final  String API_DEL_GROUPUSER = API_CHECK_BASE_URL+"/delGroupUser?";//删除成员/团队
	public static final  String API_DETAILS_GROUPUSER_METER = API_CHECK_BASE_URL+"/detailsGroupUser?";//根据ID获取仪表信息
	public static final  String API_SEACH_GROUPORUSER = API_CHECK_BASE_URL+"/seachGroupOrUser?";//搜索团队成员
	public static final  String API_ADD_PUMP_URL = API_CHECK_BASE_URL+"/addEdAirPump?";//保存水泵运行信息
	public static final  String API_PUMP_DETAIL_URL = API_CHECK_BASE_URL+"/getAirPumpDetails?";//获取水泵详情
	public static final  String API_MODIFY_PUMP_URL = API_CHECK_BASE_URL+"/modifyEdAirPump?";//修改水泵详情
	public static final  String API_DEL_DEVICEPOINT_DATA = API_CHECK_BASE_URL+"/delDevicePoint?";//删除巡检设备点位
	public static final  String API_PATROL_TABLE_DETAIL = API_CHECK_BASE_URL+"/getEdpPatrolTablesDetails?";//获取巡检表单详情
	public static final  String API_GET_PATROL_TABLE_URL = API_CHECK_BASE_URL+"/getNowPatrolRelation?";//巡检表单添加和修改巡检
	public static final  String API_TEAM_MEMBER_METER = API_CHECK_BASE_URL+"/getRelationTeamAndMember?";//获取关联的团队成员
	public static final  String API_STRUCT_DEVICE_METER = API_CHECK_BASE_URL+"/getRelationEdStructure?";//根据所选设备，获取关联设备
	/**
	 * This path, getEdtId_ThanGroupDataDate, is also built by API_HISTORY_DATA and
	 * API_GET_TOTAL_CROSS_CAPACITY_DATA. All three fields hold equal strings.
	 */
	public static final  String API_ENERGY_SPECIFIED_TIME_DATA = API_CHECK_BASE_URL+"/getEdtId_ThanGroupDataDate?";//根据z时间和季度，获取指定年份或季度的数据
	public static final  String API_ENERGY_WEEK_DATA = API_CHECK_BASE_URL+"/getEdtId_ThanWeekDataDate?";//根据z时间和季度，获取本周同期比的数据数据
	public static final  String API_HISTORY_DATA = API_CHECK_BASE_URL+"/getEdtId_ThanGroupDataDate?";//获取历史同期比数据
	public static final  String API_THAN_DATA_DATE = API_CHECK_BASE_URL+"/getEdtId_ThanDataDate?";//获取同期比数据
	public static final  String API_GET_DEVICE_METER = API_CHECK_BASE_URL+"/getDeviceMeter?";//获取仪表列表
	public static final  String API_DELETE_REPAIR_URL = API_CHECK_BASE_URL+"/delTenantsEstateRepair?";//删除租赁报修数据
	public static final  String API_GET_METER_HISTORY_DATA = API_CHECK_BASE_URL+"/getRealTimeLogAllType?";//根据仪表id获取历史抄表列表
	public static final  String API_GET_METER_HISTORY_DETAIL = API_CHECK_BASE_URL+"/getRealTimeLogAllTypeDetails?";//获取历史抄表详情
	public static final  String API_ADD_DEVICE_METER = API_CHECK_BASE_URL+"/addDeviceMeter?";//添加仪表
	/**
	 * Same path as API_GETEDA_ELERELATION_DATA further down.
	 */
	public static final  String API_GET_CAPACITY_DETAIL = API_CHECK_BASE_URL+"/getEDA_RelationData?";//根据类型获取能效详情
	/**
	 * Deleting a meter uses API_BASE_URL, while the add and detail meter paths around it use
	 * API_CHECK_BASE_URL.
	 */
	public static final  String API_DEL_DEVICE_METER = API_BASE_URL+"/delDeviceMeter?";//删除仪表
	public static final  String API_DEATIL_DEVICE_METER = API_CHECK_BASE_URL+"/detailsDeviceMeter?";//获取仪表详情
	public static final  String API_MADE_DEVICE_METER = API_CHECK_BASE_URL+"/getMaDeDeviceMeter?";//获取厂商列表
	public static final  String API_METER_LEVEL_METER = API_CHECK_BASE_URL+"/getDeviceMeterLevel?";//获取仪表的级别
	public static final  String API_RELEDT_AREA_METER = API_CHECK_BASE_URL+"/getRelEdtEleArea?";//获取与仪表关联的区域列表
	public static final  String API_RELEDT_ELE_METER = API_CHECK_BASE_URL+"/getRelEdtEleMeter?";//获取与仪表关联的仪表列表
	public static final  String API_RELEDT_ELEEDS_METER = API_CHECK_BASE_URL+"/getRelEdtEleEds?";//获取与仪表关联的设备点位列表
	/**
	 * The equipment group and pump group paths pair an add route with a get route, both ending in
	 * "Tag?".
	 */
	public static final  String API_ADD_EQUIPMENT_GROUP = API_CHECK_BASE_URL+"/addEdProductionEquipmentTag?";//添加设备组
	public static final  String API_GET_EQUIPMENT_GROUP = API_CHECK_BASE_URL+"/getEdProductionEquipmentTag?";//获取设备组
	public static final  String API_GET_PUMP_GROUP = API_CHECK_BASE_URL+"/getEdAirPumpTag?";//获取水泵组
	public static final  String API_ADD_PUMP_GROUP = API_CHECK_BASE_URL+"/addEdAirPumpTag?";//添加水泵组
	public static final  String API_ADD_GATEWAY_URL = API_CHECK_BASE_URL+"/saveEdDeviceGateway?";//添加网关
	public static final  String API_DELETE_GATEWAY_URL = API_CHECK_BASE_URL+"/delEdDeviceGateway?";//删除网关
	public static final  String API_MODIFY_GATEWAY_URL = API_CHECK_BASE_URL+"/modifyEdDeviceGateway?";//修改网关
	public static final  String API_DETAIL_JPUSH_DATA = API_CHECK_BASE_URL+"/detailJPushData?";//推送消息详情
	public static final  String API_GET_JPUSH_DATA = API_CHECK_BASE_URL+"/getJPushData?";//推送消息列表
	/**
	 * Built on API_BASE_URL, unlike the push message and billing paths around it.
	 */
	public static final  String API_DEVICE_PARAMETER_HISTORY = API_BASE_URL+"/getDeviceParameterRecord?";//设备参数历史记录
	public static final  String API_DELETE_COLLECT_FEES_URL = API_CHECK_BASE_URL+"/delEnergyBilling?";//删除抄表
	public static final  String API_ADD_COLLECT_FEES_URL = API_CHECK_BASE_URL+"/saveEnergyBilling?";//添加抄表
	public static final  String API_COLLECT_FEES_URL = API_CHECK_BASE_URL+"/getEnergyBilling?";//获取抄表数据
	public static final  String API_BILLING_DETAIL_URL = API_CHECK_BASE_URL+"/getEnergyBillingDetail?";//获取抄表详情
	public static final  String API_LAND_DEVICELEASE_URL = API_CHECK_BASE_URL+"/getLandlord_DeviceLease?";//设备租赁中租客详情单拍摄缴费项目选择租客和付款方式 接口
	public static final  String API_TENANTS_GENERATE_BILL_URL = API_CHECK_BASE_URL+"/TenantsGenerateBill?";//生成租客账单
	/**
	 * Message data and message type use API_BASE_URL. The pending-payment message path after them
	 * uses API_CHECK_BASE_URL.
	 */
	public static final  String API_MESSAGE_DATA_URL = API_BASE_URL+"/getMessageData?";//获取消息数据列表
	public static final  String API_MESSAGE_TYPE_URL = API_BASE_URL+"/getMessageType?";//获取消息类型
	public static final  String API_MESSAGE_PENDING_URL = API_CHECK_BASE_URL+"/getMessagePendingConfirmPaid?";//获取待确认收款消息
	public static final  String API_CONFIRM_PAYMENT_URL = API_CHECK_BASE_URL+"/tenantsLeasePaymentHandle?";//业主确认收款
	/**
	 * The path starts with a capital "L", and the string must keep that case.
	 */
	public static final  String API_PAYMENT_HANDLE_URL = API_CHECK_BASE_URL+"/LeasePaymentHandle?";//业主租赁付款处理(付款,撤回,删除)详情页
	public static final  String API_ADD_CHARGING_ITEMS_URL = API_CHECK_BASE_URL+"/saveEDLeasePayService?";//租赁设备中收费项目添加
	public static final  String API_CHARGING_ITEMS_URL = API_CHECK_BASE_URL+"/getEDLeasePayService?";//租赁设备中收费项目
	public static final  String API_MODIFY_CHARGING_ITEMS_URL = API_CHECK_BASE_URL+"/modifyEDLeasePayService?";//租赁设备中收费项目修改
	public static final  String API_DELETE_CHARGING_ITEMS_URL = API_CHECK_BASE_URL+"/delEDLeasePayService?";//租赁设备中收费项目删除
	public static final  String API_GET_CONTROL_OPERATION_RECORD = API_CHECK_BASE_URL+"/getedpControlHandleLog?";//控制操作记录
	/**
	 * Same path as API_GETEDA_RELATIONANDDATE_DATA. The next field builds the same path as
	 * API_HISTORY_DATA.
	 */
	public static final  String API_GET_CROSS_CAPACITY_DATA = API_CHECK_BASE_URL+"/getEDA_RelationAndDateData?";//交叉事件，基于水电气关联数据
	public static final  String API_GET_TOTAL_CROSS_CAPACITY_DATA = API_CHECK_BASE_URL+"/getEdtId_ThanGroupDataDate?";//交叉事件，基于水电气的总数据
	public static final  String API_GET_DIAGNOSTIC_DATA = API_CHECK_BASE_URL+"/getEdpDiagnoseWaster?";//交叉事件，基于水电气的分析诊断
	/**
	 * Same string as API_CHECK_RESULT_URL.
	 */
	public static final  String API_GET_ENERGY_CHECK_DATA = API_CHECK_BASE_URL+"/getEnergyEvaluateResults?";//获取能效点检数据

	/**
	 * The control pattern paths read the animation data, then change the panel lock, the pattern
	 * state or the pattern operation, or save a pattern.
	 */
	public static final  String API_CONTRL_PANTTER_DATA = API_CHECK_BASE_URL+"/getContrlPantternDetails?";//获取控制方案动画数据
	public static final  String API_PANEL_LOCK_DATA  = API_CHECK_BASE_URL+"/modifyContrlPanelLock?";//根据仪表id和系数修改借口
	public static final  String API_PATTERN_STATE_DATA  = API_CHECK_BASE_URL+"/modifyContrlPatternState?";//根据当前禁用状态传入相反的值接口
	public static final  String API_PATTERN_OPERATION_DATA  = API_CHECK_BASE_URL+"/modifyContrlPatternOperation?";//根据当前状态传入相应的值接口
	public static final  String API_SAVE_PATTERN = API_CHECK_BASE_URL+"/saveContrlPattern?";//保存控制方案接口

	/**
	 * Device point meter data uses API_BASE_URL. The newer detail path on the next line uses
	 * API_CHECK_BASE_URL.
	 */
	public static final  String API_DEVICE_DETAIL_URL = API_BASE_URL+"/getDevicePointMeterData?";//设备点位详情数据
	public static final  String API_EDDEVICE_POINT_DATA = API_CHECK_BASE_URL+"/getDetailEdDevicePoint?";//设备点位详情新
	/**
	 * The call-date path is on API_CHECK_BASE_URL, while API_CALL_SUBMIT further down is on
	 * API_BASE_URL with no trailing "?".
	 */
	public static final  String API_GET_CALL_DATE = API_CHECK_BASE_URL+"/getCallDate?";//设备点位召测
	public static final  String API_DEVICE_EXCERPTION = API_CHECK_BASE_URL+"/getDeviceExcerptionData?";//异常仪表数据
	public static final  String API_EDT_EXCERPTION_METER = API_CHECK_BASE_URL+"/getEdtExcerption?";//传递混合设备id用于获取仪表数据和相关数据列表
	/**
	 * insertExcerptionData and saveExcerptionData are separate paths; the copying init path loads
	 * data for the same page.
	 */
	public static final  String API_INSERT_EXCERPTIONDATA = API_CHECK_BASE_URL+"/insertExcerptionData?";//补抄
	public static final  String API_GETEDA_ELERELATION_DATA = API_CHECK_BASE_URL+"/getEDA_RelationData?";//获取能效页面全部数据
	public static final  String API_GETEDA_RELATIONANDDATE_DATA = API_CHECK_BASE_URL+"/getEDA_RelationAndDateData?";//获取能效页面全部数据
	public static final  String API_RELATION_TABLE_DATA = API_CHECK_BASE_URL+"/getEDA_RelationTableData?";//获取能效关联表格数据
	public static final  String API_WEEK_RELATION_DATA = API_CHECK_BASE_URL+"/getEDA_WeekRelationData?";//获取能效本周关联数据
	public static final  String API_GETED_EXCERPTIONDATE = API_CHECK_BASE_URL+"/getEdExcerptionDate?";//当按照时分查完数据  再按照日查询时查询接口
	public static final  String API_COPYING_INIT_DATA = API_CHECK_BASE_URL+"/getCopyingInitData?";//点击补抄页面时加载数据
	public static final  String API_SAVE_COPYING_DATA = API_CHECK_BASE_URL+"/saveExcerptionData?";//保存补抄信息
	public static final  String API_GETHISTORY_INPUT = API_CHECK_BASE_URL+"/getHistoryInput?";//获取历史录入的数据
	public static final  String API_SAVEHISTORY_INPUT = API_CHECK_BASE_URL+"/saveHistoryInput?";//保存手动录入历史
	public static final  String API_SAVE_NEW_LEASE_URL = API_CHECK_BASE_URL+"/addDeviceLease?";//新租赁添加
	public static final  String API_LEASE_MANAGER_URL = API_CHECK_BASE_URL+"/getDeviceLease?";//获取租赁列表
	/**
	 * LeaseMSMCallPay and EMCConfirm start with capital letters, and the strings must keep that
	 * case.
	 */
	public static final  String API_MSM_CALLPAY_URL = API_CHECK_BASE_URL+"/LeaseMSMCallPay?";//一键缴费
	public static final  String API_CONFIRM_TEST_RESULT = API_CHECK_BASE_URL+"/EMCConfirm?";//测试数据确认
	public static final  String API_UPDATE_LEASE_DATA = API_CHECK_BASE_URL+"/modifyDeviceLease?";//修改租赁信息
	public static final  String API_DELETE_LEASE_DATA = API_CHECK_BASE_URL+"/delDeviceLease?";//删除租赁信息
	public static final  String API_LEASE_IMAGE_URL = API_CHECK_BASE_URL+"/modifyDeviceLeaseImage?";//保存租赁凭证信息
	public static final  String API_LEASE_JOINTOP_URL = API_CHECK_BASE_URL+"/modifyLeaseJoinTop?";//修改租赁置顶
	public static final  String API_LEASEUSE_ENERGYTOP_URL = API_CHECK_BASE_URL+"/getLeaseUseEnergyTop?";//获取租户用能排行
	public static final  String API_INIT_FREQUENCY_URL = API_CHECK_BASE_URL+"/getLeaseBend?";//获取租赁缴费频率
	public static final  String API_SAVE_FREQUENCY_URL = API_CHECK_BASE_URL+"/modifyLeaseBend?";//保存租赁缴费频率
	public static final  String API_UNPAID_DETAIL_URL = API_CHECK_BASE_URL+"/detailsLeaseUnPaid?";//未缴费账单详情
	/**
	 * Same path as API_POST_CHECK_RESULT_URL but with no query and no "?", so parameters appended
	 * here need their own "?".
	 */
	public static final  String API_CHECK_SUBMIT_URL = API_CHECK_BASE_URL+"/saveEnergyEvaluateResults";//点检提交接口
	/**
	 * No trailing "?", so any query must start with one.
	 */
	public static final  String API_ABOUT_US_URL = API_CHECK_BASE_URL+"/aboutUs";
	public static final  String API_CALL_SUBMIT = API_BASE_URL+"/callSubmit";//召测
	/**
	 * The boot strategy group has get, save, modify, delete, enable, log, template and import
	 * paths. The patrol and maintain groups below follow a similar set.
	 */
	public static final  String API_MODIFY_STRATEGY_STATE_URL = API_CHECK_BASE_URL + "/modifyBootStrategyEnable?";//开关机策略启用/禁用
	public static final  String API_MODIFY_STRATEGY_URL = API_CHECK_BASE_URL + "/modifyBootStrategy?";//修改开关机策略
	public static final  String API_ADD_STRATEGY_URL = API_CHECK_BASE_URL + "/saveBootStrategy?";//添加开关机策略
	public static final  String API_GET_BOOT_STRATEGY_LIST = API_CHECK_BASE_URL + "/getBootStrategy?";//获取开关机策略
	public static final  String API_DELETE_STRATEGY_URL = API_CHECK_BASE_URL + "/delBootStrategy?";//删除开关机策略
	public static final  String API_GET_ROOT_TIME_LIST = API_CHECK_BASE_URL + "/getBootStrategyLog?";//获取开关机策略日志
	public static final  String API_SAVE_BOOT_STATE = API_CHECK_BASE_URL + "/saveBootStrategyLog?";//保存开关机策略日志
	public static final  String API_STRATEGY_TEMPLET_LIST = API_CHECK_BASE_URL + "/getBootStrategyTemplate?";//获取开关机策略模板列表
	public static final  String API_SAVE_STRATEGY_TEMPLET = API_CHECK_BASE_URL + "/saveBootStrategyTemplate?";//保存开关机策略模板
	/**
	 * The field is named as a get, but its path is saveImportBootStrategy. The matching patrol and
	 * maintain template fields below also build saveImport paths.
	 */
	public static final  String API_GET_STRATEGY_TEMPLET = API_CHECK_BASE_URL + "/saveImportBootStrategy?";//导入开关机策略模板

	public static final  String API_MODIFY_PATROL_STRATEGY_URL = API_CHECK_BASE_URL + "/modifyPatrolStrategy?";//修改巡检策略
	public static final  String API_DELETE_PATROL_STRATEGY_URL = API_CHECK_BASE_URL + "/delPatrolStrategy?";//删除巡检策略
	public static final  String API_SAVE_PATROL_STRATEGY_URL = API_CHECK_BASE_URL + "/savePatrolStrategy?";//添加巡检策略
	public static final  String API_GET_PATROL_STRATEGY_LIST = API_CHECK_BASE_URL + "/getPatrolStrategy?";//获取巡检策略
	public static final  String API_PATROL_STRATEGY_TEMPLET_LIST = API_CHECK_BASE_URL + "/getPatrolStrategyTemplate?";//获取设备巡检点位模板
	public static final  String API_GET_PATROL_STRATEGY_TEMPLET = API_CHECK_BASE_URL + "/saveImportPatrolStrategy?";//导入巡检点位模板
	public static final  String API_SAVE_PATROL_STRATEGY_TEMPLET = API_CHECK_BASE_URL + "/savePatrolStrategyTemplate?";//保存巡检模板
	/**
	 * Builds the savePatrolExplainInput path, which is separate from the savePatrolInput path
	 * further down.
	 */
	public static final  String API_SAVE_RUN_CONDITION = API_CHECK_BASE_URL + "/savePatrolExplainInput?";
	public static final  String API_SAVE_PATROL_LOG = API_CHECK_BASE_URL + "/savePatrolStrategyLog?";//保存巡检历史
	public static final  String API_PATROL_STRATEGY_LOG = API_CHECK_BASE_URL + "/getPatrolStrategyLog?";//获取巡检策略日志
	/**
	 * Ignoring a log entry goes through a modify path ending in "LogIgnore". The maintain group
	 * below has its own matching route.
	 */
	public static final  String API_PATROL_IGNORE_LOG = API_CHECK_BASE_URL + "/modifyPatrolStrategyLogIgnore?";//忽略巡检策略日志
	public static final  String API_SAVE_MAINTAIN_STRATEGY_URL = API_CHECK_BASE_URL + "/saveMaintainStrategy?";//添加保养策略
	public static final  String API_GET_MAINTAIN_STRATEGY_LIST = API_CHECK_BASE_URL + "/getMaintainStrategy?";//获取保养策略
	public static final  String API_SAVE_MAINTAIN_LOG = API_CHECK_BASE_URL + "/saveMaintainStrategyLog?";//保存保养历史
	public static final  String API_MAINTAIN_STRATEGY_LOG = API_CHECK_BASE_URL + "/getMaintainStrategyLog?";//获取保养策略日志
	public static final  String API_MAINTAIN_IGNORE_LOG = API_CHECK_BASE_URL + "/modifyMaintainStrategyLogIgnore?";//忽略保养策略日志
	public static final  String API_DELETE_MAINTAIN_STRATEGY_URL = API_CHECK_BASE_URL + "/delMaintainStrategy?";//删除保养策略
	public static final  String API_MODIFY_MAINTAIN_STRATEGY_URL = API_CHECK_BASE_URL + "/modifyMaintainStrategy?";//修改保养策略
	public static final  String API_MAINTAIN_STRATEGY_TEMPLET_LIST = API_CHECK_BASE_URL + "/getMaintainStrategyTemplate?";//获取保养策略模板
	public static final  String API_GET_MAINTAIN_STRATEGY_TEMPLET = API_CHECK_BASE_URL + "/saveImportMaintainStrategy?";//保养策略模板导入
	public static final  String API_SAVE_MAINTAIN_STRATEGY_TEMPLET = API_CHECK_BASE_URL + "/saveMaintainStrategyTemplate?";//保存保养策略模板导入


	/**
	 * Adding a patrol form and saving patrol input use API_CHECK_BASE_URL, next to the patrol
	 * strategy paths above.
	 */
	public static final  String API_ADD_PATROL_TABLE = API_CHECK_BASE_URL+"/addPatrolRelation?";//添加巡检表单
	public static final  String API_SAVE_PATROL_INPUT = API_CHECK_BASE_URL+"/savePatrolInput?";//保存巡检历史记录录入接口

	/**
	 * These service centre report paths use API_BASE_URL, except the excerption report, which uses
	 * API_CHECK_BASE_URL.
	 */
	public static final  String API_GET_PATROL_REPORT = API_BASE_URL+"/getInspectionReport?";//服务中心获取巡检报告
	public static final  String API_GET_MAINTAIN_DATA = API_BASE_URL+"/getMaintenanceFile?";//服务中心获取保养数据
	public static final  String API_GET_MAINTAIN_DETAIL = API_BASE_URL+"/getMaintenanceDetail?";//服务中心获取保养详情
	public static final  String API_GET_EXCERPTION_REPORT = API_CHECK_BASE_URL+"/getExcerptionReport?";//服务中心获取抄表日报数据
	public static final  String API_GET_EMERGENCY_REPORT = API_BASE_URL+"/getEmergencyReport?";//服务中心获取应急报告数据
	public static final  String API_GET_OPERATION_DATA = API_BASE_URL+"/getOperationStatistics?";//服务中心获取运行统计数据

	public static final  String API_GET_FENGGUPING_DATA = API_CHECK_BASE_URL+"/getFengguping?";//获取丰谷峪本月用电数据
	public static final  String API_GET_FENGGUPING_DETAIL_DATA = API_CHECK_BASE_URL+"/getFenggupingDetails?";//获取丰谷峪本月用电详情数据

	public static final  String API_MODIFY_PATROL_INPUT = API_CHECK_BASE_URL+"/modifyPatrolInput?";//修改巡检录入

	/**
	 * Paired with API_PATROL_DEVICES_DETAILS. One builds the getNowPatrolRelationItem path and the
	 * other builds getNowEDPointPatrolLog.
	 */
	public static final  String API_GET_PATROL_TABLE_DEVICES = API_CHECK_BASE_URL+"/getNowPatrolRelationItem?";//显示巡检记录输入和下一步按钮
	public static final  String API_PATROL_DEVICES_DETAILS = API_CHECK_BASE_URL+"/getNowEDPointPatrolLog?";//获取巡检设备详情
	public static final  String API_COMMENT_REPAIR_URL = API_CHECK_BASE_URL+"/commentEstateRepair?";//评价报修
	/**
	 * Same path as API_RELEDT_ELE_METER. Both fields hold the getRelEdtEleMeter string.
	 */
	public static final  String API_RELEDT_ALL_METER = API_CHECK_BASE_URL+"/getRelEdtEleMeter?";//获取与仪表关联的仪表列表
	public static final  String API_SYSTEM_DEVICE_METER = API_CHECK_BASE_URL+"/getRelationDeviceSystem?";//删除组件获取的仪表信息

	/**
	 * The pump template list, detail and save paths parallel the production equipment template
	 * paths above.
	 */
	public static final  String API_GET_PUMP_TEMPLET = API_CHECK_BASE_URL+"/getedAirPumpTemplate?";//获取泵房系统模板
	public static final  String API_GET_TEMPLET_DETAIL = API_CHECK_BASE_URL+"/getedAirPumpTemplateDetails?";//获取泵房系统详情
	public static final  String API_SAVE_PUMP_TEMPLET = API_CHECK_BASE_URL+"/savaEdAirPumpTemplate?";//泵房保存模板信息
	public static final  String API_CANCEL_TEST_URL = API_CHECK_BASE_URL+"/cancelEMCDate?";//取消测试
	/**
	 * The tenant repair and complaint paths here share the TenantsEstate stem and differ by the
	 * save, get, state or details prefix.
	 */
	public static final  String API_SAVE_TENANTS_REPAIR_URL = API_CHECK_BASE_URL+"/saveTenantsEstateRepair?";//保存租赁报修单
	public static final  String API_TENANTS_LEASEREPAIR_URL = API_CHECK_BASE_URL+"/getTenantsEstateRepair?";//获取租赁报修列表数据
	public static final  String API_DISPOSE_REPAIR_URL = API_CHECK_BASE_URL+"/stateTenantsEstateRepair?";//处理租赁报修
	public static final  String API_SAVE_COMPLAINT_STATE_URL = API_CHECK_BASE_URL+"/stateTenantsEstateComplain?";//处理投诉
	public static final  String API_COMPLAINT_CENTER_DATA_URL = API_CHECK_BASE_URL+"/getTenantsEstateComplain?";//获取投诉报修列表数据
	public static final  String API_COMPLAINT_CENTER_DETAILS_URL = API_CHECK_BASE_URL+"/detailsTenantsEstateComplain?";//获取投诉详情列表数据
	public static final  String API_TENANTS_REPAIRTYPE_URL = API_CHECK_BASE_URL+"/getTenantsLeaseRepairType?";//获取租赁报修类型
	public static final  String API_MANAGE_DELETE_SERVICE_URL = API_CHECK_BASE_URL+"/delSysManageService?";//删除运维人员服务项目
	public static final  String API_MANAGE_ADD_SERVICE_URL = API_CHECK_BASE_URL+"/modifySysManageService?";//添加运维人员服务项目
	/**
	 * The unpaid and history lease bill paths both use API_CHECK_BASE_URL with a trailing "?".
	 */
	public static final  String API_GETLEASE_UNPAID_URL = API_CHECK_BASE_URL+"/getLeaseUnPaid?";//管家托管收益未到账账单
	public static final  String API_HISTORY_PAY_URL = API_CHECK_BASE_URL+"/getLeaseHistoryPay?";//管家托管收益历史账单
	public static final  String API_GET_FAULT_DETAIL = API_CHECK_BASE_URL+"/getEdpFaultAlarmDetails?";//获取故障详情数据

	public static final  String API_USE_ELECT_PIE_URL = API_CHECK_BASE_URL+"/phodayMonUreElePie?";//用电自定义饼状图
	public static final  String API_FAULT_DEVICE_METER = API_CHECK_BASE_URL+"/getFaultDeviceMeter?";//获取故障设备关联仪表
	public static final  String API_GET_PATROL_HISTORY = API_CHECK_BASE_URL+"/getHistoryPatrolStrategyLog?";//获取巡检历史
	/**
	 * The only constant built on API_WEB_BASE_URL, with a deeper "/api/file/upload/base64" path
	 * ending in "?". For example, + "t=1" gives ".../api/file/upload/base64?t=1".
	 */
	public static final  String API_IMAGE_UPLOAD_URL = API_WEB_BASE_URL+"/api/file/upload/base64?";//图片上传

	/**
	 * Alarm data, remote control and the control password check use API_BASE_URL. The control log
	 * after them uses API_CHECK_BASE_URL.
	 */
	public static final  String API_GET_ALARM_DATA = API_BASE_URL+"/getAlarm?";//获取报警数据
	public static final  String API_REMOTE_CONTROL = API_BASE_URL+"/setDeviceControl?";//远程控制
	public static final  String API_POST_CONTROL_PWD = API_BASE_URL+"/checkPwd?";//远程控制密码校验
	/**
	 * Builds the edpControlHandleLog path, which differs from the getedpControlHandleLog path of
	 * API_GET_CONTROL_OPERATION_RECORD.
	 */
	public static final  String API_CONTROL_HANDLE_URL = API_CHECK_BASE_URL+"/edpControlHandleLog?";//远程控制记录

}
