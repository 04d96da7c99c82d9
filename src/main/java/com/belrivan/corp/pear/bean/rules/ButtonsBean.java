/*
 * Gson model for a JSON object with optional "add" and "del" entries, each holding an "entryKey"
 * and a "title" string. The getters only read what deserialization filled in, and any key missing
 * from the JSON leaves its field null.
 */
package com.belrivan.corp.pear.bean.rules;

import com.google.gson.annotations.SerializedName;

public class ButtonsBean {
    @SerializedName("add")
    private Add  mAdd;

    public Add getAdd() {
        return mAdd;
    }

    public Del getDel() {
        return mdel;
    }

    @SerializedName("del")
    private Del mdel;

    public static class Add {
        public String getEntryKey() {
            return entryKey;
        }

        public String getTitle() {
            return title;
        }

        @SerializedName("entryKey")
        String entryKey;
        @SerializedName("title")
        String title;
    }
    public static class Del {
        public String getEntryKey() {
            return entryKey;
        }

        public String getTitle() {
            return title;
        }

        @SerializedName("entryKey")
        String entryKey;
        @SerializedName("title")
        String title;
    }
}
