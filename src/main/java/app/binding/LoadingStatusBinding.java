/*
 * Binds the loading_status layout to final fields for its image and text views, a progress bar, a
 * LinearLayoutCompat, several nested ConstraintLayouts and two Space views. inflate builds the
 * tree and passes the root to bind, which resolves sixteen children by id in a fixed order and
 * throws with the name of the first one missing. The root itself is not looked up: it is cast to
 * ConstraintLayout and stored both as rootView and as contentLayout. The constructor's parameter
 * names differ from some of the fields they fill, so the link between ids and fields is fixed by
 * position.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrotor.centalinemacau.R;

public final class LoadingStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView buttonSave;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayoutCompat loadingLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView messageView;

  @NonNull
  public final ConstraintLayout scanLayout;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatImageView footerIcon;

  @NonNull
  public final AppCompatImageView shareCircle;

  @NonNull
  public final AppCompatImageView actionIconCenter;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatImageView shareFriend;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceTop;

  /**
   * Assigns by position, not by name. icon_view lands in buttonSave, header_text in cancel,
   * button_bar in loadingLayout, footer_layout in scanLayout, action_icon_start in shareCircle,
   * action_layout in shareLayout and action_icon_end in shareFriend; the rest keep matching names.
   */
  public LoadingStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull AppCompatTextView headerText,
      @NonNull ConstraintLayout contentLayout, @NonNull View divider,
      @NonNull LinearLayoutCompat buttonBar, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView messageView, @NonNull ConstraintLayout footerLayout,
      @NonNull AppCompatTextView footerText, @NonNull AppCompatImageView footerIcon,
      @NonNull AppCompatImageView actionIconStart, @NonNull AppCompatImageView actionIconCenter,
      @NonNull ConstraintLayout actionLayout, @NonNull AppCompatTextView actionText,
      @NonNull AppCompatImageView actionIconEnd, @NonNull Space spaceBottom,
      @NonNull Space spaceTop) {
    this.rootView = rootView;
    this.buttonSave = iconView;
    this.cancel = headerText;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.loadingLayout = buttonBar;
    this.progressBar = progressBar;
    this.messageView = messageView;
    this.scanLayout = footerLayout;
    this.footerText = footerText;
    this.footerIcon = footerIcon;
    this.shareCircle = actionIconStart;
    this.actionIconCenter = actionIconCenter;
    this.shareLayout = actionLayout;
    this.actionText = actionText;
    this.shareFriend = actionIconEnd;
    this.spaceBottom = spaceBottom;
    this.spaceTop = spaceTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the new root, not parent, is returned and searched by bind,
    // while parent still shapes its layout params. parent must be non-null whenever attachToParent
    // is true, or addView throws.
    View root = inflater.inflate(R.layout.loading_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingStatusBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.icon_view;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.header_text;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // findChildViewById searches only the descendants of rootView, never rootView itself, so the
      // content layout is taken by casting the root. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any later lookup runs.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.button_bar;
      // The lookup's generic result is cast on assignment, so a view of another type under
      // button_bar causes a ClassCastException rather than the missing-view message.
      LinearLayoutCompat buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.message_view;
      AppCompatTextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.footer_text;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.footer_icon;
      AppCompatImageView footerIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerIcon == null) {
        break missingId;
      }

      id = R.id.action_icon_start;
      AppCompatImageView actionIconStart = ViewBindings.findChildViewById(rootView, id);
      if (actionIconStart == null) {
        break missingId;
      }

      id = R.id.action_icon_center;
      AppCompatImageView actionIconCenter = ViewBindings.findChildViewById(rootView, id);
      if (actionIconCenter == null) {
        break missingId;
      }

      id = R.id.action_layout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.action_text;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.action_icon_end;
      AppCompatImageView actionIconEnd = ViewBindings.findChildViewById(rootView, id);
      if (actionIconEnd == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      // contentLayout is passed twice, so getRoot() and the contentLayout field return the same
      // object; the remaining arguments follow the constructor's positional order.
      return new LoadingStatusBinding(contentLayout, iconView, headerText, contentLayout,
          divider, buttonBar, progressBar, messageView, footerLayout, footerText, footerIcon,
          actionIconStart, actionIconCenter, actionLayout, actionText, actionIconEnd,
          spaceBottom, spaceTop);
    }
    // id holds whichever lookup failed. For example, if the first fifteen views are found and
    // space_top is not, the message ends with id/space_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
