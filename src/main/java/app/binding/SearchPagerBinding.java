/*
 * Binds the search_pager layout: a CoordinatorLayout root with a floating action button, a
 * RecyclerView, a SearchView widget, a MaterialToolbar and a ViewPager2. bind looks up the five
 * children in order. It returns a binding only when all are present, otherwise throwing with the
 * name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyrotor.centalinemacau.R;
import com.cyrotor.centalinemacau.widgets.SearchView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class SearchPagerBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  /**
   * Found under R.id.search_fab.
   */
  public final FloatingActionButton fab;

  public final RecyclerView list;

  /**
   * This SearchView is the app's own class from its widgets package, not
   * android.widget.SearchView, so the view under R.id.searchView must be that class.
   */
  public final SearchView searchView;

  public final MaterialToolbar toolbar;

  public final ViewPager2 pager;

  public SearchPagerBinding(CoordinatorLayout rootView,
      FloatingActionButton fab, RecyclerView list,
      SearchView searchView, MaterialToolbar toolbar, ViewPager2 pager) {
    this.rootView = rootView;
    this.fab = fab;
    this.list = list;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.pager = pager;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no container layout params and stays detached.
   */
  public static SearchPagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchPagerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_pager, parent, false);
    if (attachToParent) {
      // Adding after inflation, instead of passing attachToRoot true, keeps the inflated root as
      // the value handed to bind. A null parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchPagerBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.search_fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new SearchPagerBinding((CoordinatorLayout) rootView, fab, list, searchView, toolbar,
          pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
