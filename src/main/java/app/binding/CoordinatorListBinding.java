/*
 * Connects the coordinator_list layout to eight typed fields: the CoordinatorLayout root plus
 * seven children that bind looks up by id. Both inflate overloads create the view tree and pass
 * its root to bind. bind walks the ids in a fixed alphabetical order. The first absent id ends the
 * walk with a NullPointerException carrying that id's resource name. Because bind casts the root
 * before calling the constructor, the layout's top view must be a CoordinatorLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrotor.centalinemacau.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for a coordinator layout holding a toolbar, a search field, a refreshable list and a
 * send button (a text view under R.id.send). It is built only once all seven child views are
 * found.
 */
public final class CoordinatorListBinding implements ViewBinding {
    
    
    public final CoordinatorLayout rootLayout;
    
    /**
     * Found under R.id.groupBottom.
     */
    public final ConstraintLayout container;
    
    /**
     * Found under R.id.groupContent.
     */
    public final LinearLayoutCompat toolbarContainer;
    
    /**
     * The edit text found under R.id.inputText.
     */
    public final AppCompatEditText searchInput;
    
    public final RecyclerView recyclerView;
    
    /**
     * Found under R.id.refreshLayout, after the list has been found.
     */
    public final SmartRefreshLayout refreshLayout;
    
    public final AppCompatTextView send;
    
    public final MaterialToolbar toolbar;
    
    /**
     * The listView parameter is stored as recyclerView. All seven child parameters have distinct
     * types, so an argument passed in the wrong slot fails to compile.
     */
    public CoordinatorListBinding(CoordinatorLayout rootLayout, ConstraintLayout container,
            LinearLayoutCompat toolbarContainer, AppCompatEditText searchInput,
            RecyclerView listView, SmartRefreshLayout refreshLayout, AppCompatTextView send,
            MaterialToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.toolbarContainer = toolbarContainer;
        this.searchInput = searchInput;
        this.recyclerView = listView;
        this.refreshLayout = refreshLayout;
        this.send = send;
        this.toolbar = toolbar;
    }
    @Override
    public @NonNull CoordinatorLayout getRoot() {
        return rootLayout;
    }
    
    public static @NonNull CoordinatorListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    
    /**
     * Inflates without attaching, so a supplied parent only sets layout parameters. The view is
     * added only when attachToParent is true, and the result is then handed to bind.
     */
    public static @NonNull CoordinatorListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.coordinator_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    
    public static @NonNull CoordinatorListBinding bind(@NonNull View rootView) {
        // Every child view is required; leave the block at the first one that is missing.
        int id;
        // Seven lookups run in the order groupBottom, groupContent, inputText, recyclerView,
        // refreshLayout, send, toolbar. For example, if only the toolbar is absent, six lookups
        // succeed, then id is set to R.id.toolbar and the break leads to the throw below.
        missingId: {
            id = R.id.groupBottom;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            
            id = R.id.groupContent;
            LinearLayoutCompat toolbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolbarContainer == null) {
                break missingId;
            }
            
            id = R.id.inputText;
            AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }
            
            id = R.id.recyclerView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }
            
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            
            id = R.id.send;
            AppCompatTextView send = ViewBindings.findChildViewById(rootView, id);
            if (send == null) {
                break missingId;
            }
            
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            
            // Reached only when all seven views exist. The cast throws ClassCastException if the
            // root is not a CoordinatorLayout.
            return new CoordinatorListBinding((CoordinatorLayout) rootView, container,
                    toolbarContainer, searchInput, listView, refreshLayout, send, toolbar);
        }
        // id still holds the failed lookup's value, which becomes a package:type/entry name in the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
