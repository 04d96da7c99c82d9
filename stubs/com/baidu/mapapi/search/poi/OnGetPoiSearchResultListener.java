// Stand-in for the Baidu map SDK search (com.baidu.mapapi.search), which no registry serves:
// receives place-search answers.
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);
}
