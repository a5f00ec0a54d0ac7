// Stand-in for Baidu Location SDK's BDAbstractLocationListener (com.baidu.location).
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
