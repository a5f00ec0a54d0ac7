/*
 * Binds the search_list7 layout, whose root is a CoordinatorLayout: bind finds eight required
 * children by id in a fixed order, then casts the root and builds the binding; the first absent id
 * ends the search with a NullPointerException that names it.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SearchListBinding7 implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Holds the child with id menuContainer, typed MenuContainer.
   */
  @NonNull
  public final MenuContainer button;

  @NonNull
  public final RecyclerView buttonList;

  /**
   * Holds the child with id listView.
   */
  @NonNull
  public final RecyclerView containerList;

  @NonNull
  public final RecyclerView filter1List;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Typed as plain View, so any view with id stub passes the lookup.
   */
  @NonNull
  public final View stub;

  /**
   * Holds the androidx Toolbar with id toolbar; a subclass such as MaterialToolbar also satisfies
   * the assignment in bind.
   */
  @NonNull
  public final Toolbar titleBar;

  public SearchListBinding7(@NonNull CoordinatorLayout rootView, @NonNull MenuContainer button,
      @NonNull RecyclerView buttonList, @NonNull RecyclerView containerList,
      @NonNull RecyclerView filter1List, @NonNull SearchView searchView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull View stub, @NonNull Toolbar titleBar) {
    this.rootView = rootView;
    this.button = button;
    this.buttonList = buttonList;
    this.containerList = containerList;
    this.filter1List = filter1List;
    this.searchView = searchView;
    this.refreshLayout = refreshLayout;
    this.stub = stub;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding7 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListBinding7 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so joining the parent happens only through addView below; a non-null
    // parent still gives the root its layout params, and attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.search_list7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListBinding7 bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.menuContainer;
      // The lookup searches below the root only; a child with this id that is not a MenuContainer
      // throws ClassCastException here instead of the not-found error.
      MenuContainer button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.buttonList;
      RecyclerView buttonList = ViewBindings.findChildViewById(rootView, id);
      if (buttonList == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView containerList = ViewBindings.findChildViewById(rootView, id);
      if (containerList == null) {
        break missingId;
      }

      id = R.id.filter1List;
      RecyclerView filter1List = ViewBindings.findChildViewById(rootView, id);
      if (filter1List == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stub;
      View stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a root that is not a
      // CoordinatorLayout passes every lookup and then throws ClassCastException.
      return new SearchListBinding7((CoordinatorLayout) rootView, button, buttonList, containerList,
          filter1List, searchView, refreshLayout, stub, titleBar);
    }
    // id still holds the last id assigned before the break; for example, if only stub is absent,
    // the message ends with a name of the form package:id/stub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
