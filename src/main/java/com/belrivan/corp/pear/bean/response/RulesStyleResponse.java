/*
 * Decodes a reply whose "data" object wraps an "entries" array of RulesStyleBean items, reached
 * through getRulesStyle and then one of RulesStyle's getters.
 */
package com.belrivan.corp.pear.bean.response;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.bean.RulesStyleBean;
import com.belrivan.corp.pear.util.RetrofitUtils;

import java.util.List;

public class RulesStyleResponse extends RetrofitUtils.BaseResponse {

    @SerializedName("data")
    RulesStyle rulesStyle;

    public RulesStyle getRulesStyle() {
        return rulesStyle;
    }

    public static class RulesStyle {

        @SerializedName("entries")
        private List<RulesStyleBean> entries;

        public List<RulesStyleBean> getEntries() {
            return entries;
        }

        /**
         * getEntries, getStyles and getStyleList all return the same list instance, so a change
         * made through one is seen through the others.
         */
        public List<RulesStyleBean> getStyles() {
            return entries;
        }

        public List<RulesStyleBean> getStyleList() {
            return entries;
        }
    }
}
