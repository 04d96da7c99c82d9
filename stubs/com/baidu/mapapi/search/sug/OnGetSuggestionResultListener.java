// Stand-in for the Baidu map SDK search (com.baidu.mapapi.search), which no registry serves:
// receives suggestion answers.
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
