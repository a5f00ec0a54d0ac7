/*
 * Inflates refresh_list5 and resolves its two required children through bind, which throws on the
 * first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrotor.centalinemacau.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the list and its refresh container from R.layout.refresh_list5. Both are required.
 */
public final class RefreshListBinding5 implements ViewBinding {
  public final FrameLayout rootView;

  public final RecyclerView list;

  public final SmartRefreshLayout refreshLayout;

  public RefreshListBinding5(FrameLayout rootView, RecyclerView list,
      SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.list = list;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static RefreshListBinding5 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent, layout params come from it during inflation. The root is added
   * afterwards only when attachToParent is true, and a null parent with true throws at addView.
   */
  public static RefreshListBinding5 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.refresh_list5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RefreshListBinding5 bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The list is checked before the refresh layout, so when both are missing the message names
      // R.id.list.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new RefreshListBinding5((FrameLayout) rootView, list, refreshLayout);
    }
    // getResourceName turns the numeric id into a package:type/name string, such as
    // <package>:id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
