/*
 * Binds R.layout.search_list, whose CoordinatorLayout root holds an app bar, tabs, a toolbar, a
 * search widget, a menu container, a refresh layout and two lists. inflate creates the tree, and
 * bind resolves all eight views in order, returning a binding only when every one is present.
 * Several fields differ from their ids, so the NullPointerException message for a missing view
 * gives the id name, not the field name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrotor.centalinemacau.R;
import com.cyrotor.centalinemacau.widgets.SearchView;
import com.cyrotor.centalinemacau.widgets.menu.MenuContainer;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SearchListBinding9 implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MenuContainer menuContainer;

  /**
   * firstList and secondList are both RecyclerViews and are told apart only by id: firstList comes
   * from R.id.firstList and secondList from R.id.listView.
   */
  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * firstList comes before secondList in the parameter order, and swapping them still compiles
   * because they share a type.
   */
  public SearchListBinding9(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MenuContainer menuContainer, @NonNull RecyclerView firstList,
      @NonNull RecyclerView secondList, @NonNull SearchView searchView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.menuContainer = menuContainer;
    this.firstList = firstList;
    this.secondList = secondList;
    this.searchView = searchView;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding9 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListBinding9 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name search_list differs from the class name. The inflater does not attach, so
    // root is the inflated view, and addView with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListBinding9 bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // The id is searchAppBar while the field is appBar, so a missing app bar is reported as
      // searchAppBar.
      id = R.id.searchAppBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.menuContainer;
      MenuContainer menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.firstList;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      // R.id.listView fills secondList, so a layout that renames this id makes bind fail here.
      id = R.id.listView;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // searchRefreshLayout and searchTabLayout fill refreshLayout and tabLayout; the ids carry a
      // search prefix that the fields drop.
      id = R.id.searchRefreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchTabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SearchListBinding9((CoordinatorLayout) rootView, appBar, menuContainer, firstList,
          secondList, searchView, refreshLayout, tabLayout, toolbar);
    }
    // id is the last lookup tried. For example, with the first seven views present and toolbar
    // absent, the message names R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
