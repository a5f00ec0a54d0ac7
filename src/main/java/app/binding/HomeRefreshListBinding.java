/*
 * Gives typed access to the home_refresh_list layout: a ConstraintLayout root with the ceiling
 * container, a floating image, a RecyclerView, a SmartRefreshLayout and three tab text views. The
 * inflate overloads build the layout and pass its root to bind. bind looks up the seven views in a
 * fixed order and passes them to the public constructor. The first missing view ends the search
 * with a NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrotor.centalinemacau.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed views for the older home tab: a pull-to-refresh list, the building tabs that stay at the
 * top once the list scrolls past them (ceiling), and a floating image.
 */
public final class HomeRefreshListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ceiling;

  @NonNull
  public final AppCompatImageView imageFloat;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tab1;

  @NonNull
  public final AppCompatTextView tab2;

  @NonNull
  public final AppCompatTextView tab3;

  /**
   * Parameters follow the field order, and bind passes them by position. The three tab parameters
   * share one type, so swapping tab1, tab2 and tab3 would still compile but wire the wrong tabs.
   */
  public HomeRefreshListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ceiling, @NonNull AppCompatImageView imageFloat,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AppCompatTextView tab1, @NonNull AppCompatTextView tab2,
      @NonNull AppCompatTextView tab3) {
    this.rootView = rootView;
    this.ceiling = ceiling;
    this.imageFloat = imageFloat;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own root while parent still supplies layout
    // params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRefreshListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view not found.
    // Lookups after it are skipped. For example, if both tab2 and tab3 are absent, only tab2 is
    // reported.
    missingId: {
      id = R.id.ceiling;
      ConstraintLayout ceiling = ViewBindings.findChildViewById(rootView, id);
      if (ceiling == null) {
        break missingId;
      }

      id = R.id.imageFloat;
      AppCompatImageView imageFloat = ViewBindings.findChildViewById(rootView, id);
      if (imageFloat == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tab1;
      AppCompatTextView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      AppCompatTextView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      AppCompatTextView tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      // This line is reached only when all seven views were found. The root must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new HomeRefreshListBinding((ConstraintLayout) rootView, ceiling, imageFloat,
          recyclerView, refreshLayout, tab1, tab2, tab3);
    }
    // This code runs only after a break, so id is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
