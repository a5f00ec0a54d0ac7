/*
 * Binds the stats2 layout: a ConstraintLayout root with a divider view and six text views. inflate
 * creates the layout, and bind looks up cancel, divider, share, shareCircle, shareFacebook,
 * shareFriend and shareWhatsApp in that order. It builds the binding only when all seven exist.
 * The first missing one ends the search with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrotor.centalinemacau.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StatsBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * title holds the text view with id cancel.
   */
  @NonNull
  public final AppCompatTextView title;

  /**
   * Kept as a plain View because bind fetches id divider with no narrower type.
   */
  @NonNull
  public final View divider;

  /**
   * label1 to label5 hold, in order, the views with ids share, shareCircle, shareFacebook,
   * shareFriend and shareWhatsApp. They share one type, so reordering the constructor arguments
   * would swap them without any error.
   */
  @NonNull
  public final AppCompatTextView label1;

  @NonNull
  public final AppCompatTextView label2;

  @NonNull
  public final AppCompatTextView label3;

  @NonNull
  public final AppCompatTextView label4;

  @NonNull
  public final AppCompatTextView label5;

  public StatsBinding2(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView title,
      @NonNull View divider, @NonNull AppCompatTextView label1, @NonNull AppCompatTextView label2,
      @NonNull AppCompatTextView label3, @NonNull AppCompatTextView label4,
      @NonNull AppCompatTextView label5) {
    this.rootView = rootView;
    this.title = title;
    this.divider = divider;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the stats2 root, not the parent, reaches bind. Attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.stats2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsBinding2 bind(@NonNull View rootView) {
    int id;
    // Left early with id set to the first required view that is missing.
    missingId: {
      id = R.id.cancel;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.shareCircle;
      AppCompatTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.shareFacebook;
      AppCompatTextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.shareFriend;
      AppCompatTextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.shareWhatsApp;
      AppCompatTextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      return new StatsBinding2((ConstraintLayout) rootView, title, divider, label1, label2, label3,
          label4, label5);
    }
    // This point is reached only by break, with id holding the first lookup that returned null.
    // For example, if the four views before it exist and shareFriend does not, the message names
    // shareFriend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
