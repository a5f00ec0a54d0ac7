// Stand-in for Baidu Map SDK's TextureMapView (com.baidu.mapapi.map): the map view that draws
// into a texture, for maps inside scrolling lists. Here it is the same view as MapView.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {
    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
