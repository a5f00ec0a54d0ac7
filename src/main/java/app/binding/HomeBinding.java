/*
 * Binds the home layout, a CoordinatorLayout root with eight required children: a banner, a
 * floating button, a menu container, two RecyclerViews, a search view, a refresh layout and a
 * toolbar. inflate creates the view tree and passes its root to bind. bind resolves each id in
 * turn and jumps to the throw at the first miss, so a binding exists only when every child was
 * found. Fields are final and set once by the constructor.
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

public final class HomeBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final BuildingBannerView banner;

  @NonNull
  public final FloatingActionButton floatingButton;

  @NonNull
  public final MenuContainer menuContainer;

  /**
   * Holds the RecyclerView with id menuHeader.
   */
  @NonNull
  public final RecyclerView listView;

  /**
   * Holds the RecyclerView with id recyclerView; the constructor and bind call it gridView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  /**
   * Its id in this layout is smartRefreshLayout, not refreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Arguments follow bind's lookup order; listView and gridView share a type, so swapping them
   * compiles but crosses the two lists.
   */
  public HomeBinding(@NonNull CoordinatorLayout rootView, @NonNull BuildingBannerView bannerView,
      @NonNull FloatingActionButton floatingButton, @NonNull MenuContainer menuContainer,
      @NonNull RecyclerView listView, @NonNull RecyclerView gridView,
      @NonNull SearchView searchView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.banner = bannerView;
    this.floatingButton = floatingButton;
    this.menuContainer = menuContainer;
    this.listView = listView;
    this.recyclerView = gridView;
    this.searchView = searchView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflate is told not to attach so that it returns the inflated root; when attachToParent is
    // true the root is added to parent afterwards, which must then be non-null.
    View root = inflater.inflate(R.layout.home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block carries the id of the failed lookup to the throw. For example, if
    // the layout lacks menuContainer, the lookup fails after banner and floatingActionButton
    // resolve, and the message names menuContainer.
    missingId: {
      id = R.id.banner;
      BuildingBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // In this layout the floatingActionButton id resolves to a FloatingActionButton.
      id = R.id.floatingActionButton;
      FloatingActionButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.menuContainer;
      MenuContainer menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.menuHeader;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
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

      // The cast requires the home layout's root to be a CoordinatorLayout.
      return new HomeBinding((CoordinatorLayout) rootView, bannerView, floatingButton, menuContainer,
          listView, gridView, searchView, refreshLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
