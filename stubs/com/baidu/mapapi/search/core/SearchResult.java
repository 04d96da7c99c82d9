// Stand-in for the Baidu map SDK search (com.baidu.mapapi.search), which no registry serves:
// what every search answer carries: its error state.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO { NO_ERROR, RESULT_NOT_FOUND }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
