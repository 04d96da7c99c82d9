/*
 * Gson model of paging metadata: page number, page size, total count and whether another page
 * follows. It has getters only, so values come from JSON alone.
 */
package com.belrivan.corp.pear.bean;

import com.google.gson.annotations.SerializedName;

public class PageBean {
    @SerializedName("pageNum")
    private int pageNum;

    @SerializedName("pageSize")
    private int pageSize;

    @SerializedName("total")
    private int total;

    @SerializedName("hasNextPage")
    private boolean hasNextPage;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
