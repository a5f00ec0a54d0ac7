// Stand-in for Baidu Map SDK's AnimationSet (com.baidu.mapapi.animation): animations run together.
package com.baidu.mapapi.animation;

import java.util.ArrayList;
import java.util.List;

public class AnimationSet extends Animation {
    final List<Animation> animations = new ArrayList<>();

    public void addAnimation(Animation animation) {
        animations.add(animation);
    }

    @Override
    public void start() {
        super.start();
        for (Animation animation : animations) animation.start();
    }
}
