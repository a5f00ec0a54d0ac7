// Stand-in for Baidu Map SDK's ScaleAnimation (com.baidu.mapapi.animation): grows or shrinks a
// marker.
package com.baidu.mapapi.animation;

public class ScaleAnimation extends Animation {
    final float[] scales;

    public ScaleAnimation(float... scales) {
        this.scales = scales;
    }
}
