/*
 * Inflates or wraps the form2 view tree, whose root is a NestedScrollView, and keeps twenty-one
 * descendant views in final fields. Both inflate overloads end in bind, which checks each id in a
 * fixed order. bind throws with the resource name of the first absent id, and otherwise hands
 * every view to the constructor. Fields are final and set once, so a binding always refers to the
 * tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.cyrotor.centalinemacau.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class FormBinding2 implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * The numbered fields label1 to label8, inputOne, inputTwo, optionOne, optionTwo, image1 and
   * image2 are numbered in the order bind looks them up. For example, label1 is id agreeServiceTip
   * and label8 is id termsOfService.
   */
  @NonNull
  public final AppCompatTextView label1;

  @NonNull
  public final AppCompatTextView label2;

  @NonNull
  public final RadioGroup optionGroup;

  /**
   * Filled from id contactPhone; optionTwo comes from id contactWhatsApp.
   */
  @NonNull
  public final AppCompatRadioButton optionOne;

  @NonNull
  public final AppCompatTextView label3;

  @NonNull
  public final AppCompatRadioButton optionTwo;

  /**
   * Guideline extends View, so it is located by id like the visible widgets. guidelineStart comes
   * from id guideLine and guidelineEnd from guideLine1.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  /**
   * Filled from id houseUnit; inputTwo comes from id name.
   */
  @NonNull
  public final AppCompatEditText inputOne;

  @NonNull
  public final AppCompatTextView label4;

  @NonNull
  public final AppCompatEditText inputTwo;

  @NonNull
  public final AppCompatTextView label5;

  @NonNull
  public final AppCompatTextView label6;

  /**
   * Filled from id phone, arriving through the constructor parameter inputThree.
   */
  @NonNull
  public final AppCompatEditText phone;

  /**
   * A ConstraintLayout found by id phoneGroup, separate from the NestedScrollView root.
   */
  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final AppCompatTextView label7;

  @NonNull
  public final AppCompatImageView image1;

  /**
   * Filled from id submit through the submitButton parameter.
   */
  @NonNull
  public final MaterialButton submit;

  @NonNull
  public final AppCompatTextView label8;

  @NonNull
  public final AppCompatImageView image2;

  /**
   * Stores each argument without checking it. Eight AppCompatTextView and three AppCompatEditText
   * parameters share types, as do the pairs of radio buttons, guidelines and image views.
   * Misordered arguments therefore still compile, so the order must match the bind call.
   */
  public FormBinding2(@NonNull NestedScrollView rootView, @NonNull AppCompatCheckBox checkBox,
      @NonNull AppCompatTextView label1, @NonNull AppCompatTextView label2,
      @NonNull RadioGroup optionGroup, @NonNull AppCompatRadioButton optionOne,
      @NonNull AppCompatTextView label3, @NonNull AppCompatRadioButton optionTwo,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineEnd,
      @NonNull AppCompatEditText inputOne, @NonNull AppCompatTextView label4,
      @NonNull AppCompatEditText inputTwo, @NonNull AppCompatTextView label5,
      @NonNull AppCompatTextView label6, @NonNull AppCompatEditText inputThree,
      @NonNull ConstraintLayout formLayout, @NonNull AppCompatTextView label7,
      @NonNull AppCompatImageView image1, @NonNull MaterialButton submitButton,
      @NonNull AppCompatTextView label8, @NonNull AppCompatImageView image2) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.label1 = label1;
    this.label2 = label2;
    this.optionGroup = optionGroup;
    this.optionOne = optionOne;
    this.label3 = label3;
    this.optionTwo = optionTwo;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.inputOne = inputOne;
    this.label4 = label4;
    this.inputTwo = inputTwo;
    this.label5 = label5;
    this.label6 = label6;
    this.phone = inputThree;
    this.formLayout = formLayout;
    this.label7 = label7;
    this.image1 = image1;
    this.submit = submitButton;
    this.label8 = label8;
    this.image2 = image2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attachToRoot false yields LayoutParams suited to parent, while
    // leaving the choice to attach to the flag below.
    View root = inflater.inflate(R.layout.form2, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root may already be attached, so a failed lookup leaves root inside
    // parent when the exception propagates.
    return bind(root);
  }

  /**
   * The root is cast to NestedScrollView only at the final return, after all twenty-one lookups; a
   * different root type then fails with ClassCastException.
   */
  @NonNull
  public static FormBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in this order, so a tree lacking both agree and submit reports agree, which is
    // checked first.
    missingId: {
      id = R.id.agree;
      // findChildViewById looks below rootView, not at rootView itself. The assignment casts to
      // AppCompatCheckBox, so a same-id view of another class throws ClassCastException instead of
      // breaking.
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.agreeServiceTip;
      AppCompatTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.areaCode;
      AppCompatTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.contactGroup;
      RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = R.id.contactPhone;
      AppCompatRadioButton optionOne = ViewBindings.findChildViewById(rootView, id);
      if (optionOne == null) {
        break missingId;
      }

      id = R.id.contactTip;
      AppCompatTextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.contactWhatsApp;
      AppCompatRadioButton optionTwo = ViewBindings.findChildViewById(rootView, id);
      if (optionTwo == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideLine1;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.houseUnit;
      AppCompatEditText inputOne = ViewBindings.findChildViewById(rootView, id);
      if (inputOne == null) {
        break missingId;
      }

      id = R.id.houseUnitTip;
      AppCompatTextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatEditText inputTwo = ViewBindings.findChildViewById(rootView, id);
      if (inputTwo == null) {
        break missingId;
      }

      id = R.id.nameTip;
      AppCompatTextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.personalInfo;
      AppCompatTextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.phone;
      AppCompatEditText inputThree = ViewBindings.findChildViewById(rootView, id);
      if (inputThree == null) {
        break missingId;
      }

      id = R.id.phoneGroup;
      ConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.subTitle;
      AppCompatTextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.subTitleLine;
      AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.submit;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.termsOfService;
      AppCompatTextView label8 = ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.topImage;
      AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; inputThree and submitButton become the
      // phone and submit fields.
      return new FormBinding2((NestedScrollView) rootView, checkBox, label1, label2, optionGroup,
          optionOne, label3, optionTwo, guidelineStart, guidelineEnd, inputOne, label4, inputTwo,
          label5, label6, inputThree, formLayout, label7, image1, submitButton, label8, image2);
    }
    // Only a break reaches here; getResourceName renders the failed id as package:type/name text
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
