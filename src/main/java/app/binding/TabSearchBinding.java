/*
 * Binds the tab_search layout, a CoordinatorLayout holding a search field, a tab row, a toolbar
 * and a ViewPager2. inflate expands it with the parent used only for layout params, attaches it
 * when asked, and passes the root to bind. bind resolves each child by ID in order and throws,
 * naming the first one absent. Linking the tabs to the pager is left to the callers.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrotor.centalinemacau.R;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyrotor.centalinemacau.widgets.SearchView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public final class TabSearchBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  /**
   * The app's own SearchView from its widgets package.
   */
  public final SearchView searchView;

  public final TabLayout tabLayout;

  public final MaterialToolbar toolbar;

  public final ViewPager2 viewPager;

  public TabSearchBinding(CoordinatorLayout rootView, SearchView searchView,
      TabLayout tabLayout, MaterialToolbar toolbar,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is never attached.
   */
  public static TabSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TabSearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; addView below does so only when requested, and in
    // that case parent must not be null.
    View root = inflater.inflate(R.layout.tab_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TabSearchBinding bind(View rootView) {
    // Required children are looked up in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks to the throw with id still set to that lookup's ID.
    missingId: {
      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new TabSearchBinding((CoordinatorLayout) rootView, searchView, tabLayout, toolbar,
          viewPager);
    }
    // For example, a missing viewPager yields a message ending in :id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
