// Stand-in for the panel library's PanelContainer (com.effective.android.panel, not served here): a FrameLayout of
// PanelViews that shows only the open one, and itself only while one is open.
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class PanelContainer extends FrameLayout {
    public PanelContainer(Context context) {
        super(context);
    }

    public PanelContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PanelContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the panel whose id is PANEL_ID and hides the others; no such panel hides the container. */
    public void show(int panelId) {
        boolean open = false;
        for (int i = 0; i < getChildCount(); i++) {
            View panel = getChildAt(i);
            if (panel instanceof PanelView) {
                boolean shown = panel.getId() == panelId;
                panel.setVisibility(shown ? VISIBLE : GONE);
                open |= shown;
            }
        }
        setVisibility(open ? VISIBLE : GONE);
    }
}
