/*
 * Maps the children of an already-inflated detail info view onto typed fields. There is no inflate
 * method, so the caller must supply the view and bind does all the work. bind looks up twelve
 * children by id in a fixed order and stops at the first missing one, throwing a
 * NullPointerException with that id's resource name. Otherwise it casts the root to
 * ConstraintLayout and returns a single binding. Field names differ from the ids behind them, so
 * the id assignments in bind show which view is which.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrotor.centalinemacau.R;

public final class DetailInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Kept as a plain View: bind reads divider1 from id buildingOrientation and divider2 from
   * buildingSize, with no narrower type.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * group and guideline must exist as children with ids group and guideLine just like the visible
   * views, or bind throws.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView label1;

  @NonNull
  public final AppCompatTextView value1;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView label2;

  @NonNull
  public final AppCompatTextView value2;

  @NonNull
  public final AppCompatTextView label3;

  @NonNull
  public final AppCompatTextView value3;

  @NonNull
  public final AppCompatTextView value4;

  public DetailInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull Group group, @NonNull Guideline guideline,
      @NonNull AppCompatTextView label1, @NonNull AppCompatTextView value1,
      @NonNull View separator, @NonNull AppCompatTextView label2,
      @NonNull AppCompatTextView value2, @NonNull AppCompatTextView label3,
      @NonNull AppCompatTextView value3, @NonNull AppCompatTextView value4) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.group = group;
    this.guideline = guideline;
    this.label1 = label1;
    this.value1 = value1;
    this.separator = separator;
    this.label2 = label2;
    this.value2 = value2;
    this.label3 = label3;
    this.value3 = value3;
    this.value4 = value4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must itself be a ConstraintLayout, or the final cast throws ClassCastException after
   * all twelve lookups have run.
   */
  @NonNull
  public static DetailInfoBinding bind(@NonNull View rootView) {
    int id;
    // Left early with id set to the first required view that is missing.
    missingId: {
      id = R.id.buildingOrientation;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.buildingSize;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // label1 and value1 come from rate and rateTip, label2 and value2 from sale_price and
      // sale_price_tip, label3 and value3 from sale_unit and sale_unitTip, and value4 from title.
      id = R.id.rate;
      AppCompatTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.rateTip;
      AppCompatTextView value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.roomType;
      // separator is read as a plain View from id roomType.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.sale_price;
      AppCompatTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.sale_price_tip;
      AppCompatTextView value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      id = R.id.sale_unit;
      AppCompatTextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.sale_unitTip;
      AppCompatTextView value3 = ViewBindings.findChildViewById(rootView, id);
      if (value3 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView value4 = ViewBindings.findChildViewById(rootView, id);
      if (value4 == null) {
        break missingId;
      }

      return new DetailInfoBinding((ConstraintLayout) rootView, divider1, divider2, group,
          guideline, label1, value1, separator, label2, value2, label3, value3, value4);
    }
    // This point is reached only through break, with id holding the first id not found. For
    // example, if every view up to rate exists but rateTip does not, the message ends with the
    // rateTip resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
