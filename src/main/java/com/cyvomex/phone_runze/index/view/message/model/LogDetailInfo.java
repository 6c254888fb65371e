/*
 * Serializable three-level log record. The top level holds a date and a type as strings plus a
 * list of data entries. Each entry has a name, icon, unit, float value and a list of items. Each
 * item compares a current int value and percent with last ones and stores their difference. The
 * setters keep the list references they are given, and nothing is computed or checked at any
 * level.
 */
package com.cyvomex.phone_runze.index.view.message.model;

import java.io.Serializable;
import java.util.List;

public class LogDetailInfo implements Serializable {
    private String date;
    private String type;
    private List<DataBean> data;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so entries can be built and serialized without the enclosing record.
     */
    public static class DataBean implements Serializable {
        private String name;
        private String icon;
        /**
         * A float, while the item values below are ints, so an entry's value is not necessarily
         * the sum of its items.
         */
        private float value;
        private String unit;
        /**
         * Null until set; readers must handle null as well as an empty list.
         */
        private List<ItemDataBean> itemData;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public float getValue() {
            return value;
        }

        public void setValue(float value) {
            this.value = value;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public List<ItemDataBean> getItemData() {
            return itemData;
        }

        public void setItemData(List<ItemDataBean> itemData) {
            this.itemData = itemData;
        }

        /**
         * Static nested two levels deep, so items can be built alone.
         */
        public static class ItemDataBean implements Serializable {
            private String name;
            private int value;
            private int lastValue;
            /**
             * Stored as given, not derived from value and lastValue here. With value 12 and
             * lastValue 9, difference still reads 0 unless it was set to 3.
             */
            private int difference;
            /**
             * Both percents are strings, kept exactly as supplied and never parsed.
             */
            private String percent;
            private String lastPercent;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }

            public int getLastValue() {
                return lastValue;
            }

            public void setLastValue(int lastValue) {
                this.lastValue = lastValue;
            }

            public int getDifference() {
                return difference;
            }

            public void setDifference(int difference) {
                this.difference = difference;
            }

            public String getPercent() {
                return percent;
            }

            public void setPercent(String percent) {
                this.percent = percent;
            }

            public String getLastPercent() {
                return lastPercent;
            }

            public void setLastPercent(String lastPercent) {
                this.lastPercent = lastPercent;
            }
        }
    }
}
