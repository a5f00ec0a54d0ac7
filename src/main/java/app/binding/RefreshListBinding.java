/*
 * Holds typed references to the views of the refresh_list_view layout: a CoordinatorLayout root
 * with a toolbar and a SmartRefreshLayout around a RecyclerView. Both inflate overloads end in
 * bind, which checks the three IDs and throws a NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrotor.centalinemacau.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Found as a descendant by the ID smartRefreshLayout, unlike RefreshRecyclerBinding where the
     * refresh layout is the root itself.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    public RefreshListBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull MaterialToolbar toolbar
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // false keeps inflate returning the layout root; attaching through addView needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.refresh_list_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding bind(@NonNull View rootView) {
        // The lookups stop at the first missing ID; findChildViewById never matches the root
        // itself.
        int id = R.id.recyclerView;
        RecyclerView recyclerView =
                ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw serr(rootView, id);
        }

        id = R.id.smartRefreshLayout;
        SmartRefreshLayout refreshLayout =
                ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout == null) {
            throw serr(rootView, id);
        }

        id = R.id.toolbar;
        MaterialToolbar toolbar =
                ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw serr(rootView, id);
        }
        // Throws ClassCastException if the root is not a CoordinatorLayout.
        return new RefreshListBinding(
                (CoordinatorLayout) rootView,
                recyclerView,
                refreshLayout,
                toolbar
        );
    }

    /**
     * getResourceName gives the full name of the missing ID, or throws Resources.NotFoundException
     * if the ID is unknown.
     */
    private static NullPointerException serr(View rootView, int missingId) {
        String resName = rootView.getResources().getResourceName(missingId);
        return new NullPointerException("Missing required view with ID: " + resName);
    }

}
