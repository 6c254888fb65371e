/*
 * Carries one EventBus event: a message string to be compared with the constants below, an
 * optional integer id and an optional payload of any type. Receivers read the message with getMsg,
 * the id with getmId and the payload with getData.
 */
package com.cyvomex.phone_runze.common.model;

import lombok.Getter;
import lombok.Setter;

//EventBus事件
public class EventBeen<T> {

    public static final String CHANGE_USER_EVENT = "change_user_event";//更换用户信息

    public static final String NOTIFYDATASETCHANGE_EVENT = "notifyDataSetChange_event";

    public static final String ADD_CHARGE_EVENT = "add_charge_event";//充值

    public static final String PAYMENT_EVENT = "payment_event";//缴费

    public static final String SEE_PAYMENT_EVENT = "see_payment_event";//查看缴费记录

    public static final String REPAIR_EVENT = "repair_event";//报修

    public static final String REPAIR_COMMENT_EVENT = "repair_comment_event";//维修评论

    public static final String CHANGE_IMAGE_EVENT = "change_image_event";//更换图片

    public static final String CLOSE_ChooseMemberActivity_EVENT = "CLOSE_ChooseMemberActivity_EVENT";//关闭人员选择界面

    public static final String TO_DEVICE_VIEW_EVENT = "to_device_view_event";//跳转到查看设备场景

    public static final String ADD_SERVER_EVENT = "add_server_event";//添加服务点

    public static final String ADD_POINT_EQUIPMENT = "add_point_equipment";//添加测点设备

    public static final String POINT_EQUIPMENT_EVENT = "point_equipment_event";//测点设备


    private String mMsg;
    private int mId;
    /**
     * Lombok generates getData and setData for this field at compile time; the other fields have
     * hand-written accessors.
     */
    @Getter
    @Setter
    private T data;

    /**
     * The id stays 0 when this constructor is used, and data stays null until setData is called.
     */
    public EventBeen(String msg) {
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }

    public EventBeen(String msg, int id) {
        mMsg = msg;
        mId = id;
    }

    public int getmId() {
        return mId;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }
}
