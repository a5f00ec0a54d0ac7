/*
 * Binds the toolbar_progress layout: a CoordinatorLayout root with an AppBarLayout, a FrameLayout
 * content area, a LinearProgressIndicator, a title text view and a MaterialToolbar. inflate builds
 * the tree and bind collects the five children by id in a fixed order. bind returns the binding or
 * throws for the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrotor.centalinemacau.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ToolbarProgressBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  /**
   * Found under R.id.app_bar_layout. The field is spelled appbar while the constructor parameter
   * is appBar.
   */
  public final AppBarLayout appbar;

  /**
   * Found under the app's own R.id.content entry, resolved through the imported app R class.
   */
  public final FrameLayout content;

  /**
   * Found under R.id.progress; the constructor parameter progress is stored here.
   */
  public final LinearProgressIndicator progressIndicator;

  public final AppCompatTextView title;

  public final MaterialToolbar toolbar;

  public ToolbarProgressBinding(CoordinatorLayout rootView, AppBarLayout appBar,
      FrameLayout content, LinearProgressIndicator progress,
      AppCompatTextView title, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appBar;
    this.content = content;
    this.progressIndicator = progress;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ToolbarProgressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the root itself is returned and bound. A true
   * attachToParent adds it to parent, which must then be non-null.
   */
  public static ToolbarProgressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolbarProgressBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new ToolbarProgressBinding((CoordinatorLayout) rootView, appBar, content, progress,
          title, toolbar);
    }
    // For example, with the app bar, content and progress found but title missing, the message
    // ends in <package>:id/title and the toolbar is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
