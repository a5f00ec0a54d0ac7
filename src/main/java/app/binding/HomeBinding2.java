/*
 * Gives typed access to the views of the home2 layout: a banner, a floating action button, a menu
 * container, two lists, a search view, a refresh layout and a toolbar, all under a
 * CoordinatorLayout root. inflate builds the tree and passes the root to bind, which looks up each
 * child by id and passes them to the constructor. The object keeps no state beyond these final
 * references.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class HomeBinding2 implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final BuildingBannerView banner;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final MenuContainer menu;

  @NonNull
  public final RecyclerView list;

  /**
   * Holds the view with id recyclerView, passed in as the constructor's secondList. The field list
   * holds the view with id menuHeader.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView search;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  public HomeBinding2(@NonNull CoordinatorLayout rootView, @NonNull BuildingBannerView banner,
      @NonNull FloatingActionButton fab, @NonNull MenuContainer menu, @NonNull RecyclerView list,
      @NonNull RecyclerView secondList, @NonNull SearchView search,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.banner = banner;
    this.fab = fab;
    this.menu = menu;
    this.list = list;
    this.recyclerView = secondList;
    this.search = search;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent without attaching. If attachToParent is true, the root is added
    // below with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.home2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding2 bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // Any break leaves this block with id set to the last id tried and skips the constructor. For
    // example, if banner and floatingActionButton are found but menuContainer is absent, id equals
    // R.id.menuContainer when the exception is built.
    missingId: {
      id = R.id.banner;
      BuildingBannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.floatingActionButton;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.menuContainer;
      MenuContainer menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.menuHeader;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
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

      // Runs only when all eight lookups returned a view. The cast requires the root to be a
      // CoordinatorLayout.
      return new HomeBinding2((CoordinatorLayout) rootView, banner, fab, menu, list, secondList,
          search, refreshLayout, toolbar);
    }
    // The id is turned into its resource name, so the NullPointerException message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
