/*
 * Binds the toolbar_list layout, a CoordinatorLayout holding a title text, a list and a toolbar.
 * inflate expands it, attaches it only when asked, and hands the root to bind. bind resolves each
 * child by ID in order and throws, naming the first missing one, so a returned binding never has
 * null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrotor.centalinemacau.R;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarListBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  /**
   * Holds the view with ID pageTitle.
   */
  public final AppCompatTextView titleText;

  public final RecyclerView listView;

  public final MaterialToolbar toolbar;

  public ToolbarListBinding(CoordinatorLayout rootView,
      AppCompatTextView titleText, RecyclerView listView,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.listView = listView;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root stays detached and gets no layout params from a parent.
   */
  public static ToolbarListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ToolbarListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here, and addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolbarListBinding bind(View rootView) {
    // Required children are looked up in turn; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks out with id set, skipping the return.
    missingId: {
      id = R.id.pageTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ToolbarListBinding((CoordinatorLayout) rootView, titleText, listView, toolbar);
    }
    // For example, a missing pageTitle gives a message ending in :id/pageTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
