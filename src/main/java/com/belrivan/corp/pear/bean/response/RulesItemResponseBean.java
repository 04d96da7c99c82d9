/*
 * Maps one attendance rule set. "data" holds a DataBean with its dictionary id, stamps, version
 * and a list of EntriesBean, and each entry holds its own list of RuleEntriesBean, giving three
 * nested levels that callers reach by chaining getters. Gson writes the private fields directly
 * and ignores the setters, which let code build or edit a bean by hand. Every nested class is
 * static, so each level can be created on its own.
 */
package com.belrivan.corp.pear.bean.response;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.util.RetrofitUtils.BaseResponse;

import java.util.List;

public class RulesItemResponseBean extends BaseResponse{
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Replacing data swaps the whole object; nothing is merged with the previous value.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * attendanceRuleDictId is an int, so a missing or null key yields 0.
         */
        @SerializedName("attendanceRuleDictId")
        private int attendanceRuleDictId;
        /**
         * Stamps are longs so values above 2,147,483,647 fit; absent keys leave them at 0.
         */
        @SerializedName("createdStamp")
        private long createdStamp;
        /**
         * The list keeps JSON array order and is not sorted by each entry's order field, so
         * callers wanting that sequence must sort it themselves.
         */
        @SerializedName("entries")
        private List<EntriesBean> entries;
        @SerializedName("lastUpdatedStamp")
        private long lastUpdatedStamp;
        @SerializedName("version")
        private int version;

        public int getAttendanceRuleDictId() {
            return attendanceRuleDictId;
        }

        public long getCreatedStamp() {
            return createdStamp;
        }

        public List<EntriesBean> getEntries() {
            return entries;
        }

        public long getLastUpdatedStamp() {
            return lastUpdatedStamp;
        }

        public int getVersion() {
            return version;
        }

        public void setAttendanceRuleDictId(int attendanceRuleDictId) {
            this.attendanceRuleDictId = attendanceRuleDictId;
        }

        public void setCreatedStamp(long createdStamp) {
            this.createdStamp = createdStamp;
        }

        public void setEntries(List<EntriesBean> entries) {
            this.entries = entries;
        }

        public void setLastUpdatedStamp(long lastUpdatedStamp) {
            this.lastUpdatedStamp = lastUpdatedStamp;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        /**
         * Prints the scalar fields first and entries last. Entries go through List.toString, and
         * because EntriesBean has no toString override, each element prints as its class name and
         * hash; a null list prints as null.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "attendanceRuleDictId=" + attendanceRuleDictId +
                    ", createdStamp=" + createdStamp +
                    ", lastUpdatedStamp=" + lastUpdatedStamp +
                    ", version=" + version +
                    ", entries=" + entries +
                    '}';
        }

        /**
         * Middle level of the rule tree; display keeps whatever text the server sends for it.
         */
        public static class EntriesBean {

            @SerializedName("display")
            private String display;

            @SerializedName("entryKey")
            private String entryKey;

            @SerializedName("entryName")
            private String entryName;

            @SerializedName("entryType")
            private String entryType;

            /**
             * An int, so an entry without this key reads as 0 and sorts ahead of entries numbered
             * from 1 in an ascending sort.
             */
            @SerializedName("order")
            private int order;
            /**
             * Each entry may carry its own sub-entries; a missing key leaves this null, not empty,
             * so check for null before iterating.
             */
            @SerializedName("ruleEntries")
            private List<RuleEntriesBean> ruleEntries;

            public String getDisplay() {
                return display;
            }

            public String getEntryKey() {
                return entryKey;
            }

            public String getEntryName() {
                return entryName;
            }

            public String getEntryType() {
                return entryType;
            }

            public int getOrder() {
                return order;
            }

            public List<RuleEntriesBean> getRuleEntries() {
                return ruleEntries;
            }

            public void setDisplay(String display) {
                this.display = display;
            }

            public void setEntryKey(String entryKey) {
                this.entryKey = entryKey;
            }

            public void setEntryName(String entryName) {
                this.entryName = entryName;
            }

            public void setEntryType(String entryType) {
                this.entryType = entryType;
            }

            public void setOrder(int order) {
                this.order = order;
            }

            public void setRuleEntries(List<RuleEntriesBean> ruleEntries) {
                this.ruleEntries = ruleEntries;
            }

            /**
             * Repeats the parent's key, name, type and order fields and adds three
             * value-description fields; it holds no nested list, so the tree ends here.
             */
            public static class RuleEntriesBean {
                @SerializedName("entryKey")
                private String entryKey;

                @SerializedName("entryName")
                private String entryName;

                @SerializedName("entryType")
                private String entryType;

                /**
                 * Range, value type and unit are all kept as raw strings; the bean neither parses
                 * them nor checks them against each other.
                 */
                @SerializedName("entryValueRange")
                private String entryValueRange;

                @SerializedName("entryValueType")
                private String entryValueType;

                @SerializedName("entryValueUnit")
                private String entryValueUnit;

                @SerializedName("order")
                private int order;

                public String getEntryKey() {
                    return entryKey;
                }

                public String getEntryName() {
                    return entryName;
                }

                public String getEntryType() {
                    return entryType;
                }

                public String getEntryValueRange() {
                    return entryValueRange;
                }

                public String getEntryValueType() {
                    return entryValueType;
                }

                public String getEntryValueUnit() {
                    return entryValueUnit;
                }

                public int getOrder() {
                    return order;
                }

                public void setEntryKey(String entryKey) {
                    this.entryKey = entryKey;
                }

                public void setEntryName(String entryName) {
                    this.entryName = entryName;
                }

                public void setEntryType(String entryType) {
                    this.entryType = entryType;
                }

                public void setEntryValueRange(String entryValueRange) {
                    this.entryValueRange = entryValueRange;
                }

                public void setEntryValueType(String entryValueType) {
                    this.entryValueType = entryValueType;
                }

                public void setEntryValueUnit(String entryValueUnit) {
                    this.entryValueUnit = entryValueUnit;
                }

                public void setOrder(int order) {
                    this.order = order;
                }
            }
        }
    }
}
