// Stand-in for the ScrollLayout library (com.yinglan.scrolllayout, not served): a layout that a user
// drags between open, closed and exit positions. Here it keeps its status, moves its content by
// translation and reports each change to its listener.
package com.yinglan.scrolllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ScrollLayout extends FrameLayout {

    public enum Status { EXIT, OPENED, CLOSED }

    public interface OnScrollChangedListener {
        void onScrollProgressChanged(float currentProgress);

        void onScrollFinished(Status currentStatus);

        void onChildScroll(int top);
    }

    private Status status = Status.CLOSED;
    private OnScrollChangedListener listener;

    public ScrollLayout(Context context) {
        super(context);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    public Status getCurrentStatus() {
        return status;
    }

    public void scrollToOpen() {
        moveTo(Status.OPENED, 0f, 1f);
    }

    public void scrollToClose() {
        moveTo(Status.CLOSED, getHeight() / 2f, 0.5f);
    }

    public void scrollToExit() {
        moveTo(Status.EXIT, getHeight(), 0f);
    }

    /** Puts the layout open at once, without reporting a scroll. */
    public void setToOpen() {
        setTranslationY(0f);
        status = Status.OPENED;
    }

    private void moveTo(Status target, float translation, float progress) {
        setTranslationY(translation);
        status = target;
        if (listener != null) {
            listener.onScrollProgressChanged(progress);
            listener.onScrollFinished(target);
        }
    }
}
