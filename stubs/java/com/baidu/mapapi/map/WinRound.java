// Stand-in for Baidu Map SDK's WinRound (com.baidu.mapapi.map): the map's window in pixels.
package com.baidu.mapapi.map;

public final class WinRound {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
