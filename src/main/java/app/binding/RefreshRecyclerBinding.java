/*
 * Holds typed references to the views of the refresh_recycler layout, whose root is itself a
 * SmartRefreshLayout around a RecyclerView. bind looks up only the RecyclerView by ID; the refresh
 * layout is the root, so both the root and the refresh layout fields refer to one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrotor.centalinemacau.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshRecyclerBinding implements ViewBinding {
    @NonNull
    public final SmartRefreshLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * This is the same object as rootView, so configuring either one affects the same view.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public RefreshRecyclerBinding(
            @NonNull SmartRefreshLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshRecyclerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.refresh_recycler, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshRecyclerBinding bind(@NonNull View rootView) {
        int id = R.id.recyclerView;
        RecyclerView recyclerView =
                ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw serr(rootView, id);
        }
        // The root is cast rather than looked up, because findChildViewById searches only the
        // root's descendants and would never return the root. The cast throws ClassCastException
        // if the root is not a SmartRefreshLayout.
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

        return new RefreshRecyclerBinding(
                refreshLayout,
                recyclerView,
                refreshLayout
        );
    }

    /**
     * Builds the exception from the full resource name of the missing ID.
     */
    private static NullPointerException serr(View rootView, int missingId) {
        String resName = rootView.getResources().getResourceName(missingId);
        return new NullPointerException("Missing required view with ID: " + resName);
    }

}
