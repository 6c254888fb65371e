/*
 * Flat Serializable record of a user and the company tied to it, filled by Jackson from JSON: each
 * field marked @JsonProperty is read and written under its own field name. Primitive fields keep
 * Java defaults when a key is absent, so 0, 0.0 or false may be either a real value or a missing
 * one, while String fields stay null. The two nested objects, scTradeTypeList and suAreaCodeList,
 * carry no annotation and are reached only through their accessors. With no declared
 * serialVersionUID, adding or removing a field changes the computed one and makes older serialized
 * copies unreadable.
 */
package com.cyvomex.phone_runze.login.model;

import com.cyvomex.phone_runze.attestat.model.AreaCodeInfo;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * UserInfo用户基本信息
 *
 */
public class UserInfo implements Serializable {
    /**
     * No field is validated, so an empty or null suName from the server is kept as it is.
     */
    @JsonProperty
    private String suName;
    //开发商ID（管理员ID）
    @JsonProperty
    private String scId;
    //用户ID
    @JsonProperty
    private int suId;
    //用户类型
    @JsonProperty
    private int suUserType;
    //用户登陆密码
    @JsonProperty
    private String suPwd;
    //用户类型名称
    @JsonProperty
    private String suUserTypeName;
    //用户昵称
    @JsonProperty
    private String suNike;
    //用户头像
    @JsonProperty
    private String suIcon;
    //用户性别
    @JsonProperty
    private String suSex;
    //用户区域码
    @JsonProperty
    private String suAreaCode;
    //用户所在企业名称
    @JsonProperty
    private String scName;
    //用户最后一次更新时间
    @JsonProperty
    private String suTime;
    //判断用户信息结构体的类型
    @JsonProperty
    private int suEdlType;
    //公司信息是否加载条件
    @JsonProperty
    private int ESPA_IsLoad;
    /**
     * Stored as a float, which holds about seven significant digits: 12345678.9 becomes
     * 12345679.0.
     */
    @JsonProperty
    private float edlArea;
    //用户Id
    @JsonProperty
    private int id;
    //申请企业id
    @JsonProperty
    private int edlId;
    //申请企业Id号
    @JsonProperty
    private String edlUnitNo;
    //企业名称
    @JsonProperty
    private String edlName;
    //企业电话
    @JsonProperty
    private String scTel;
    /**
     * Kept as the raw string from the JSON; no date parsing happens here.
     */
    @JsonProperty
    private String edlCheckDate;
    //企业图片
    @JsonProperty
    private String edlImage;
    //企业联系人
    @JsonProperty
    private String scLinkman;
    //企业地址
    @JsonProperty
    private String scAddr;
    //企业主页
    @JsonProperty
    private String scWeb;
    //企业地址
    @JsonProperty
    private String scAdd;
    //企业联系电话
    @JsonProperty
    private String scPhone;
    // 是否添加企业的标志位
    @JsonProperty
    private int scIsCompInfo;
    // 企业的行业信息
    @JsonProperty
    private String scTradeType;
    // 用户的地区信息
    @JsonProperty
    private String suAreaName;
    // 企业的行业名称
    @JsonProperty
    private String scTradeTypeName;
    // 用户的行业信息的编码
    @JsonProperty
    private String scTradeTypeCode;
    /**
     * Boolean key isShowAmount; its accessors are getIsShowAmount and setIsShowAmount, and a
     * missing key leaves it false.
     */
    @JsonProperty
    private boolean isShowAmount;
    /**
     * edlScId is a String while edlId is an int; they are separate keys and are not kept in step.
     */
    @JsonProperty
    private String edlScId;
    /**
     * Same float precision as edlArea: an amount of 100000.01 is stored as 100000.0078125.
     */
    @JsonProperty
    private float incomeAmount;


    @JsonProperty
    private String scType;

    @JsonProperty
    private String scAgentName;

    /**
     * The lowercase m gives accessors named getmAreaCode and setmAreaCode; this value and
     * suAreaCode are separate fields.
     */
    @JsonProperty
    private String mAreaCode;

    public String getScAgentName() {
        return scAgentName;
    }

    public void setScAgentName(String scAgentName) {
        this.scAgentName = scAgentName;
    }

    public boolean getIsShowAmount() {
        return isShowAmount;
    }

    public void setIsShowAmount(boolean isShowAmount) {
        this.isShowAmount = isShowAmount;
    }

    public String getEdlScId() {
        return edlScId;
    }

    public void setEdlScId(String edlScId) {
        this.edlScId = edlScId;
    }

    /**
     * suEdlType is an int, so a missing key reads as 0, the same as a real type 0.
     */
    public int getSuEdlType() {
        return suEdlType;
    }

    public void setSuEdlType(int suEdlType) {
        this.suEdlType = suEdlType;
    }

    public int getESPA_IsLoad() {
        return ESPA_IsLoad;
    }

    public void setESPA_IsLoad(int ESPA_IsLoad) {
        this.ESPA_IsLoad = ESPA_IsLoad;
    }

    // 引用对象地址信息
    private AddressInfo scTradeTypeList;

    // 引用地区编码信息
    private AreaCodeInfo suAreaCodeList;


    /**
     * scTradeTypeList holds an AddressInfo object while scTradeType and scTradeTypeCode hold
     * strings; the setter stores the reference without copying it.
     */
    public AddressInfo getScTradeTypeList() {
        return scTradeTypeList;
    }

    public void setScTradeTypeList(AddressInfo scTradeTypeList) {
        this.scTradeTypeList = scTradeTypeList;
    }

