/*
 * Binds the half_circle_form layout to one object of final fields. The layout is a
 * ConstraintLayout root with two HalfCircleViews, labels, icons, a nested ConstraintLayout, a
 * Group, an editable input field and several text views. Either inflate overload builds the tree
 * and passes its root to bind; the one-argument form inflates without a parent. bind resolves
 * nineteen children in a fixed order and fails on the first missing id, so the layout must keep
 * every id it queries. The root is cast to ConstraintLayout only after all lookups succeed, so a
 * root of another type fails with ClassCastException rather than the missing-view message.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrotor.centalinemacau.R;
import com.cyrotor.centalinemacau.widgets.HalfCircleView;

public final class HalfCircleFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HalfCircleView halfCircleLeft;

  @NonNull
  public final HalfCircleView halfCircleRight;

  @NonNull
  public final AppCompatTextView labelPrimary;

  @NonNull
  public final AppCompatTextView labelSecondary;

  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Holds the view found under the id line, not under an id named divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView textCaption;

  @NonNull
  public final AppCompatTextView textSubtitle;

  @NonNull
  public final AppCompatImageView iconStart;

  @NonNull
  public final AppCompatImageView iconEnd;

  /**
   * A ConstraintLayout helper that refers to other views by id; it is looked up and required like
   * any other child.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatTextView textName;

  @NonNull
  public final AppCompatTextView textValue;

  @NonNull
  public final AppCompatImageView iconAction;

  @NonNull
  public final AppCompatTextView textHint;

  @NonNull
  public final AppCompatImageView iconClear;

  @NonNull
  public final AppCompatEditText inputField;

  @NonNull
  public final AppCompatTextView textAction;

  public HalfCircleFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull HalfCircleView halfCircleLeft, @NonNull HalfCircleView halfCircleRight,
      @NonNull AppCompatTextView labelPrimary, @NonNull AppCompatTextView labelSecondary,
      @NonNull AppCompatImageView iconFirst, @NonNull ConstraintLayout container,
      @NonNull View divider, @NonNull AppCompatTextView textCaption,
      @NonNull AppCompatTextView textSubtitle, @NonNull AppCompatImageView iconStart,
      @NonNull AppCompatImageView iconEnd, @NonNull Group group,
      @NonNull AppCompatTextView textName, @NonNull AppCompatTextView textValue,
      @NonNull AppCompatImageView iconAction, @NonNull AppCompatTextView textHint,
      @NonNull AppCompatImageView iconClear, @NonNull AppCompatEditText inputField,
      @NonNull AppCompatTextView textAction) {
    this.rootView = rootView;
    this.halfCircleLeft = halfCircleLeft;
    this.halfCircleRight = halfCircleRight;
    this.labelPrimary = labelPrimary;
    this.labelSecondary = labelSecondary;
    this.iconFirst = iconFirst;
    this.container = container;
    this.divider = divider;
    this.textCaption = textCaption;
    this.textSubtitle = textSubtitle;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.group = group;
    this.textName = textName;
    this.textValue = textValue;
    this.iconAction = iconAction;
    this.textHint = textHint;
    this.iconClear = iconClear;
    this.inputField = inputField;
    this.textAction = textAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HalfCircleFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_width and layout_height attributes are not turned into
    // layout params, so whatever container it is later added to supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HalfCircleFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the new root rather than parent; bind must
    // search the inflated tree. parent still supplies the layout params. It must be non-null
    // whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.half_circle_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HalfCircleFormBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Lookups run in this order, so when several ids are absent only the first one reached is
    // reported. For example, if both icon_end and input_field are missing, id still holds icon_end
    // when the break leaves the block.
    missingId: {
      id = R.id.half_circle_left;
      HalfCircleView halfCircleLeft = ViewBindings.findChildViewById(rootView, id);
      if (halfCircleLeft == null) {
        break missingId;
      }

      id = R.id.half_circle_right;
      HalfCircleView halfCircleRight = ViewBindings.findChildViewById(rootView, id);
      if (halfCircleRight == null) {
        break missingId;
      }

      id = R.id.label_primary;
      AppCompatTextView labelPrimary = ViewBindings.findChildViewById(rootView, id);
      if (labelPrimary == null) {
        break missingId;
      }

      id = R.id.label_secondary;
      AppCompatTextView labelSecondary = ViewBindings.findChildViewById(rootView, id);
      if (labelSecondary == null) {
        break missingId;
      }

      id = R.id.icon_first;
      AppCompatImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      // A nested ConstraintLayout found among the descendants, separate from the root that getRoot
      // returns.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.text_caption;
      AppCompatTextView textCaption = ViewBindings.findChildViewById(rootView, id);
      if (textCaption == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      AppCompatTextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.icon_start;
      AppCompatImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = R.id.icon_end;
      AppCompatImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // textName resolves through the id title from com.pelvador.lss.R, so the layout must keep a
      // view under that id.
      id = R.id.title;
      AppCompatTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_value;
      AppCompatTextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      id = R.id.icon_action;
      AppCompatImageView iconAction = ViewBindings.findChildViewById(rootView, id);
      if (iconAction == null) {
        break missingId;
      }

      id = R.id.text_hint;
      AppCompatTextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.icon_clear;
      AppCompatImageView iconClear = ViewBindings.findChildViewById(rootView, id);
      if (iconClear == null) {
        break missingId;
      }

      id = R.id.input_field;
      AppCompatEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.text_action;
      AppCompatTextView textAction = ViewBindings.findChildViewById(rootView, id);
      if (textAction == null) {
        break missingId;
      }

      // Arguments are matched to constructor parameters by position. A swap between two views of
      // the same type, such as two AppCompatTextViews, would still compile but would bind the
      // wrong widget.
      return new HalfCircleFormBinding((ConstraintLayout) rootView, halfCircleLeft,
          halfCircleRight, labelPrimary, labelSecondary, iconFirst, container, divider,
          textCaption, textSubtitle, iconStart, iconEnd, group, textName, textValue, iconAction,
          textHint, iconClear, inputField, textAction);
    }
    // getResourceName yields the package:type/entry form. If text_hint is absent, for example, the
    // name ends in id/text_hint, and the NullPointerException carries it so the failing id can be
    // read from the crash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
