/*
 * Binds the search_list5 layout's CoordinatorLayout root and four required children (a cancel
 * button, a result list, a search field and its bar) to final fields. The inflate overloads hand
 * the new layout to bind, and bind can also be called on an existing tree. bind throws
 * NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrotor.centalinemacau.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrotor.centalinemacau.widgets.SearchView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchListBinding5 implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Filled from the child with id buttonCancel.
   */
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SearchView searchView;

  /**
   * Filled from id toolbar, which must resolve to a LinearLayoutCompat in this layout.
   */
  @NonNull
  public final LinearLayoutCompat searchBar;

  public SearchListBinding5(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull RecyclerView listView,
      @NonNull SearchView searchView, @NonNull LinearLayoutCompat searchBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.listView = listView;
    this.searchView = searchView;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding5 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, and attaching happens by hand only when
    // requested.
    View root = inflater.inflate(R.layout.search_list5, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListBinding5 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.buttonCancel;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The generic lookup result is cast when assigned, so a toolbar view of another type throws
      // ClassCastException here instead of breaking out of the block.
      LinearLayoutCompat searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // The root is cast last, after all four lookups succeed.
      return new SearchListBinding5((CoordinatorLayout) rootView, backButton, listView, searchView,
          searchBar);
    }
    // Reached only through a break; the message names the first missing id in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
