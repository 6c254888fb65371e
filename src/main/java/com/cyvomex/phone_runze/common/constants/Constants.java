/*
 * Holds app-wide shared values: request and result codes for screen navigation, keys for Intent
 * extras, fixed option lists, color palettes, and a few mutable flags that screens read and write
 * directly. Most fields are public static but not final, so any code can reassign them at runtime,
 * and every later reader sees the change. The lists are mutable ArrayLists that static initializer
 * blocks fill once, when the class is first loaded. getSessionId is the only method. It reads the
 * stored session id from the preference file named in SharePreConstant rather than caching it in a
 * field here.
 */
package com.cyvomex.phone_runze.common.constants;

import com.cyjh.util.SharepreferenceUtil;
import com.cyvomex.phone_runze.common.app.Global;
import com.cyvomex.phone_runze.server.point.beens.NameplateInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Constants {

    /**
     * These are not final, so unlike the final codes below they are read at runtime rather than
     * inlined into callers. Any assignment elsewhere changes the value for every later reader.
     */
    public static int API_VERSION = 1;
    public static int CYVOMEX_DB_VERSION = 6;

    /**
     * Value 1 is also used by WHAT_CHECK_NEXT_ITEM and PHOTO_REQUEST_CAMERA. Value 2 is also used
     * by WHAT_SHOW_SCORE and PHOTO_REQUEST_GALLERY. A handler that compares by value alone cannot
     * tell these codes apart.
     */
    public static final int REQUSET = 1;// 请求
    public static final int RESULTCODE = 2;// 回执
    public static final int RESULT_CODE_3 = 3;// 回执
    public static final int RESULT_CODE_4 = 4;// 回执

    /**
     * These are message identifiers, distinct from each other but not from the request and result
     * codes above.
     */
    public static final int WHAT_CHECK_NEXT_ITEM = 1;// 去往下一个条目
    public static final int WHAT_SHOW_SCORE = 2;// 显示分数


    // UI之间跳转的请求码
    public static final int REQUSET_CODE = 100;

    /**
     * The values in this block, from 5 to 21, are all distinct, so each one identifies a single
     * flow. REQUSET_CODE (100) sits outside this range.
     */
    public static final int CHOOSE_PUMP_GROUP_REQUESTCODE = 12;
    public static final int PUMP_GROUP_RESULTCODE = 5;

    public static final int PUMP_RELATED_ITEMS = 8;
    public static final int PUMP_RELATED_METER = 9;

    public static final int ADD_KEY_POINT_REQUESTCODE = 11;

    public static final int ADD_BOOT_STRATEGY_REQUESTCODE = 14;
    public static final int STRATEGY_TEMPLET_RESULTCODE = 13;
    public static final int EQUIPMENT_RELATED_ITEMS = 19;
    public static final int EQUIPMENT_RELATED_METER = 20;
    public static final int TABLE_RELATED_DEVICE = 21;

    public static final int BOOT_STRATEGY_RESULTCODE = 18;
    public static final int ADD_MAINTAIN_STRATEGY_REQUESTCODE = 15;
    public static final int ADD_PATROL_STRATEGY_REQUESTCODE = 16;
    public static final int GET_STRATEGY_TEMPLET_REQUESTCODE = 17;

    /**
     * 启动相机的请求码
     */
    public static final int PHOTO_REQUEST_CAMERA = 1;

    /**
     * 启动相册的请求码
     */
    public static final int PHOTO_REQUEST_GALLERY = 2;

    /**
     * 截取图片请求码
     */
    public static final int PHOTO_REQUEST_CUT = 3;

    /**
     * jpg图片名称
     */
    public static final String PHOTO_FILE_NAME = "temp_photo.jpg";

    /**
     * png图片名称
     */
    public static final String PHOTO_PNG_FILE_NAME = "temp_photo.png";

    /**
     * Mutable screen state held globally. The defaults apply until some code assigns a value, and
     * mYearLong and mDateLong are null until then.
     */
    public static int levelNum = 1;
    public static boolean isShowPop = true;
    public static boolean isanalog = false;
    public static String mYearLong;
    public static String mDateLong;

    /**
     * Maps a type name (the text for an electricity meter) to a numeric type. There is only one
     * entry, so get on any other name returns null, and unboxing that null into an int throws
     * NullPointerException.
     */
    public static Map<String, Integer> mTypeMaps = new HashMap<String, Integer>();

    static {
        mTypeMaps.put("电表", 1);
    }

    public static boolean isDesCode = false;

    /**
     * Reads the session id from CONFIG_FILE under the SESSION_ID key on every call and passes an
     * empty string as the default. Callers therefore see the latest stored value and must treat an
     * empty result as having no session.
     */
    public static String getSessionId() {
        return SharepreferenceUtil.getSharePreString(Global.getApplication(), SharePreConstant.CONFIG_FILE, SharePreConstant.SESSION_ID, "");
    }

    /**
     * 设备信息实体类
     */
    public static NameplateInfo device_info;

    /**
     * Each static block fills its list once at class load, in declaration order. Because the lists
     * are mutable and shared, an add or remove anywhere persists for the life of the process and
     * shifts positions for every reader.
     */
    public static List<String> mSelectSystems = new ArrayList<String>();

    static {
        mSelectSystems.add("风机系统");
        mSelectSystems.add("除尘系统");
        mSelectSystems.add("照明系统");
        mSelectSystems.add("中央空调系统");
    }

    /**
     * Positions matter to code that indexes this list: 0 is monthly, 1 quarterly, 2 half-yearly, 3
     * yearly and 4 no cycle.
     */
    public static List<String> frequencyList = new ArrayList<String>();

    static {
        frequencyList.add("每月");
        frequencyList.add("每季度");
        frequencyList.add("每半年");
        frequencyList.add("每年");
        frequencyList.add("无周期");
    }

    /**
     * Charging units by area, by meter reading and by base amount, at indices 0 to 2.
     */
    public static List<String> chargingUnitList = new ArrayList<String>();

    static {
        chargingUnitList.add("按面积数");
        chargingUnitList.add("按抄表数");
        chargingUnitList.add("按基数");
    }

    /**
     * Nine color ints, so the valid indices are 0 to 8. Calling get with 9 or higher throws
     * IndexOutOfBoundsException.
     */
    public static List<Integer> colors = new ArrayList<Integer>();

    static {
        colors.add(0xFFBA68C8);
        colors.add(0xFF6889FF);
        colors.add(0xFFF36C60);
        colors.add(0xFFCFF8F6);
        colors.add(0xFFD9508A);
        colors.add(0xFF405980);
        colors.add(0xFFC12552);
        colors.add(0xFFC0FF8C);
        colors.add(0xFF94D4D4);
    }

    /**
     * Five entries, so the valid indices are 0 to 4. bar_colors below also has five.
     */
    public static List<Integer> contrast_colors = new ArrayList<Integer>();

    static {
        contrast_colors.add(0xFF39CEFF);
        contrast_colors.add(0xFFFFB33B);
        contrast_colors.add(0xFFF86E6E);
        contrast_colors.add(0xFF2ED9A3);
        contrast_colors.add(0xFF817DEB);
    }

    public static List<Integer> bar_colors = new ArrayList<Integer>();

    static {
        bar_colors.add(0xFFF36D60);
        bar_colors.add(0xFFF39460);
        bar_colors.add(0xFFF3D660);
        bar_colors.add(0xFFD6F360);
        bar_colors.add(0xFF7FF360);
    }

    /**
     * pie_colors and message_pie_colors hold the same first four values and differ only in the
     * fifth. fengguping_pie_colors holds three.
     */
    public static List<Integer> pie_colors = new ArrayList<Integer>();
    public static List<Integer> message_pie_colors = new ArrayList<Integer>();
    public static List<Integer> fengguping_pie_colors = new ArrayList<Integer>();

    static {
        message_pie_colors.add(0xFFF86E6E);
        message_pie_colors.add(0xFFFF8D25);
        message_pie_colors.add(0xFFFFB33B);
        message_pie_colors.add(0xFF3AD05D);
        message_pie_colors.add(0xFF2ED9A3);
        pie_colors.add(0xFFF86E6E);
        pie_colors.add(0xFFFF8D25);
        pie_colors.add(0xFFFFB33B);
        pie_colors.add(0xFF3AD05D);
        pie_colors.add(0xFF2ED93A);
        fengguping_pie_colors.add(0xFFFF801A);
        fengguping_pie_colors.add(0xFF39CEFF);
        fengguping_pie_colors.add(0xFF3BD483);
    }

    /**
     * A version counter kept separate from API_VERSION. Both start at 1 and both can be
     * reassigned.
     */
    public static int CURRENT_VERSION = 1;
    /**
     * Keys for Intent extras. A sender and a receiver must use the same constant. Because these
     * fields are not final, reassigning one at runtime would make one side look up a key the other
     * never used.
     */
    public static String PROJECT_INFO = "projectInfo";
    public static String EDTID_INTENT = "edtid_intent";
    public static String PARENT_INFO = "PARENT_INFO";
    public static String CODE_INTENT = "code_intent";
    public static String NAME_INTENT = "name_intent";
    public static String EDM_ID_INTENT = "edm_id_intent";
    public static String WEB_URL_INTENT = "web_url_intent";
    public static String WEB_TITLE_INTENT = "web_title_intent";
    public static String LIST_INTENT = "list_intent";
    public static String TEAM_LIST_INTENT = "team_list_intent";
    public static String STAFF_LIST_INTENT = "staff_list_intent";
    public static String PARTICIPATION_MEMBER_LIST_INTENT = "participation_member_list_intent";
    public static String DEPARTMENT_ID_LIST_INTENT = "department_id_list_intent";
    public static String RESULT_INTENT = "result_intent";
    public static String CHILDREN_INTENT = "children_intent";
    public static String ID_INTENT = "id_intent";
    public static String NUM_INTENT = "num_intent";
    public static String IS_EDIT_INTENT = "is_edit_intent";
    public static String BUILD_TYPE_INTENT = "build_type_intent";
    public static String BUILD_NATURE_INTENT = "build_nature_intent";
    public static String ID = "id";
    public static String TITLE_INTENT = "title_intent";
    public static String NOSUBMIT_INFO = "nosubmit_info";
    public static String SUBMITED_INFO = "submited_info";
    public static String LONGIN_INTENT = "longin_intent";
    public static String PROTOCOL_INTENT = "protocol_intent";
    public static String STATE_INTENT = "state_intent";
    public static String CHARGE_INTENT = "charge_intent";
    public static String HISTORY_INTENT = "history_intent";
    public static String SUBENT_INTENT = "subent_intent";

    public static String CLASS_PARENT_INFO = "class_parent_info";
    public static String CLASS_PROJECT_INFO = "class_project_info";

    /**
     * 添加计量点
     */
    public static String ADD_METER_INTENT = "add_meter";

    /**
     * 修改计量点
     */
    public static String UPDATE_METER_INTENT = "update_meter";

    public static String CLASSIFY_INTENT = "classify_intent";

    /**
     * 添加子项
     */
    public static String ADD_SUBENTRY_INTENT = "add_subentry";

    /**
     * 修改子项
     */
    public static String UPDATE_SUBENTRY_INTENT = "update_subentry";

    /**
     * 添加分项
     */
    public static String ADD_CLASS_INTENT = "add_classify";

    /**
     * 修改分项
     */
    public static String UPDATE_CLASS_INTENT = "update_classify";

    /**
     * 添加租赁
     */
    public static String ADD_LEASE_INTENT = "add_lease";

    /**
     * 修改租赁
     */
    public static String UPDATE_LEASE_INTENT = "update_lease";

    /**
     * 添加点位
     */
    public static String ADD_DEVICE_POINT_INTENT = "add_device_point_intent";
    /**
     * 是否刷新
     */
    public static boolean mIsneedRefresh = false;
    /**
     * 修改点位
     */
    public static String UPDATE_DEVICE_POINT_INTENT = "update_device_point_intent";

    /**
     * 查阅点位
     */
    public static String DEVICE_POINT_INTENT = "device_point_intent";

    /**
     * 租赁关联界面对应的intent
     */
    public static String RELEVANCE_LEASE_INTENT = "relevance_lease_intent";

    /**
     * 数据网关关联界面对应的intent
     */
    public static String RELEVANCE_GATEWAY_INTENT = "relevance_gateway_intent";

    /**
     * 修改名称
     */
    public static String SELECT_NAME_INTENT = "select_name_intent";

    /**
     * Type codes held as strings, so compare them with equals. For example,
     * CLASS_TYPE.equals(type) is true for any string "1", but type == CLASS_TYPE holds only for
     * the same instance.
     */
    public static String CLASS_TYPE = "1";
    public static String SUBENTRY_TYPE = "2";

    public static String IS_ERROR_INTENT = "is_error_intent";
    public static String ERROR_TYPE = "error_type";

    public static String EVALUATE_ANSWER1_CODE = "1";
    public static String EVALUATE_ANSWER2_CODE = "2";

    public static String ENERGY_TYPE_INTENT = "ENERGY_TYPE_INTENT";
    public static String ADD_STRATEGY_INTENT = "add_strategy_intent";
    public static String EDIT_STRATEGY_INTENT = "edit_strategy_intent";
    public static String ADD_TABLE_INTENT = "add_table_intent";
    public static String EDIT_TABLE_INTENT = "edit_table_intent";
    public static String BOOT_STRATEGY_INTENT = "boot_strategy_intent";
    public static String MAINTENANCE_STRATEGY_INTENT = "maintenance_strategy_intent";
    public static String PATROL_STRATEGY_INTENT = "patrol_strategy_intent";
    public static String FAULT_MAINTENANCE_INTENT = "fault_maintenance_intent";
    public static String ALARM_EVENT_INTENT = "alarm_event_intent";
    public static String CONTROL_AREA_INTENT = "control_area_intent";
    public static String WORK_PATTERN_INTENT = "work_pattern_intent";

    public static int INNATE_DATA_TYPE_NUM = 4;

    /**
     * Distinct values 1 to 3 that say which time choice is being made.
     */
    public static int CHOOSE_CHECK_TIME_POS = 1;
    public static int CHOOSE_CONTRACT_EXPIRATION_TIME_POS = 2;
    public static int CHOOSE_CONTRACT_TIME_POS = 3;

    /**
     * The result codes in this file from 105 to 115 do not overlap one another, the block from 5
     * to 21 above, or REQUSET_CODE.
     */
    public static int CHOOSE_RENT_ACCOUNT_RESULTCODE = 110;
    public static int CHOOSE_UTILITY_RESULTCODE = 111;
    public static int CHOOSE_CHARGE_CYCLE = 112;
    public static int CHOOSE_CHARGE_UNIT = 113;

    /**
     * 租赁关联界面对应的请求码
     */
    public static int RELEVANCE_LEASE_RESULTCODE = 105;

    /**
     * 数据网关关联界面对应的请求码
     */
    public static int RELEVANCE_GATEWAY_RESULTCODE = 106;

    /**
     * 过滤条件
     */
    public static int FILTER_TYPE_RESULTCODE = 107;

    /**
     * 选择区域
     */
    public static int SELECT_AREA_RESULTCODE = 114;

    /**
     * 修改自定义模块
     */
    public static int MODIFY_CUSTOM_MODULE_RESULTCODE = 115;
    /**
     * Sort-order strings by position: sort.get(0) gives desc and sort.get(1) gives asc.
     */
    public static List<String> sort = new ArrayList<String>();

    static {
        sort.add("desc");
        sort.add("asc");
    }

    public static String RENT_ACCOUNT_INTENT = "RENT_ACCOUNT_INTENT";
    public static String UTILITY_INTENT = "UTILITY_INTENT";
    public static String TENANT_EDITION_HISTORY_PAY = "TENANT_EDITION_HISTORY_PAY";

    public static String IS_RESPON_INTENT = "is_respon_intent";
    public static String WORKFLOW_CHECKED_INTENT = "workflow_checked_intent";
    public static String FLAG_INTENT = "flag_intent";

    public static String UNPAID_ID_INTENT = "unpaid_id_intent";
    public static String UNPAID_TYPE_INTENT = "unpaid_type_intent";

    public static String OWNER_EDITION = "owner_edition";
    public static String TENANT_EDITION = "tenant_edition";

    /**
     * Module titles held as Chinese display strings, for building information, lease management,
     * data gateway and charging items. A comparison against them must match the exact text.
     */
    public static String TYPE_BUILDING_MANAGEMENT = "建筑信息";
    public static String TYPE_LEASE_MANAGEMENT = "租赁管理";
    public static String TYPE_DATA_GATEWAY = "数据网关";
    public static String TYPE_CHARGING_ITEMS = "收费项目";

    public static String TYPE_COLLECTFEES_ITEMS = "能源计费";
    public static String CHARGING_PERIOD_INTENT = "charging_period_intent";
    public static String CHARGING_UNIT_INTENT = "charging_unit_intent";
    public static String POINT_METER_INTENT = "point_meter_intent";
    public static String POINT_MULTI_INTENT = "point_multi_intent";
    /**
     * The default number of charging items, 6. INNATE_DATA_NUM is also 6 but is a separate field,
     * so changing one does not change the other.
     */
    public static int CHARGING_ITEMS_DEFAULT_NUM = 6;
    public static String HISTORY_DETAIL_INTENT = "history_detail_intent";
    public static String MANUAL_INPUT_INTENT = "manual_input_intent";
    public static String TEAMS_INTENT = "teams_intent";

    public static String STAFF_INTENT = "staff_intent";


    public static String ISCONTRL_INTENT = "iscontrl_intent";
    public static String ISMODIFY_INTENT = "ismodify_intent";


    /**
     * Repair states 0, 1 and 2. An int field left at Java's default of 0 compares equal to
     * REPAIR_STATE_DELETE.
     */
    public static int REPAIR_STATE_DELETE = 0;
    public static int REPAIR_STATE_AGREE = 1;
    public static int REPAIR_STATE_REFRUSE = 2;


    public static int INNATE_DATA_NUM = 6;

    public static int DEFAULT_CHECK_TOTAL_TIME = 4000;
    public static int PRELOAD_NUM = 10;

    /**
     * Check phases in order 0, 1 and 2, so a test such as phase >= CHECK_ING is true both while a
     * check runs and after it ends.
     */
    public static int BEFORE_CHECK = 0;
    public static int CHECK_ING = 1;
    public static int AFTER_CHECK = 2;

    /**
     * Text color selectors 0 to 2. These are selector values, not color ints like those in the
     * lists above.
     */
    public static int BEFORE_REMODEL_DATE_TEXTCOLOR = 0;
    public static int AFTER_REMODEL_DATE_TEXTCOLOR = 1;
    public static int HUMIDITY_TEXTCOLOR = 2;
}
