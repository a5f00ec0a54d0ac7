/*
 * Holds typed references to the views of the button_list_view layout: inflate creates the layout
 * and hands its root to bind, which looks up each required child by id in a fixed order and builds
 * the binding, or throws naming the first child it could not find. The instance only stores what
 * bind found; callers reach the widgets through its final fields and the root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrotor.centalinemacau.R;
import com.cyrotor.centalinemacau.widgets.SearchView;
import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ButtonListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Set in bind to the same object as rootView, so both name the layout's root.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Filled from the child with id button; buttonConfirm below is filled from id button1.
   */
  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonConfirm;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  /**
   * Filled from the child with id listView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ButtonListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
      @NonNull MaterialButton button, @NonNull MaterialButton button1, @NonNull View divider,
      @NonNull View divider1, @NonNull RecyclerView listView, @NonNull SearchView searchView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.root = root;
    this.buttonCancel = button;
    this.buttonConfirm = button1;
    this.divider = divider;
    this.divider1 = divider1;
    this.recyclerView = listView;
    this.searchView = searchView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand lets a non-null parent still supply the root's
    // layout params, while attachToParent alone decides whether it joins the parent;
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.button_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the not-found error.
      final ConstraintLayout root = (ConstraintLayout) rootView;
      id = R.id.button;
      // findChildViewById searches the root's children, not the root itself; a view with this id
      // that is not a MaterialButton throws ClassCastException at this assignment.
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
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

      return new ButtonListBinding((ConstraintLayout) rootView, root, button, button1, divider,
          divider1, listView, searchView, refreshLayout);
    }
    // Reached only through a break, when id still holds the lookup that failed; for example, if
    // button is found but button1 is not, the message names button1's resource, a name of the form
    // package:id/button1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
