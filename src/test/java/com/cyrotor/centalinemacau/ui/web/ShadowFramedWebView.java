package com.cyrotor.centalinemacau.ui.web;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.view.View;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The host's web page takes the frame that its parent lays it out in, as on a phone: Robolectric's
 * WebView hands its frame to a page engine that keeps none, so every page stood 0x0 on the screen.
 */
@Implements(WebView.class)
public class ShadowFramedWebView extends ShadowWebView {
    @RealObject private WebView real;

    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        // Calls View's own setFrame, past WebView's override, so the view keeps the frame its
        // parent gives; it returns whether the frame changed.
        return reflector(ViewFrame.class, real).setFrame(left, top, right, bottom);
    }

    @ForType(View.class)
    interface ViewFrame {
        @Direct
        boolean setFrame(int left, int top, int right, int bottom);
    }
}
