// Stand-in for the Baidu map SDK search (com.baidu.mapapi.search), which no registry serves:
// an address-to-position answer (the app asks none).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
