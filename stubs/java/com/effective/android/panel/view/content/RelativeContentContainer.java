// Stand-in for the panel library's RelativeContentContainer (com.effective.android.panel, not served here): a
// RelativeLayout of the content above the panels, whose app:editViewId names the input that the keyboard serves.
package com.effective.android.panel.view.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.effective.android.panel.view.panel.PanelView;

public class RelativeContentContainer extends RelativeLayout {
    private final int editViewId;

    public RelativeContentContainer(Context context) {
        this(context, null);
    }

    public RelativeContentContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RelativeContentContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        editViewId = PanelView.referenceAttribute(this, attrs, "editViewId");
    }

    /** The input that the keyboard types into, or null. */
    public View getEditView() {
        return editViewId == View.NO_ID ? null : findViewById(editViewId);
    }
}
