// Stand-in for Baidu Map SDK's PoiDetailSearchResult (com.baidu.mapapi.search.poi). No search here asks for it.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {}
