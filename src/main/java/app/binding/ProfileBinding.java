/*
 * Turns an already-inflated profile view into typed fields: an edit icon, an avatar, four text
 * views and an update button. There is no inflate method, so the caller must inflate the layout
 * and pass its root to bind. bind looks up seven ids in a fixed order and stops at the first
 * missing one with a NullPointerException carrying that id's resource name. Otherwise it casts the
 * root to ConstraintLayout and returns one binding.
 */
package app.binding;

import android.view.View;

import com.cyrotor.centalinemacau.R;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The image field is the view with id buttonEdit.
   */
  @NonNull
  public final AppCompatImageView image;

  /**
   * text1 and text2 come from extensionDate and extensionDate1; text3 and text4 come from
   * personaName and personaName1.
   */
  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final AppCompatTextView text3;

  @NonNull
  public final AppCompatTextView text4;

  @NonNull
  public final MaterialButton button;

  public ProfileBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView text1, @NonNull AppCompatTextView text2,
      @NonNull ShapeableImageView avatar, @NonNull AppCompatTextView text3,
      @NonNull AppCompatTextView text4, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.image = image;
    this.text1 = text1;
    this.text2 = text2;
    this.avatar = avatar;
    this.text3 = text3;
    this.text4 = text4;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must itself be a ConstraintLayout, or the final cast throws ClassCastException after
   * all seven lookups have run.
   */
  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    int id;
    // Left early with id set to the first required view that is missing.
    missingId: {
      id = R.id.buttonEdit;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.extensionDate;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.extensionDate1;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.personAvatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.personaName;
      AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.personaName1;
      AppCompatTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.update;
      // update is checked last, so any earlier missing view is reported before it.
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new ProfileBinding((ConstraintLayout) rootView, image, text1, text2, avatar, text3,
          text4, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
