// Stand-in for Baidu Map SDK's PoiResult (com.baidu.mapapi.search.poi): the places a POI search found.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import java.util.List;

public class PoiResult extends SearchResult {
    public List<PoiInfo> allPoi;
}
