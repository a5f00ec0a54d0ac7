// Stand-in for Baidu Map SDK's MapPoi (com.baidu.mapapi.map): a place of the base map that was
// tapped. This map draws no places of its own, so none is ever reported.
package com.baidu.mapapi.map;

public final class MapPoi {
    private MapPoi() {}
}
