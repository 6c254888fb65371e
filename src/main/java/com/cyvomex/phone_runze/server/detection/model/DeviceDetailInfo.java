/*
 * Holds one set of readings and identifiers for a single device, read from JSON by Jackson and
 * usable as a Serializable object. Every value field carries @JsonProperty, so Jackson binds the
 * private field under its exact declared name, and each field has a plain getter and setter with
 * no conversion or checks. Nearly every reading is kept as the text it arrived as, so callers must
 * parse numbers themselves; only UpData and edtId are numeric, and they fall back to 0 when their
 * key is absent.
 */
package com.cyvomex.phone_runze.server.detection.model;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public class DeviceDetailInfo implements Serializable {
    /**
     * Fixed so instances written by Java serialization still read back after fields are added;
     * changing the value makes streams written with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The annotation names this field's JSON key "Ua", the declared spelling and case, and the
     * same holds for every field below.
     */
    @JsonProperty
    private String Ua;
    @JsonProperty
    private String Ub;
    @JsonProperty
    private String Uc;
    @JsonProperty
    private String Uab;
    @JsonProperty
    private String Ubc;
    @JsonProperty
    private String Iab;
    @JsonProperty
    private String Ibc;
    @JsonProperty
    private String Ia;
    @JsonProperty
    private String Ib;
    @JsonProperty
    private String Ic;
    /**
     * Pa, Pb, Pc and Ps open four sets that share one a, b, c, s suffix pattern, continued by the
     * Q, S and PF fields; each is an independent String with its own key.
     */
    @JsonProperty
    private String Pa;
    @JsonProperty
    private String Pb;
    @JsonProperty
    private String Pc;
    @JsonProperty
    private String Ps;
    @JsonProperty
    private String Qa;
    @JsonProperty
    private String Qb;
    @JsonProperty
    private String Qc;
    @JsonProperty
    private String Qs;
    @JsonProperty
    private String Sa;
    @JsonProperty
    private String Sb;
    @JsonProperty
    private String Sc;
    @JsonProperty
    private String Ss;
    @JsonProperty
    private String PFa;
    @JsonProperty
    private String PFb;
    @JsonProperty
    private String PFc;
    @JsonProperty
    private String PFs;
    /**
     * Ms and MSp, and Rs, RP and Rc, are distinct keys even though their names differ only in case
     * or by a letter; renaming any of them changes the JSON key it reads.
     */
    @JsonProperty
    private String MSp;
    @JsonProperty
    private String MPa;
    @JsonProperty
    private String MF;
    @JsonProperty
    private String MT;
    @JsonProperty
    private String MA;
    @JsonProperty
    private String MR;
    @JsonProperty
    private String Ms;
    @JsonProperty
    private String Rs;
    @JsonProperty
    private String RP;
    @JsonProperty
    private String Rc;
    /**
     * Iac is declared here, but its accessors sit next to Iab and Ibc; declaration order has no
     * effect on how Jackson or Java serialization match fields, since both go by name.
     */
    @JsonProperty
    private String Iac;
    @JsonProperty
    private String FR;
    /**
     * Ua1 to Ic1 repeat the names Ua to Ic with a trailing 1 and are read from their own keys, so
     * the two sets never overwrite each other.
     */
    @JsonProperty
    private String Ua1;
    @JsonProperty
    private String Ub1;
    @JsonProperty
    private String Uc1;
    @JsonProperty
    private String Ia1;
    @JsonProperty
    private String Ib1;
    @JsonProperty
    private String Ic1;
    @JsonProperty
    private String Uca;
    @JsonProperty
    private String CUR;
    // 采集数据时间戳
    @JsonProperty
    private long UpData;

    /**
     * CPSate, EP and DIState are plain text like the readings; the DoSate field that pairs with
     * DIState is declared at the end of the class but is bound the same way.
     */
    @JsonProperty
    private String CPSate;
    @JsonProperty
    private String EP;
    @JsonProperty
    private String DIState;
    // 压力
    @JsonProperty
    private String Pressure;
    // 角度
    @JsonProperty
    private String Degrees;
    // 流速
    @JsonProperty
    private String Flowrate;
    @JsonProperty
    private String Speed;
    // 液位
    @JsonProperty
    private String LiqLevel;
    /**
     * Ih, Vh and RCs follow the same pattern, and EPV, EPT, EPP and EPF form a set sharing the EP
     * prefix with the EP field above, each under a separate key.
     */
    @JsonProperty
    private String Ih;
    @JsonProperty
    private String Vh;
    @JsonProperty
    private String RCs;
    @JsonProperty
    private String EPV;
    @JsonProperty
    private String EPT;
    @JsonProperty
    private String EPP;
    @JsonProperty
    private String EPF;

    /**
     * edmItem, scId and edtId carry no comment; edmItem, edmName, edmLevel, scId and edmId are
     * text, and edtId is the only int among them.
     */
    @JsonProperty
    private String edmItem;
    // 设备名称。
    @JsonProperty
    private String edmName;
    // 设备级别。
    @JsonProperty
    private String edmLevel;
    /**
     * Declared as int, so a missing edtId key leaves 0, and callers cannot tell that apart from a
     * real 0.
     */
    @JsonProperty
    private int edtId;
    @JsonProperty
    private String scId;
    // 表记id。
    @JsonProperty
    private String edmId;
    /**
     * RPT, RPP, RPF and RPV start a family continued by the RAP and RRP fields, each taking the
     * same T, P, F, V endings, with RAP and RRP as the bare roots; all fourteen are separate
     * String keys.
     */
    @JsonProperty
    private String RPT;
    @JsonProperty
    private String RPP;
    @JsonProperty
    private String RPF;
    @JsonProperty
    private String RPV;
    @JsonProperty
    private String RAPT;
    @JsonProperty
    private String RAPV;
    @JsonProperty
    private String RAPP;
    @JsonProperty
    private String RAPF;
    @JsonProperty
    private String RRPT;
    @JsonProperty
    private String RRPV;
    @JsonProperty
    private String RRPP;
    @JsonProperty
    private String RRPF;
    @JsonProperty
    private String RAP;
    @JsonProperty
    private String RRP;


    /**
     * Accessors add no logic: getters return the stored text as is, null when the key was absent,
     * and setters store the argument unchanged.
     */
    public String getUa() {
        return Ua;
    }

    /**
     * Where the parameter is spelled differently from the field, as here, the field is assigned
     * directly; where it matches, as in setPFa, this. is needed to avoid assigning the parameter
     * to itself.
     */
    public void setUa(String ua) {
        Ua = ua;
    }

    public String getUb() {
        return Ub;
    }

    public void setUb(String ub) {
        Ub = ub;
    }

    public String getUc() {
        return Uc;
    }

    public void setUc(String uc) {
        Uc = uc;
    }

    public String getUab() {
        return Uab;
    }

    public void setUab(String uab) {
        Uab = uab;
    }

    public String getUbc() {
        return Ubc;
    }

    public void setUbc(String ubc) {
        Ubc = ubc;
    }

    public String getIab() {
        return Iab;
    }

    public void setIab(String iab) {
        Iab = iab;
    }

    public String getIbc() {
        return Ibc;
    }

    public void setIbc(String ibc) {
        Ibc = ibc;
    }

    public String getIac() {
        return Iac;
    }

    public void setIac(String iac) {
        Iac = iac;
    }

    public String getIa() {
        return Ia;
    }

    public void setIa(String ia) {
        Ia = ia;
    }

    public String getIb() {
        return Ib;
    }

    public void setIb(String ib) {
        Ib = ib;
    }

    public String getIc() {
        return Ic;
    }

    public void setIc(String ic) {
        Ic = ic;
    }

    public String getPa() {
        return Pa;
    }

    public void setPa(String pa) {
        Pa = pa;
    }

    public String getPb() {
        return Pb;
    }

    public void setPb(String pb) {
        Pb = pb;
    }

    public String getPc() {
        return Pc;
    }

    public void setPc(String pc) {
        Pc = pc;
    }

    public String getPs() {
        return Ps;
    }

    public void setPs(String ps) {
        Ps = ps;
    }

    public String getQa() {
        return Qa;
    }

    public void setQa(String qa) {
        Qa = qa;
    }

    public String getQb() {
        return Qb;
    }

    public void setQb(String qb) {
        Qb = qb;
    }

    public String getQc() {
        return Qc;
    }

    public void setQc(String qc) {
        Qc = qc;
    }

    public String getQs() {
        return Qs;
    }

    public void setQs(String qs) {
        Qs = qs;
    }

    public String getSa() {
        return Sa;
    }

    public void setSa(String sa) {
        Sa = sa;
    }

    public String getSb() {
        return Sb;
    }

    public void setSb(String sb) {
        Sb = sb;
    }

    public String getSc() {
        return Sc;
    }

    public void setSc(String sc) {
        Sc = sc;
    }

    public String getSs() {
        return Ss;
    }

    public void setSs(String ss) {
        Ss = ss;
    }

    /**
     * The PF getters keep the field's capitalisation after get, so their names read differently
     * from the getPa style; both shapes return the field directly.
     */
    public String getPFa() {
        return PFa;
    }

    public void setPFa(String PFa) {
        this.PFa = PFa;
    }

    public String getPFb() {
        return PFb;
    }

    public void setPFb(String PFb) {
        this.PFb = PFb;
    }

    public String getPFc() {
        return PFc;
    }

    public void setPFc(String PFc) {
        this.PFc = PFc;
    }

    public String getPFs() {
        return PFs;
    }

    public void setPFs(String PFs) {
        this.PFs = PFs;
    }

    public String getMSp() {
        return MSp;
    }

    public void setMSp(String MSp) {
        this.MSp = MSp;
    }

    public String getMPa() {
        return MPa;
    }

    public void setMPa(String MPa) {
        this.MPa = MPa;
    }

    public String getMF() {
        return MF;
    }

    public void setMF(String MF) {
        this.MF = MF;
    }

    public String getMT() {
        return MT;
    }

    public void setMT(String MT) {
        this.MT = MT;
    }

    public String getMA() {
        return MA;
    }

    public void setMA(String MA) {
        this.MA = MA;
    }

    public String getMR() {
        return MR;
    }

    public void setMR(String MR) {
        this.MR = MR;
    }

    public String getMs() {
        return Ms;
    }

    public void setMs(String ms) {
        Ms = ms;
    }

    public String getRs() {
        return Rs;
    }

    public void setRs(String rs) {
        Rs = rs;
    }

    public String getRP() {
        return RP;
    }

    public void setRP(String RP) {
        this.RP = RP;
    }

    public String getRc() {
        return Rc;
    }

    public void setRc(String rc) {
        Rc = rc;
    }

    public String getFR() {
        return FR;
    }

    public void setFR(String FR) {
        this.FR = FR;
    }

    public String getUa1() {
        return Ua1;
    }

    public void setUa1(String ua1) {
        Ua1 = ua1;
    }

    public String getUb1() {
        return Ub1;
    }

    public void setUb1(String ub1) {
        Ub1 = ub1;
    }

    public String getUc1() {
        return Uc1;
    }

    public void setUc1(String uc1) {
        Uc1 = uc1;
    }

    public String getIa1() {
        return Ia1;
    }

    public void setIa1(String ia1) {
        Ia1 = ia1;
    }

    public String getIb1() {
        return Ib1;
    }

    public void setIb1(String ib1) {
        Ib1 = ib1;
    }

    public String getIc1() {
        return Ic1;
    }

    public void setIc1(String ic1) {
        Ic1 = ic1;
    }

    public String getUca() {
        return Uca;
    }

    public void setUca(String uca) {
        Uca = uca;
    }

    public String getCUR() {
        return CUR;
    }

    public void setCUR(String CUR) {
        this.CUR = CUR;
    }

    /**
     * Returns the primitive value, so callers see 0, not null, when no timestamp key came in the
     * JSON.
     */
    public long getUpData() {
        return UpData;
    }

    public void setUpData(long upData) {
        UpData = upData;
    }

    public String getCPSate() {
        return CPSate;
    }

    public void setCPSate(String CPSate) {
        this.CPSate = CPSate;
    }

    public String getEP() {
        return EP;
    }

    public void setEP(String EP) {
        this.EP = EP;
    }

    /**
     * Reads DoSate, which is declared below the accessors; forward references to fields are legal
     * inside method bodies.
     */
    public String getDoSate() {
        return DoSate;
    }

    public void setDoSate(String doSate) {
        DoSate = doSate;
    }

    public String getDIState() {
        return DIState;
    }

    public void setDIState(String DIState) {
        this.DIState = DIState;
    }

    public String getPressure() {
        return Pressure;
    }

    public void setPressure(String pressure) {
        Pressure = pressure;
    }

    public String getDegrees() {
        return Degrees;
    }

    public void setDegrees(String degrees) {
        Degrees = degrees;
    }

    public String getFlowrate() {
        return Flowrate;
    }

    public void setFlowrate(String flowrate) {
        Flowrate = flowrate;
    }

    public String getSpeed() {
        return Speed;
    }

    public void setSpeed(String speed) {
        Speed = speed;
    }

    public String getLiqLevel() {
        return LiqLevel;
    }

    public void setLiqLevel(String liqLevel) {
        LiqLevel = liqLevel;
    }

    public String getIh() {
        return Ih;
    }

    public void setIh(String ih) {
        Ih = ih;
    }

    public String getVh() {
        return Vh;
    }

    public void setVh(String vh) {
        Vh = vh;
    }

    public String getRCs() {
        return RCs;
    }

    public void setRCs(String RCs) {
        this.RCs = RCs;
    }

    public String getEPV() {
        return EPV;
    }

    public void setEPV(String EPV) {
        this.EPV = EPV;
    }

    public String getEPT() {
        return EPT;
    }

    public void setEPT(String EPT) {
        this.EPT = EPT;
    }

    public String getEPP() {
        return EPP;
    }

    public void setEPP(String EPP) {
        this.EPP = EPP;
    }

    public String getEPF() {
        return EPF;
    }

    public void setEPF(String EPF) {
        this.EPF = EPF;
    }

    public String getEdmItem() {
        return edmItem;
    }

    public void setEdmItem(String edmItem) {
        this.edmItem = edmItem;
    }

    public String getEdmName() {
        return edmName;
    }

    public void setEdmName(String edmName) {
        this.edmName = edmName;
    }

    public String getEdmLevel() {
        return edmLevel;
    }

    public void setEdmLevel(String edmLevel) {
        this.edmLevel = edmLevel;
    }

    public int getEdtId() {
        return edtId;
    }

    public void setEdtId(int edtId) {
        this.edtId = edtId;
    }

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public String getEdmId() {
        return edmId;
    }

    public void setEdmId(String edmId) {
        this.edmId = edmId;
    }

    public String getRPT() {
        return RPT;
    }

    public void setRPT(String RPT) {
        this.RPT = RPT;
    }

    public String getRPP() {
        return RPP;
    }

    public void setRPP(String RPP) {
        this.RPP = RPP;
    }

    public String getRPF() {
        return RPF;
    }

    public void setRPF(String RPF) {
        this.RPF = RPF;
    }

    public String getRPV() {
        return RPV;
    }

    public void setRPV(String RPV) {
        this.RPV = RPV;
    }

    public String getRAPT() {
        return RAPT;
    }

    public void setRAPT(String RAPT) {
        this.RAPT = RAPT;
    }

    public String getRAPP() {
        return RAPP;
    }

    public void setRAPP(String RAPP) {
        this.RAPP = RAPP;
    }

    public String getRAPF() {
        return RAPF;
    }

    public void setRAPF(String RAPF) {
        this.RAPF = RAPF;
    }

    public String getRAPV() {
        return RAPV;
    }

    public void setRAPV(String RAPV) {
        this.RAPV = RAPV;
    }

    public String getRRPT() {
        return RRPT;
    }

    public void setRRPT(String RRPT) {
        this.RRPT = RRPT;
    }

    public String getRRPP() {
        return RRPP;
    }

    public void setRRPP(String RRPP) {
        this.RRPP = RRPP;
    }

    public String getRRPF() {
        return RRPF;
    }

    public void setRRPF(String RRPF) {
        this.RRPF = RRPF;
    }

    public String getRRPV() {
        return RRPV;
    }

    public void setRRPV(String RRPV) {
        this.RRPV = RRPV;
    }

    /**
     * RAP and RRP end the family; nothing in this class ties them to their T, P, F, V variants, so
     * each value stands on its own as received.
     */
    public String getRAP() {
        return RAP;
    }

    public void setRAP(String RAP) {
        this.RAP = RAP;
    }

    public String getRRP() {
        return RRP;
    }

    public void setRRP(String RRP) {
        this.RRP = RRP;
    }

    /**
     * Placed after the accessors yet annotated like every other field, so Jackson binds it the
     * same way under the key "DoSate".
     */
    @JsonProperty
    private String DoSate;

}
