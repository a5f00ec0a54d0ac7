/*
 * Binds the refresh_list10 layout, a CoordinatorLayout root with a list, a SmartRefreshLayout and
 * a toolbar. inflate hands the root to bind, which checks the children in order and throws, naming
 * the first one missing. Only the three-argument inflate exists here, so callers always pass a
 * parent and an attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrotor.centalinemacau.R;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBinding10 implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final RecyclerView listView;

  /**
   * A pull-to-refresh container from the SmartRefresh library, found under ID smartRefreshLayout.
   */
  public final SmartRefreshLayout refreshLayout;

  public final MaterialToolbar toolbar;

  public RefreshListBinding10(CoordinatorLayout rootView,
      RecyclerView listView, SmartRefreshLayout refreshLayout,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static RefreshListBinding10 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching, and addView attaches below only on request,
    // so a null parent works only with attachToParent false.
    View root = inflater.inflate(R.layout.refresh_list10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RefreshListBinding10 bind(View rootView) {
    // Required children are looked up in turn; the first missing one is reported by name.
    int id;
    // A failed lookup leaves id set and breaks to the throw after the block.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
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

      return new RefreshListBinding10((CoordinatorLayout) rootView, listView, refreshLayout,
          toolbar);
    }
    // For example, if smartRefreshLayout is absent, the message ends in :id/smartRefreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
