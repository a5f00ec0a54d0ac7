// Stand-in for Baidu Map SDK's GeoCodeResult (com.baidu.mapapi.search.geocode). No search here asks for it.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {}
