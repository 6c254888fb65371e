/*
 * Names the SharedPreferences keys, and at least one file, that the app stores values under, as
 * final string constants. Constants.getSessionId uses CONFIG_FILE as the file name and SESSION_ID
 * as the key. Because these fields are final with constant initializers, their values are inlined
 * into callers at compile time. Changing a key string leaves any value saved under the old key
 * unread.
 */
package com.cyvomex.phone_runze.common.constants;

/**
 * SharedPreference 文件保存
 */
public class SharePreConstant {

    /**
     * 前缀
     */
    public static final String SP_PREFIX_NAME = "prefix_app";
    public static final String CONFIG_FILE = "config_file";
    public static final String USER_HAS_LOGIN = "user_has_login";
    public static final String USER_IS_LOGIN = "user_is_login";
    public static final String USER_NAME = "user_name";
    public static final String USER_PASSWORD = "user_password";
    /**
     * Constants.getSessionId reads this key, with an empty string as its default.
     */
    public static final String SESSION_ID = "session_id";
    public static final String USER_LOGIN_INFO = "user_login_info";
    public static final String USER_LOGIN_PWD = "user_login_pwd";

    public static final String MENU_LIST_TITLE = "menu_list_title";

    public static final String MONITOR_INFO_LIST = "monitor_info_list";
    public static final String SHARE_PERSON_INTENT = "share_person_intent";
    public static final String SHARE_COMPANY_INTENT = "share_company_intent";
    public static final String SHARE_OFFICIAL_INTENT = "share_official_intent";
    public static final String SHARE_LICENSE_INTENT = "share_license_intent";

    public static final String SHARE_CERTIFICAT_INTENT = "share_certificat_intent";

    public static final String CONFIG_MANAGE_FILE = "config_manage_file";

    /**
     * 是否记住密码 remeber_is_select
     */
    public static final String REMEBER_IS_SELECT = "remeber_is_select";

    /**
     * Keys only. The type of each stored value is set by whoever writes it, and reading a
     * SharedPreferences entry as a different type from the one written throws ClassCastException.
     */
    public static final String IS_UPDATE = "is_update";
    public static final String DOWNLOAD_ID = "download_id";
    public static final String IGNORE_VERSION_ID = "ignore_version_id";
    public static final String LAST_REFRESH_TIME = "last_refresh_time";

    /**
     * 登录终端类型
     */
    public static final String LOGIN_MODEL_TYPE = "login_model_type";


    /**
     * 工单抄表，录入数据类型临时储存
     */
    public static final String SHARE_METER_TYPE = "share_meter_type";
    public static final String SHARE_COPY_METER_TYPE = "share_copy_meter_type";

    /**
     * 用户的服务信息
     */
    public static final String SHARE_SERVE_INFO = "share_serve_info";

    public static final String IsHavePathDownLoad = "IsHavePathDownLoad";

    public static final String SHARE_RENT_HISTROY = "share_rent_histroy";

    /**
     * 巡检项
     */
    public static final String CHECK_SUBMITED = "check_submited";      //已提交
    /**
     * Each list key is a separate entry from its plain key above, so writing one leaves the other
     * as it was.
     */
    public static final String CHECK_SUBMITED_LIST = "check_submited_list";
    public static final String CHECK_NO_SUBMIT = "check_no_submit";    //未提交
    public static final String CHECK_NO_SUBMIT_LIST = "check_no_submit_list";
    /**
     * Names the stored click time for the check flow, held apart from the submitted, unsubmitted
     * and done lists.
     */
    public static final String CHECK_CLICK_TIME = "check_click_time";
    public static final String CHECK_HAS_DONE_LIST = "check_has_done_list";

    public static final String CHECK_SCORE_NUM = "check_score_num";

    /**
     * 透传来的JPush数据
     */
    public static final String SHARE_JPUSH_DATA = "share_jpush_data";

    /**
     * Kept in the same file as the other keys here, so the file name chosen when reading must
     * match the one used when writing.
     */
    public static final String SHARE_MESSAGE_TYPE = "share_message_type";
}
