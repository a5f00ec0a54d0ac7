/*
 * Binds a profile card layout to typed final fields: a ConstraintLayout root with an avatar, name
 * and contact text, three buttons, a list and a title. Only the three-argument inflate overload
 * exists. It hands the inflated tree to bind, which resolves nine children in order and stops at
 * the first missing one with an exception naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.cyrotor.centalinemacau.R;

public final class ProfileCardBinding implements ViewBinding {

  @NonNull
  public final ShapeableImageView agentAvatar;

  /**
   * Receives the constructor's actionButton argument, which bind looks up under
   * R.id.buttonStaffCall.
   */
  @NonNull
  public final MaterialButton buttonStaffCall;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialButton buttonStaffChat;

  @NonNull
  public final MaterialButton buttonStaffInfo;

  /**
   * Holds the text view found under R.id.agentTel.
   */
  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Arguments are stored by position into fields with different names, for example avatarImage
   * into agentAvatar and secondButton into buttonStaffChat, so the order used in bind must match
   * this signature.
   */
  public ProfileCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarImage, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView infoText,
      @NonNull MaterialButton actionButton, @NonNull MaterialButton secondButton,
      @NonNull MaterialButton thirdButton, @NonNull RecyclerView list,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.agentAvatar = avatarImage;
    this.container = container;
    this.nameText = nameText;
    this.infoText = infoText;
    this.buttonStaffCall = actionButton;
    this.buttonStaffChat = secondButton;
    this.buttonStaffInfo = thirdButton;
    this.list = list;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attaching happens on the next lines and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.profile_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCardBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its id in id, so breaking out of this labelled block leaves the
    // missing view's id available for the message below.
    missingId: {
      id = R.id.agentAvatar;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.agentGroup;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.agentName;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.agentTel;
      AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.buttonStaffCall;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.buttonStaffChat;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.buttonStaffInfo;
      MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a ConstraintLayout; the separate container
      // field is a child found under R.id.agentGroup, not the root.
      return new ProfileCardBinding((ConstraintLayout) rootView, avatarImage, container, nameText,
          infoText, actionButton, secondButton, thirdButton, list, titleText);
    }
    // For example, if every button is found but R.id.recyclerView is not, id still holds that
    // value, and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
