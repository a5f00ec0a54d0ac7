/*
 * Holds typed references to the views of the tab_pager_view layout, a CoordinatorLayout root with
 * a toolbar, a ViewPager2 and two text views. Both inflate overloads end in bind, which checks the
 * four IDs and throws a NullPointerException naming the first one missing. A returned instance has
 * every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrotor.centalinemacau.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;

public final class TabPagerBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * Holds the view with ID footer.
     */
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Holds the view with ID openExam, which the constructor receives as its subtitleText
     * parameter.
     */
    @NonNull
    public final AppCompatTextView openExam;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Stored by position; the two AppCompatTextView parameters can be swapped without a compile
     * error, which would exchange the two fields.
     */
    public TabPagerBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull MaterialToolbar toolbar,
            @NonNull ViewPager2 viewPager
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.openExam = subtitleText;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is neither attached nor given container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabPagerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // false keeps inflate returning the layout root; attachment through addView needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.tab_pager_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabPagerBinding bind(@NonNull View rootView) {
        // The checks stop at the first missing ID and search only the root's descendants.
        int id = R.id.footer;
        AppCompatTextView titleText =
                ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw serr(rootView, id);
        }

        id = R.id.openExam;
        AppCompatTextView subtitleText =
                ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            throw serr(rootView, id);
        }

        id = R.id.toolbar;
        MaterialToolbar toolbar =
                ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw serr(rootView, id);
        }

        id = R.id.viewPager;
        ViewPager2 viewPager =
                ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null) {
            throw serr(rootView, id);
        }
        // Throws ClassCastException if the root is not a CoordinatorLayout.
        return new TabPagerBinding(
                (CoordinatorLayout) rootView,
                titleText,
                subtitleText,
                toolbar,
                viewPager
        );
    }

    /**
     * getResourceName gives the full package:type/name of the missing ID and throws
     * Resources.NotFoundException for an unknown one.
     */
    private static NullPointerException serr(View rootView, int missingId) {
        String resName = rootView.getResources().getResourceName(missingId);
        return new NullPointerException("Missing required view with ID: " + resName);
    }

}
