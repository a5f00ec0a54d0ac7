// Stand-in for the ScrollLayout library's ContentRecyclerView (com.yinglan.scrolllayout, not
// served): the list inside a ScrollLayout, a plain RecyclerView here.
package com.yinglan.scrolllayout.content;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

public class ContentRecyclerView extends RecyclerView {

    public ContentRecyclerView(Context context) {
        super(context);
    }

    public ContentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
