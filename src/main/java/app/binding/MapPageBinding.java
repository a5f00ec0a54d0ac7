/*
 * Holds typed references to the views of the map_page layout so callers avoid repeated ID lookups.
 * Both inflate overloads build the view tree from R.layout.map_page and pass its root to bind.
 * bind finds each required child by ID, then either constructs the binding or throws with the
 * first ID it could not find. All fields are final and set once in the constructor, and getRoot
 * returns the CoordinatorLayout that must be the top view of the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrotor.centalinemacau.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class MapPageBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView imageHeader;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Parameter order differs from field order: imageHeader comes before contentLayout here,
   * matching the order bind passes them, so direct callers must follow this parameter list rather
   * than the field list.
   */
  public MapPageBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AppCompatImageView imageHeader, @NonNull ConstraintLayout contentLayout,
      @NonNull MapView mapView, @NonNull RecyclerView recyclerList,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.imageHeader = imageHeader;
    this.mapView = mapView;
    this.recyclerList = recyclerList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the inflated root gets no layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below; passing parent still
    // lets the inflater create layout params for root. If attachToParent is true while parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.map_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapPageBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // Each step writes id before its lookup, so a break leaves id naming the view that was not
    // found. The order decides which ID is reported when several are missing: with both
    // appbarLayout and toolbar absent, the message names appbarLayout.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.locImage;
      AppCompatImageView imageHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new MapPageBinding((CoordinatorLayout) rootView, appBar, imageHeader, contentLayout,
          mapView, recyclerList, toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
