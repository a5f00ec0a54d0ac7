/*
 * Binds R.layout.refresh_list11 into typed fields. inflate creates the tree and passes its root to
 * bind. bind looks up seven views in field order and builds the binding only after all of them are
 * found; the first missing one aborts with a NullPointerException that names its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrotor.centalinemacau.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds R.layout.refresh_list11: a ConstraintLayout root with a header, an empty-state icon, a list
 * inside a SmartRefreshLayout and three text views. All seven are required.
 */
public final class RefreshListBinding11 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat headerBar;

  @NonNull
  public final AppCompatImageView emptyIcon;

  @NonNull
  public final RecyclerView listView;

  /**
   * This comes from the SmartRefreshLayout library and is bound as a plain reference; no refresh
   * listener is attached here.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView actionText;

  /**
   * Three AppCompatTextView parameters sit side by side, so swapping titleText, subtitleText or
   * actionText compiles but binds the wrong text views.
   */
  public RefreshListBinding11(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat headerBar, @NonNull AppCompatImageView emptyIcon,
      @NonNull RecyclerView listView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView actionText) {
    this.rootView = rootView;
    this.headerBar = headerBar;
    this.emptyIcon = emptyIcon;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding11 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() in a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding11 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the inflated root. addView then attaches it when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.refresh_list11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding11 bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.headerBar;
      LinearLayoutCompat headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.emptyIcon;
      AppCompatImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      // listView and refreshLayout are each found independently from rootView; nothing checks that
      // the list sits inside the refresh layout.
      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.actionText;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all seven lookups have passed.
      return new RefreshListBinding11((ConstraintLayout) rootView, headerBar, emptyIcon, listView,
          refreshLayout, titleText, subtitleText, actionText);
    }
    // id names the failed lookup. For example, with headerBar present and emptyIcon absent, the
    // second check breaks and the message names R.id.emptyIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
