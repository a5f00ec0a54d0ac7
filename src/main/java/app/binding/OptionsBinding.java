/*
 * Gives typed access to the views of the options layout: three labelled radio-button rows, two
 * image views, a title text and an action button. inflate builds the tree from R.layout.options
 * and calls bind, which looks up ten child IDs in a fixed order and throws on the first one that
 * is absent. Unlike the other bindings in this package, it offers only the three-argument inflate,
 * so callers must pass a parent and say whether to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrotor.centalinemacau.R;

public final class OptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView alipay;

  @NonNull
  public final AppCompatRadioButton alipayRadioButton;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatTextView mPay;

  @NonNull
  public final AppCompatRadioButton mPayRadioButton;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView wechatPay;

  @NonNull
  public final AppCompatRadioButton wechatPayRadioButton;

  /**
   * Generic parameter names are stored under different field names. labelOne and optionOne go to
   * alipay and alipayRadioButton, labelTwo and optionTwo go to mPay and mPayRadioButton, and
   * labelThree and optionThree go to wechatPay and wechatPayRadioButton.
   */
  public OptionsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView labelOne,
      @NonNull AppCompatRadioButton optionOne, @NonNull AppCompatImageView iconOne,
      @NonNull AppCompatImageView iconTwo, @NonNull AppCompatTextView labelTwo,
      @NonNull AppCompatRadioButton optionTwo, @NonNull AppCompatButton actionButton,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView labelThree,
      @NonNull AppCompatRadioButton optionThree) {
    this.rootView = rootView;
    this.alipay = labelOne;
    this.alipayRadioButton = optionOne;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.mPay = labelTwo;
    this.mPayRadioButton = optionTwo;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.wechatPay = labelThree;
    this.wechatPayRadioButton = optionThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds root to parent by hand; a null parent with
    // attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionsBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // id is set before each lookup, so after a break it names the missing view. If alipay and
    // submit are both absent, alipay is reported because it is checked first.
    missingId: {
      id = R.id.alipay;
      AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.alipay_radioButton;
      AppCompatRadioButton optionOne = ViewBindings.findChildViewById(rootView, id);
      if (optionOne == null) {
        break missingId;
      }

      // This line uses the R class imported from com.huawei.hms.scankit. The next lookups use
      // fully qualified com.pelvador.lss R constants, so each ID depends on which R class is named.
      id = R.id.line;
      // Every ID in this method comes from the single imported com.cyrotor.centalinemacau.R, so
      // line and line1 resolve like every other lookup here; line fills iconOne and line1 fills
      // iconTwo.
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.line1;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.mPay;
      AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.mPay_radioButton;
      AppCompatRadioButton optionTwo = ViewBindings.findChildViewById(rootView, id);
      if (optionTwo == null) {
        break missingId;
      }

      id = R.id.submit;
      // The submit ID supplies the actionButton field.
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The fully qualified R here is com.pelvador.lss, not the imported scankit R. Swapping them
      // changes which ID is looked up.
      id = R.id.title;
      // The title ID fills the titleText field.
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.wechatPay;
      AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.wechatPay_radioButton;
      AppCompatRadioButton optionThree = ViewBindings.findChildViewById(rootView, id);
      if (optionThree == null) {
        break missingId;
      }

      // Arguments are passed in constructor order; the cast requires the layout's root to be a
      // ConstraintLayout, or ClassCastException is thrown.
      return new OptionsBinding((ConstraintLayout) rootView, labelOne, optionOne, iconOne,
          iconTwo, labelTwo, optionTwo, actionButton, titleText, labelThree, optionThree);
    }
    // Only reached by a break; getResourceName converts the failed id into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
