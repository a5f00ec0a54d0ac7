// Stand-in for the panel library's PanelView (com.effective.android.panel, not served here): a FrameLayout holding
// one panel, which the view named by its app:triggerViewId opens (see PanelSwitchLayout).
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class PanelView extends FrameLayout {
    private final int triggerViewId;

    public PanelView(Context context) {
        this(context, null);
    }

    public PanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        triggerViewId = referenceAttribute(this, attrs, "triggerViewId");
    }

    /** The id of the view whose tap opens this panel, or {@link View#NO_ID}. */
    public int getTriggerViewId() {
        return triggerViewId;
    }

    /** The id that the app's attribute NAME (declared in its resources) gives on VIEW, or NO_ID. */
    public static int referenceAttribute(View view, AttributeSet attrs, String name) {
        Context context = view.getContext();
        int attr = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrs == null || attr == 0) {
            return View.NO_ID;
        }
        TypedArray values = context.obtainStyledAttributes(attrs, new int[] {attr});
        try {
            return values.getResourceId(0, View.NO_ID);
        } finally {
            values.recycle();
        }
    }
}
