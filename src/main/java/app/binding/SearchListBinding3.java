/*
 * Binds the search_list layout's CoordinatorLayout root and eight required children to typed
 * fields. These include a SearchView, a RadioGroup, two RecyclerViews and a SmartRefreshLayout.
 * The inflate methods create the tree and call bind, which resolves each child in a fixed order.
 * It throws for the first one missing, so a returned binding always holds all nine views. The
 * field resultList is read from the list id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrotor.centalinemacau.R;
import com.cyrotor.centalinemacau.widgets.SearchView;
import com.cyrotor.centalinemacau.widgets.menu.MenuContainer;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SearchListBinding3 implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final MenuContainer menuContainer;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final SearchView search;

  /**
   * A SmartRefreshLayout from the SmartRefreshLayout library, which wraps content with
   * pull-to-refresh and load-more gestures.
   */
  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final MaterialToolbar toolbar;

  public SearchListBinding3(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull MenuContainer menuContainer,
      @NonNull RecyclerView menuList, @NonNull RadioGroup radioGroup,
      @NonNull RecyclerView resultList, @NonNull SearchView search,
      @NonNull SmartRefreshLayout smart, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.fab = fab;
    this.menuContainer = menuContainer;
    this.menuList = menuList;
    this.radioGroup = radioGroup;
    this.resultList = resultList;
    this.search = search;
    this.smart = smart;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using attachToRoot false makes inflate hand back the layout root rather than parent, with
    // parent supplying only layout params. addView performs any attachment, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListBinding3 bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out with id naming the view just searched, so only the first
    // missing id in this order is ever reported.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.menu_container;
      MenuContainer menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.menu_list;
      RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // resultList is filled from the list id, so any code using resultList acts on the view with
      // id list.
      id = R.id.list;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout smart = ViewBindings.findChildViewById(rootView, id);
      if (smart == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; another root type fails here
      // with a ClassCastException.
      return new SearchListBinding3((CoordinatorLayout) rootView, fab, menuContainer, menuList,
          radioGroup, resultList, search, smart, toolbar);
    }
    // For example, if menu_list is absent, id is R.id.menu_list here and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
