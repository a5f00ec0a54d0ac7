// Stand-in for the panel library's PanelSwitchLayout (com.effective.android.panel, not served here): a vertical
// LinearLayout of the content and the panels below it. Joined to a PanelSwitchHelper, a tap on the view that a
// PanelView names (app:triggerViewId) opens that panel and hides the others, a second tap goes back to the input,
// and the input taken (app:editViewId of the content) closes the panel too. There is no soft keyboard on this host:
// the keyboard state shows no panel and puts the cursor in the input.
package com.effective.android.panel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.effective.android.panel.PanelSwitchHelper;
import com.effective.android.panel.view.content.RelativeContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;

public class PanelSwitchLayout extends LinearLayout {
    private PanelContainer panels;
    private View input;

    public PanelSwitchLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public PanelSwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public PanelSwitchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /** Links the triggers and the input to HELPER, and shows what its state names. */
    public void bind(PanelSwitchHelper helper) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof PanelContainer) {
                panels = (PanelContainer) child;
            } else if (child instanceof RelativeContentContainer) {
                input = ((RelativeContentContainer) child).getEditView();
            }
        }
        for (int i = 0; panels != null && i < panels.getChildCount(); i++) {
            if (panels.getChildAt(i) instanceof PanelView) {
                PanelView panel = (PanelView) panels.getChildAt(i);
                View trigger = panel.getTriggerViewId() == NO_ID ? null : findViewById(panel.getTriggerViewId());
                if (trigger != null) {
                    trigger.setOnClickListener(v -> {
                        if (helper.getState() == panel.getId()) {
                            helper.toKeyboardState();
                        } else {
                            helper.toPanelState(panel.getId());
                        }
                    });
                }
            }
        }
        if (input != null) {
            input.setOnFocusChangeListener((v, hasFocus) -> {
                helper.notifyFocusChange(v, hasFocus);
                if (hasFocus && helper.isPanelState()) {
                    helper.toKeyboardState();
                }
            });
            input.setOnClickListener(v -> {
                if (helper.isPanelState()) {
                    helper.toKeyboardState();
                }
            });
        }
        show(helper.getState());
    }

    /** Shows the panel whose id is STATE, or none; the keyboard state puts the cursor in the input. */
    public void show(int state) {
        if (panels != null) {
            panels.show(state);
        }
        if (state == PanelSwitchHelper.STATE_KEYBOARD && input != null) {
            input.requestFocus();
        }
    }
}
