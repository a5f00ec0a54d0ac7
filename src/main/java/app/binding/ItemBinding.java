/*
 * Binds the item layout, a ConstraintLayout root with four direct lookups and one included
 * sub-layout. bind resolves buttonSave, changeImage, image and scanLayout, then finds the
 * shareBottom view and hands it to DetailPanelBinding.bind, so the nested views are reached
 * through includedBar. Only a three-argument inflate exists, so callers always state the parent
 * and whether to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrotor.centalinemacau.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view with id buttonSave, received as iconImage.
   */
  @NonNull
  public final AppCompatImageView buttonSave;

  /**
   * Holds the view with id scanLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DetailPanelBinding includedBar;

  @NonNull
  public final ShapeableImageView image;

  /**
   * Holds the text view with id changeImage, received as titleText.
   */
  @NonNull
  public final AppCompatTextView changeImage;

  public ItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView titleText, @NonNull ShapeableImageView photoImage,
      @NonNull ConstraintLayout contentLayout, @NonNull DetailPanelBinding includedBar) {
    this.rootView = rootView;
    this.buttonSave = iconImage;
    this.contentLayout = contentLayout;
    this.includedBar = includedBar;
    this.image = photoImage;
    this.changeImage = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attaching here keeps the return value the item's own root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonSave;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.changeImage;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.scanLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.shareBottom;
      // Looked up as a plain View because only its presence is checked here; its children are
      // bound by DetailPanelBinding.bind, and any exception from that call propagates unchanged,
      // outside the missingId handling.
      View includedBar = ViewBindings.findChildViewById(rootView, id);
      if (includedBar == null) {
        break missingId;
      }
      DetailPanelBinding binding_includedBar = DetailPanelBinding.bind(includedBar);

      return new ItemBinding((ConstraintLayout) rootView, iconImage, titleText, photoImage,
          contentLayout, binding_includedBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
