/*
 * Holds typed references to the views of the app_bar layout so callers can reach them without
 * repeated lookups. Either inflate overload creates the layout and passes the new root to bind.
 * bind looks up each required child by ID in a fixed order and builds the binding only when all
 * seven are found. Otherwise it throws an exception that names the first missing ID. All
 * references are final and set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrotor.centalinemacau.R;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * 应用栏控件集合
 */
public final class AppBarBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind gets it by casting the view it is
     * given, so that view must be a ConstraintLayout.
     */
    public final ConstraintLayout rootView;

    public final AppBarLayout appBarLayout;
    /**
     * Holds the view found under R.id.subTitle; bind supplies it as the constructor's textView
     * argument.
     */
    public final AppCompatTextView infoView;
    public final AppCompatTextView tvBalance;
    public final AppCompatTextView tvDown;
    /**
     * Holds the TextView found under R.id.tvTitle.
     */
    public final TextView textView4;
    public final MaterialToolbar toolbar;
    public final AppCompatTextView tvUp;

    /**
     * Arguments are positional: bind passes appBarLayout, the subTitle view, toolbar, tvBalance,
     * tvDown, tvTitle and tvUp in that order, so reordering these parameters needs the same change
     * in bind.
     */
    public AppBarBinding(ConstraintLayout rootView, AppBarLayout appBarLayout, AppCompatTextView textView, MaterialToolbar toolbar, AppCompatTextView textView2, AppCompatTextView textView3, TextView textView4, AppCompatTextView textView5) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.infoView = textView;
        this.toolbar = toolbar;
        this.tvBalance = textView2;
        this.tvDown = textView3;
        this.textView4 = textView4;
        this.tvUp = textView5;
    }

    @Override
    public ConstraintLayout getRoot() { return this.rootView; }

    public static AppBarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds
     * the view itself when z is true; z true therefore requires a non-null viewGroup, or addView
     * throws NullPointerException.
     */
    public static AppBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.app_bar, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static AppBarBinding bind(View view) {
        // i is updated before each lookup, so when a lookup returns null it still holds that ID
        // for the exception message; the checks stop at the first miss.
        int i = R.id.appbarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appbarLayout);
        if (appBarLayout != null) {
            i = R.id.subTitle;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.subTitle);
            if (appCompatTextView != null) {
                i = R.id.toolbar;
                MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                if (materialToolbar != null) {
                    i = R.id.tvBalance;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvBalance);
                    if (appCompatTextView2 != null) {
                        i = R.id.tvDown;
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvDown);
                        if (appCompatTextView3 != null) {
                            i = R.id.tvTitle;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                            if (textView != null) {
                                i = R.id.tvUp;
                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvUp);
                                if (appCompatTextView4 != null) {
                                    return new AppBarBinding((ConstraintLayout) view, appBarLayout, appCompatTextView, materialToolbar, appCompatTextView2, appCompatTextView3, textView, appCompatTextView4);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the int ID into its
        // package:type/entry name, so a missing toolbar yields a message ending in id/toolbar.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
