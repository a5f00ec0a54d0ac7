// Stand-in for Baidu Map SDK's OverlayOptions (com.baidu.mapapi.map): what an overlay will be.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay create(BaiduMap map);
}
