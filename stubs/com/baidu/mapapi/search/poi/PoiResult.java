// Stand-in for the Baidu map SDK search (com.baidu.mapapi.search), which no registry serves:
// a place-search answer (the app asks none).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiResult extends SearchResult {
}
