/*
 * Inflates or wraps the home3 view tree under a CoordinatorLayout root and keeps eight descendant
 * views in final fields. The inflate overloads end in bind, which looks up each id in turn. bind
 * either constructs the binding or throws with the name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrotor.centalinemacau.R;

import com.cyrotor.centalinemacau.widgets.SearchView;
import com.cyrotor.centalinemacau.widgets.banner.BuildingBannerView;
import com.cyrotor.centalinemacau.widgets.menu.MenuContainer;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class HomeBinding3 implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final BuildingBannerView banner;

  @NonNull
  public final MenuContainer menu;

  /**
   * Filled from id menuHeader; the view whose id is recyclerView is held in secondList, not here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Stores arguments as given. The two RecyclerView parameters share a type, so swapping
   * recyclerView and secondList compiles but crosses the menuHeader and recyclerView views.
   */
  public HomeBinding3(@NonNull CoordinatorLayout rootView, @NonNull BuildingBannerView banner,
      @NonNull MenuContainer menu, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView secondList, @NonNull SearchView searchView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TabLayout tabs,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.banner = banner;
    this.menu = menu;
    this.recyclerView = recyclerView;
    this.secondList = secondList;
    this.searchView = searchView;
    this.refreshLayout = refreshLayout;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent for LayoutParams but never attaches there. Attachment, when asked
    // for, is the addView below, which throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.home3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any bind failure surfaces after root may already sit in parent.
    return bind(root);
  }

  @NonNull
  public static HomeBinding3 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With banner and toolbar both absent, banner is reported, because it is checked first.
    missingId: {
      id = R.id.banner;
      // The result is cast to BuildingBannerView on assignment, so a same-id view of another type
      // throws ClassCastException rather than breaking.
      BuildingBannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.menuContainer;
      MenuContainer menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.menuHeader;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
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

      id = R.id.tabLayout;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs only once every lookup has succeeded.
      return new HomeBinding3((CoordinatorLayout) rootView, banner, menu, recyclerView, secondList,
          searchView, refreshLayout, tabs, toolbar);
    }
    // getResourceName turns the failed id into package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
