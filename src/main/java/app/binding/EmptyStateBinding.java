/*
 * Binds the empty_state layout's ConstraintLayout root and seven required children to final
 * fields. A binding comes either from inflate, which builds the layout and then hands it to bind,
 * or from bind called on an existing tree. bind checks the children in a fixed order and throws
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cancelIcon;

  /**
   * Filled from the child with id iconContainer.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView noticeIcon;

  @NonNull
  public final AppCompatTextView optionTips;

  @NonNull
  public final AppCompatImageView voiceAmpIcon;

  @NonNull
  public final Group voiceGroup;

  /**
   * Filled from the child with id voiceIcon.
   */
  @NonNull
  public final AppCompatImageView closeIcon;

  public EmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconStart, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView iconEnd, @NonNull AppCompatTextView emptyText,
      @NonNull AppCompatImageView badgeIcon, @NonNull Group groupView,
      @NonNull AppCompatImageView closeIcon) {
    // The parameter names differ from the fields they fill: iconStart goes to cancelIcon, iconEnd
    // to noticeIcon, emptyText to optionTips and badgeIcon to voiceAmpIcon. Assignment is by
    // position, matching the order bind passes them.
    this.rootView = rootView;
    this.cancelIcon = iconStart;
    this.contentLayout = contentLayout;
    this.noticeIcon = iconEnd;
    this.optionTips = emptyText;
    this.voiceAmpIcon = badgeIcon;
    this.voiceGroup = groupView;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is always the inflated root; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.empty_state, parent, false);
    if (attachToParent) {
      // With attachToParent set to true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.cancelIcon;
      AppCompatImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = R.id.iconContainer;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.noticeIcon;
      AppCompatImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = R.id.optionTips;
      AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.voiceAmpIcon;
      AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.voiceGroup;
      // Group is itself a View, so it is found by id like the other children, and a missing one
      // fails in the same way.
      Group groupView = ViewBindings.findChildViewById(rootView, id);
      if (groupView == null) {
        break missingId;
      }

      id = R.id.voiceIcon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all seven lookups succeed.
      return new EmptyStateBinding((ConstraintLayout) rootView, iconStart, contentLayout, iconEnd,
          emptyText, badgeIcon, groupView, closeIcon);
    }
    // Reached only through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
