/*
 * Serializable model of one diagnostic report entry. It holds an id, name and savingRate, a type
 * code, summary DataBean figures, a url, and a list of ItemBean details. SubitemDiagnosticAdapter
 * shows the name, savingRate and type-chosen labels, plus the waster, dosage and cumulative
 * figures from DataBean, and hands the whole object on when a row is tapped. Every nested bean
 * implements Serializable, because a field of a non-Serializable type would make
 * ObjectOutputStream.writeObject throw NotSerializableException.
 */
package com.cyvomex.phone_runze.message.model;

import java.io.Serializable;
import java.util.List;

/**
 * 诊断报告信息
 */
public class DiagnosticReportInfo implements Serializable {

    private int edsId;
    /**
     * Held as a String and shown with % appended, so any text, or null, is displayed as is.
     */
    private String savingRate;
    private String edsName;
    /**
     * The adapter treats 1 as weekly data and every other value as monthly.
     */
    private int type;
    /**
     * The adapter reads waster, dosage and cumulative from this without null checks, so it must be
     * set before binding.
     */
    private DataBean data;
    private String url;
    /**
     * Null until set.
     */
    private List<ItemBean> item;

    public int getEdsId() {
        return edsId;
    }

    public void setEdsId(int edsId) {
        this.edsId = edsId;
    }

    public String getSavingRate() {
        return savingRate;
    }

    public void setSavingRate(String savingRate) {
        this.savingRate = savingRate;
    }

    public String getEdsName() {
        return edsName;
    }

    public void setEdsName(String edsName) {
        this.edsName = edsName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    /**
     * One detail entry, with its own waster, dosage and cumulative figures plus a diagnosis
     * comparison. edmId and edpId are kept as ints with no checks.
     */
    public static class ItemBean implements Serializable{

        private int edmId;
        private int edpId;
        private String edpName;
        private WasterBean waster;
        private WasterBean dosage;
        private WasterBean cumulative;
        private DiagnosisBean diagnosis;

        public String getEdpName() {
            return edpName;
        }

        public void setEdpName(String edpName) {
            this.edpName = edpName;
        }

        public WasterBean getWaster() {
            return waster;
        }

        public void setWaster(WasterBean waster) {
            this.waster = waster;
        }

        public WasterBean getDosage() {
            return dosage;
        }

        public void setDosage(WasterBean dosage) {
            this.dosage = dosage;
        }

        public int getEdmId() {
            return edmId;
        }

        public void setEdmId(int edmId) {
            this.edmId = edmId;
        }

        public int getEdpId() {
            return edpId;
        }

        public void setEdpId(int edpId) {
            this.edpId = edpId;
        }

        public WasterBean getCumulative() {
            return cumulative;
        }

        public void setCumulative(WasterBean cumulative) {
            this.cumulative = cumulative;
        }

        public DiagnosisBean getDiagnosis() {
            return diagnosis;
        }

        public void setDiagnosis(DiagnosisBean diagnosis) {
            this.diagnosis = diagnosis;
        }

    }

    /**
     * Pairs two PrimaryBean readings, primary and contrast, that share the same three fields.
     */
    public static class DiagnosisBean implements Serializable{
            private PrimaryBean primary;
            private PrimaryBean contrast;

            public PrimaryBean getPrimary() {
                return primary;
            }

            public void setPrimary(PrimaryBean primary) {
                this.primary = primary;
            }

            public PrimaryBean getContrast() {
                return contrast;
            }

            public void setContrast(PrimaryBean contrast) {
                this.contrast = contrast;
            }

            /**
             * Each of the three values is a double that defaults to 0.0 when not set.
             */
            public static class PrimaryBean implements Serializable{

                private double loads;
                private double frequency;
                private double power;

                public double getLoads() {
                    return loads;
                }

                public void setLoads(double loads) {
                    this.loads = loads;
                }

                public double getFrequency() {
                    return frequency;
                }

                public void setFrequency(double frequency) {
                    this.frequency = frequency;
                }

                public double getPower() {
                    return power;
                }

                public void setPower(double power) {
                    this.power = power;
                }
            }
    }

    /**
     * Shared shape for the waster, dosage, cumulative and estimate figures. The adapter shows val
     * with a kWh suffix and money with a 元 suffix, after narrowing both to float.
     */
    public static class WasterBean implements Serializable{

        private double val;
        private double money;

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public double getVal() {
            return val;
        }

        public void setVal(double val) {
            this.val = val;
        }
    }

    /**
     * The adapter reads waster, dosage and cumulative from here. estimate is stored and returned
     * but not read by the adapter.
     */
    public static class DataBean implements Serializable{

        private WasterBean waster;
        private WasterBean dosage;
        private WasterBean cumulative;
        private WasterBean estimate;

        public WasterBean getCumulative() {
            return cumulative;
        }

        public void setCumulative(WasterBean cumulative) {
            this.cumulative = cumulative;
        }

        public WasterBean getWaster() {
            return waster;
        }

        public void setWaster(WasterBean waster) {
            this.waster = waster;
        }

        public WasterBean getEstimate() {
            return estimate;
        }

        public void setEstimate(WasterBean estimate) {
            this.estimate = estimate;
        }

        public WasterBean getDosage() {
            return dosage;
        }

        public void setDosage(WasterBean dosage) {
            this.dosage = dosage;
        }

    }
}
