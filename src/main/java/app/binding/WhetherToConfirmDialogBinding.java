/*
 * Gives typed access to the whether_to_confirm_dialog layout: caption, tvCancel and tvConfirm
 * under a ConstraintLayout root. The inflate overloads build the layout and pass its root to bind.
 * bind looks up the three views in that order and wraps them with the root. The first missing view
 * makes bind throw a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrotor.centalinemacau.R;

/**
 * Holds the views of the whether_to_confirm_dialog layout: a caption with confirm and cancel actions.
 */
public final class WhetherToConfirmDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView caption;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  /**
   * This constructor is public, so callers may pass views found elsewhere, which skips the lookups
   * and checks in bind.
   */
  public WhetherToConfirmDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView caption, @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm) {
    this.rootView = rootView;
    this.caption = caption;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhetherToConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhetherToConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false makes the inflater return the layout's own root while parent still supplies layout
    // params. Attaching happens below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.whether_to_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhetherToConfirmDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was missing. For
    // example, with caption absent, neither tvCancel nor tvConfirm is looked up, and the message
    // names R.id.caption.
    missingId: {
      id = R.id.caption;
      AppCompatTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // This line is reached only when all three views were found. The root must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new WhetherToConfirmDialogBinding((ConstraintLayout) rootView, caption, tvCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
