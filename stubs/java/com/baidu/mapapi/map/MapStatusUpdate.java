// Stand-in for Baidu Map SDK's MapStatusUpdate (com.baidu.mapapi.map): a change of the map's
// status, worked out against the current status and the map's size.
package com.baidu.mapapi.map;

public abstract class MapStatusUpdate {
    abstract MapStatus apply(MapStatus current, int width, int height);
}
