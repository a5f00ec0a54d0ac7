/*
 * Binds the search_refresh layout: a CoordinatorLayout root with a list, a search widget, a
 * refresh container and a toolbar, each found by id. inflate creates the tree and passes its root
 * to bind. bind performs four lookups in order and either builds the binding or throws a
 * NullPointerException naming the first missing id. The root is cast to CoordinatorLayout, so the
 * layout must use one at its top.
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

import com.cyrotor.centalinemacau.widgets.SearchView;
import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SearchRefreshBinding implements ViewBinding {
    
    
    public final CoordinatorLayout rootLayout;
    
    /**
     * Found under R.id.recyclerView.
     */
    public final RecyclerView recyclerView;
    
    /**
     * The SearchView class from the app's own widgets package, not the platform one, found under
     * R.id.searchView.
     */
    public final SearchView searchView;
    
    /**
     * Found under R.id.smartRefreshLayout.
     */
    public final SmartRefreshLayout refreshLayout;
    
    public final MaterialToolbar toolbar;
    
    /**
     * Stores the listView parameter as recyclerView. The four child parameters have distinct
     * types, so a misordered call does not compile.
     */
    public SearchRefreshBinding(CoordinatorLayout rootLayout, RecyclerView listView,
            SearchView searchView, SmartRefreshLayout refreshLayout, MaterialToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.recyclerView = listView;
        this.searchView = searchView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }
    @Override
    public @NonNull CoordinatorLayout getRoot() {
        return rootLayout;
    }
    
    public static @NonNull SearchRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    
    /**
     * Inflates without attaching, so a supplied parent only shapes the layout parameters. addView
     * attaches only when requested, and bind then fills the four fields.
     */
    public static @NonNull SearchRefreshBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_refresh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    
    public static @NonNull SearchRefreshBinding bind(@NonNull View rootView) {
        // Every child view is required; leave the block at the first one that is missing.
        int id;
        // Lookups run recyclerView, searchView, smartRefreshLayout, toolbar. For example, if only
        // the toolbar is missing, three lookups succeed and id is left at R.id.toolbar when the
        // break fires.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }
            
            id = R.id.searchView;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }
            
            id = R.id.smartRefreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            
            // The cast throws ClassCastException if the root is not a CoordinatorLayout.
            return new SearchRefreshBinding((CoordinatorLayout) rootView, listView, searchView,
                    refreshLayout, toolbar);
        }
        // The id left by the failed lookup becomes a package:type/entry name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
