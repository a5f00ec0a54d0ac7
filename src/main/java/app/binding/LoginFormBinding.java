/*
 * Binds the login_form layout: a ConstraintLayout root with an area-code control, two
 * MaterialButtons, two edit texts, two image views, two text views and two plain view dividers.
 * Field names often differ from both the ids and the constructor parameters that feed them. bind
 * resolves all eleven children in a fixed order and throws on the first missing one, naming its
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrotor.centalinemacau.R;
import com.cyrotor.centalinemacau.ui.login.LoginAreaCodeLayout;
import com.google.android.material.button.MaterialButton;

public final class LoginFormBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.areaCode. Its type is an app class, so the view under that id must be a
   * LoginAreaCodeLayout or the assignment in bind throws ClassCastException.
   */
  public final LoginAreaCodeLayout areaCode;

  /**
   * Holds the button found under R.id.loginPrimaryButton.
   */
  public final MaterialButton btnLogin;

  /**
   * Holds the button found under R.id.loginSecondaryButton.
   */
  public final MaterialButton btnGetCode;

  /**
   * Holds the edit text found under R.id.phoneInput.
   */
  public final AppCompatEditText etPhone;

  /**
   * Holds the edit text found under R.id.passwordInput.
   */
  public final AppCompatEditText etVerify;

  /**
   * Holds the image found under R.id.clearPhoneIcon.
   */
  public final AppCompatImageView imgPhoneClear;

  /**
   * Holds the image found under R.id.togglePasswordIcon.
   */
  public final AppCompatImageView imgVerifyClear;

  /**
   * Found under R.id.loginTitleText.
   */
  public final AppCompatTextView titleText;

  public final AppCompatTextView hintText;

  public final View dividerTop;

  public final View dividerBottom;

  /**
   * Parameters are matched only by position. primaryButton, secondaryButton, phoneInput,
   * passwordInput, clearPhoneIcon and togglePasswordIcon are stored in btnLogin, btnGetCode,
   * etPhone, etVerify, imgPhoneClear and imgVerifyClear. Each same-typed pair could be swapped
   * without a compile error.
   */
  public LoginFormBinding(ConstraintLayout rootView,
      LoginAreaCodeLayout areaCode, MaterialButton primaryButton,
      MaterialButton secondaryButton, AppCompatEditText phoneInput,
      AppCompatEditText passwordInput, AppCompatImageView clearPhoneIcon,
      AppCompatImageView togglePasswordIcon, AppCompatTextView titleText,
      AppCompatTextView hintText, View dividerTop,
      View dividerBottom) {
    this.rootView = rootView;
    this.areaCode = areaCode;
    this.btnLogin = primaryButton;
    this.btnGetCode = secondaryButton;
    this.etPhone = phoneInput;
    this.etVerify = passwordInput;
    this.imgPhoneClear = clearPhoneIcon;
    this.imgVerifyClear = togglePasswordIcon;
    this.titleText = titleText;
    this.hintText = hintText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LoginFormBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoginFormBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned and bound; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.login_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoginFormBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.areaCode;
      LoginAreaCodeLayout areaCode = ViewBindings.findChildViewById(rootView, id);
      if (areaCode == null) {
        break missingId;
      }

      id = R.id.loginPrimaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.loginSecondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      AppCompatEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      AppCompatEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.clearPhoneIcon;
      AppCompatImageView clearPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearPhoneIcon == null) {
        break missingId;
      }

      id = R.id.togglePasswordIcon;
      AppCompatImageView togglePasswordIcon = ViewBindings.findChildViewById(rootView, id);
      if (togglePasswordIcon == null) {
        break missingId;
      }

      id = R.id.loginTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.hintText;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LoginFormBinding((ConstraintLayout) rootView, areaCode, primaryButton,
          secondaryButton, phoneInput, passwordInput, clearPhoneIcon, togglePasswordIcon, titleText,
          hintText, dividerTop, dividerBottom);
    }
    // For example, if every view up to the hint text is found but dividerTop is missing, the
    // message ends in <package>:id/dividerTop and dividerBottom is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
