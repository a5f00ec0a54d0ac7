/*
 * Holds the RecyclerView, SmartRefreshLayout and MaterialToolbar of the refresh_list3 layout under
 * its CoordinatorLayout root. Only the three-argument inflate overload exists here, so callers
 * must pass a parent and the attach flag. It inflates, attaches when asked and delegates to bind.
 * bind resolves the three IDs in order and throws on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrotor.centalinemacau.R;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 刷新布局和列表控件集合
 */
public final class RefreshListBinding3 implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final RecyclerView recyclerView;
    /**
     * Set from the view with ID R.id.smartRefreshLayout.
     */
    public final SmartRefreshLayout refreshLayout;
    public final MaterialToolbar toolbar;

    public RefreshListBinding3(CoordinatorLayout rootView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() { return this.rootView; }

    /**
     * A null viewGroup works only with z false; with z true, addView is called on it.
     */
    public static RefreshListBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.refresh_list3, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static RefreshListBinding3 bind(View view) {
        // i records the ID under lookup so the exception can name it; the chain stops at the first
        // null.
        int i = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (recyclerView != null) {
            i = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, R.id.smartRefreshLayout);
            if (smartRefreshLayout != null) {
                i = R.id.toolbar;
                MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                if (materialToolbar != null) {
                    // The root must be a CoordinatorLayout, or this cast throws
                    // ClassCastException.
                    return new RefreshListBinding3((CoordinatorLayout) view, recyclerView, smartRefreshLayout, materialToolbar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
