// Stand-in for Baidu Map SDK's AlphaAnimation (com.baidu.mapapi.animation): fades a marker.
package com.baidu.mapapi.animation;

public class AlphaAnimation extends Animation {
    final float fromAlpha;
    final float toAlpha;

    public AlphaAnimation(float fromAlpha, float toAlpha) {
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
    }
}
