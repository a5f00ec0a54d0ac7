/*
 * Binds the login_form2 layout, exposing two text inputs, a button, three text views and two plain
 * views through final fields. inflate builds the tree and passes its root to bind. bind finds each
 * child by id in a fixed order, casts the root to ConstraintLayout and calls the constructor.
 * Constructor parameter names differ from the field names, so values are routed by position. The
 * first missing child ends bind with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrotor.centalinemacau.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class LoginFormBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton mbLogin;

  /**
   * etAgentNo and etAgentPassword are the two text inputs; the constructor receives them as its
   * second and third arguments under other parameter names.
   */
  @NonNull
  public final AppCompatEditText etAgentNo;

  /**
   * errorText is the view with id tvAgentPassword and hintText the one with id tvAgentNo. Both are
   * set only at bind time and never reassigned.
   */
  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatEditText etAgentPassword;

  /**
   * The field named view holds the view with id view, received as topDivider; bottomDivider comes
   * from view1. Both are typed only as View, so any widget type in the layout is accepted.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View bottomDivider;

  /**
   * Filled from id tvAgentLogin.
   */
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Parameter names differ from the fields they fill; for example, loginButton goes to mbLogin and
   * topDivider to view. Adjacent parameters share types, so swapped arguments compile without
   * error.
   */
  public LoginFormBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText emailInput, @NonNull AppCompatEditText passwordInput,
      @NonNull MaterialButton loginButton, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView errorText,
      @NonNull View topDivider, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.mbLogin = loginButton;
    this.etAgentNo = emailInput;
    this.errorText = errorText;
    this.hintText = hintText;
    this.etAgentPassword = passwordInput;
    this.view = topDivider;
    this.bottomDivider = bottomDivider;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFormBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it below.
    // The root is attached only after inflation so that bind always receives it.
    View root = inflater.inflate(R.layout.login_form2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFormBinding2 bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The labeled block lets each failed lookup skip straight to the throw; only a full pass
    // reaches the return.
    missingId: {
      id = R.id.etAgentNo;
      AppCompatEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.etAgentPassword;
      AppCompatEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.mbLogin;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.tvAgentLogin;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvAgentNo;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tvAgentPassword;
      AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.view;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.view1;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new LoginFormBinding2((ConstraintLayout) rootView, emailInput, passwordInput,
          loginButton, titleText, hintText, errorText, topDivider, bottomDivider);
    }
    // Looks up the name of the id that failed, so the exception points at one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