    /**
     * id and suId are separate int fields under separate keys; setting one leaves the other
     * unchanged, and both read 0 when their key is absent.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSuId(int suId) {
        this.suId = suId;
    }

    public void setScTradeTypeCode(String scTradeTypeCode) {
        this.scTradeTypeCode = scTradeTypeCode;
    }

    public String getScTradeTypeName() {
        return scTradeTypeName;
    }

    public void setScTradeTypeName(String scTradeTypeName) {
        this.scTradeTypeName = scTradeTypeName;
    }

    public String getSuAreaName() {
        return suAreaName;
    }

    public void setSuAreaName(String suAreaName) {
        this.suAreaName = suAreaName;
    }

    public int getScIsCompInfo() {
        return scIsCompInfo;
    }

    public void setScIsCompInfo(int scIsCompInfo) {
        this.scIsCompInfo = scIsCompInfo;
    }

    public String getScTradeType() {
        return scTradeType;
    }

    public void setScTradeType(String scTradeType) {
        this.scTradeType = scTradeType;
    }

    public String getSuNike() {
        return suNike;
    }

    public void setSuNike(String suNike) {
        this.suNike = suNike;
    }

    public String getScTradeTypeCode() {
        return scTradeTypeCode;
    }

    public String getSuIcon() {
        return suIcon;
    }

    public void setSuIcon(String suIcon) {
        this.suIcon = suIcon;
    }

    public String getSuSex() {
        return suSex;
    }

    public String getmAreaCode() {
        return mAreaCode;
    }

    public void setmAreaCode(String mAreaCode) {
        this.mAreaCode = mAreaCode;
    }

    public void setSuSex(String suSex) {
        this.suSex = suSex;
    }

    public String getSuAreaCode() {
        return suAreaCode;
    }

    public void setSuAreaCode(String suAreaCode) {
        this.suAreaCode = suAreaCode;
    }

    public int getSuId() {
        return suId;
    }

    public String getSuTime() {
        return suTime;
    }

    public void setSuTime(String suTime) {
        this.suTime = suTime;
    }

    public String getSuPwd() {
        return suPwd;
    }

    public void setSuPwd(String suPwd) {
        this.suPwd = suPwd;
    }

    public String getSuName() {
        return suName;
    }

    public void setSuName(String suName) {
        this.suName = suName;
    }

    public String getScTel() {
        return scTel;
    }

    public void setScTel(String scTel) {
        this.scTel = scTel;
    }

    public String getScName() {
        return scName;
    }

    public void setScName(String scName) {
        this.scName = scName;
    }

    public String getScLinkman() {
        return scLinkman;
    }

    public void setScLinkman(String scLinkman) {
        this.scLinkman = scLinkman;
    }

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public String getScAddr() {
        return scAddr;
    }

    public void setScAddr(String scAddr) {
        this.scAddr = scAddr;
    }

    public String getScWeb() {
        return scWeb;
    }

    public void setScWeb(String scWeb) {
        this.scWeb = scWeb;
    }

    /**
     * scAdd and scAddr are distinct fields with distinct keys, even though both are described as
     * the company address.
     */
    public String getScAdd() {
        return scAdd;
    }

    public void setScAdd(String scAdd) {
        this.scAdd = scAdd;
    }

    public String getScPhone() {
        return scPhone;
    }

    public void setScPhone(String scPhone) {
        this.scPhone = scPhone;
    }

    /**
     * scType is a String, while the user type and suEdlType are ints.
     */
    public String getScType() {
        return scType;
    }

    public void setScType(String scType) {
        this.scType = scType;
    }

    public float getIncomeAmount() {
        return incomeAmount;
    }

    public void setIncomeAmount(float incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    /**
     * Returns the AreaCodeInfo reference itself, so changes made through it show up in this
     * UserInfo.
     */
    public AreaCodeInfo getSuAreaCodeList() {
        return suAreaCodeList;
    }

    public void setSuAreaCodeList(AreaCodeInfo suAreaCodeList) {
        this.suAreaCodeList = suAreaCodeList;
    }

    public String getSuUserTypeName() {
        return suUserTypeName;
    }

    public void setSuUserTypeName(String suUserTypeName) {
        this.suUserTypeName = suUserTypeName;
    }

    /**
     * suUserType is the numeric type and suUserTypeName its separate text field; nothing here
     * keeps the two consistent.
     */
    public int getSuUserType() {
        return suUserType;
    }

    public void setSuUserType(int suUserType) {
        this.suUserType = suUserType;
    }

    public String getEdlName() {
        return edlName;
    }

    public void setEdlName(String edlName) {
        this.edlName = edlName;
    }

    public float getEdlArea() {
        return edlArea;
    }

    public void setEdlArea(float edlArea) {
        this.edlArea = edlArea;
    }

    public int getEdlId() {
        return edlId;
    }

    public void setEdlId(int edlId) {
        this.edlId = edlId;
    }

    public String getEdlUnitNo() {
        return edlUnitNo;
    }

    public void setEdlUnitNo(String edlUnitNo) {
        this.edlUnitNo = edlUnitNo;
    }

    public String getEdlCheckDate() {
        return edlCheckDate;
    }

    public void setEdlCheckDate(String edlCheckDate) {
        this.edlCheckDate = edlCheckDate;
    }

    public String getEdlImage() {
        return edlImage;
    }

    public void setEdlImage(String edlImage) {
        this.edlImage = edlImage;
    }


}
