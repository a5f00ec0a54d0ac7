/*
 * Binds the refresh_list7 layout, a ConstraintLayout with an app bar, toolbar, title,
 * SmartRefreshLayout and RecyclerView, to typed fields. Both inflate methods inflate the layout,
 * optionally attach it, and pass it to bind. bind looks the five children up by ID in a fixed
 * order and throws a NullPointerException naming the first one it did not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyrotor.centalinemacau.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefreshListBinding7 implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Filled from R.id.appbarLayout.
     */
    public final AppBarLayout appBarLayout;

    /**
     * Filled from R.id.recycler.
     */
    public final RecyclerView recyclerView;

    /**
     * Filled from R.id.smartRefreshLayout.
     */
    public final SmartRefreshLayout refreshLayout;

    /**
     * Typed as a plain TextView, filled from R.id.title.
     */
    public final TextView title;

    public final MaterialToolbar toolbar;

    /**
     * Assigns fields by argument position; the order must match the call in bind.
     */
    public RefreshListBinding7(ConstraintLayout rootView, AppBarLayout appBarLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView title, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the caller must attach getRoot() to a hierarchy.
     */
    public static RefreshListBinding7 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RefreshListBinding7 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attachment is done separately so root is the
        // layout's own root.
        View root = inflater.inflate(R.layout.refresh_list7, parent, false);
        // A null parent with attachToParent true makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RefreshListBinding7 bind(View rootView) {
        // id keeps the last looked-up view id so a missing view can be named in the error.
        int id;
        // Any break jumps past the return to the error path, with id set to the failing lookup.
        missingId: {
            id = R.id.appbarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast throws a ClassCastException when the root is not a ConstraintLayout.
            return new RefreshListBinding7((ConstraintLayout) rootView, appBarLayout, recyclerView,
                    refreshLayout, title, toolbar);
        }
        // Converts the failing ID to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
