/*
 * Binds the search_list6 layout: a CoordinatorLayout root holding a menu container, two recycler
 * lists, the app's SearchView widget, a SmartRefreshLayout, a toolbar and a top image. inflate
 * builds the tree, and bind resolves seven child IDs in order. When all seven exist, bind
 * constructs the binding; otherwise it throws with the resource name of the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrotor.centalinemacau.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrotor.centalinemacau.widgets.SearchView;
import com.cyrotor.centalinemacau.widgets.menu.MenuContainer;
import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SearchListBinding6 implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MenuContainer menuContainer;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final RecyclerView recyclerSecond;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * toolbar comes before imageBack in the parameters, although the fields are declared the other
   * way round; bind passes them in this parameter order.
   */
  public SearchListBinding6(@NonNull CoordinatorLayout rootView,
      @NonNull MenuContainer menuContainer, @NonNull RecyclerView recyclerList,
      @NonNull RecyclerView recyclerSecond, @NonNull SearchView searchView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatImageView imageBack) {
    this.rootView = rootView;
    this.menuContainer = menuContainer;
    this.recyclerList = recyclerList;
    this.recyclerSecond = recyclerSecond;
    this.searchView = searchView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.imageBack = imageBack;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding6 inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand below; attachToParent true with a null parent throws
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.search_list6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListBinding6 bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // id is assigned before each lookup, so after a break it names the missing view; the first
    // absent ID in this order is the one reported.
    missingId: {
      id = R.id.menuContainer;
      MenuContainer menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.menuHeader;
      // The menuHeader view is a RecyclerView stored as recyclerList, while the recyclerView ID
      // feeds recyclerSecond.
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerSecond = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSecond == null) {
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

      id = R.id.topImage;
      // The topImage ID supplies imageBack; it is checked last, so it is reported only when every
      // other view exists.
      AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout, or ClassCastException is
      // thrown.
      return new SearchListBinding6((CoordinatorLayout) rootView, menuContainer, recyclerList,
          recyclerSecond, searchView, refreshLayout, toolbar, imageBack);
    }
    // Reached only via a break; getResourceName turns the failed id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
