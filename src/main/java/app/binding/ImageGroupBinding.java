/*
 * Binds the image_group layout: a ConstraintLayout root with two image views, a ConstraintLayout
 * Group and a text view. bind looks up the four children in order. It either returns a binding or
 * throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrotor.centalinemacau.R;

public final class ImageGroupBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Holds the view found under R.id.image1. The constructor's first view parameter is named image
   * but is stored here.
   */
  public final AppCompatImageView back;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies to the views it
   * references.
   */
  public final Group group;

  /**
   * Holds the view found under R.id.image, not the one under R.id.image1.
   */
  public final AppCompatImageView secondImage;

  public final AppCompatTextView text;

  public ImageGroupBinding(ConstraintLayout rootView, AppCompatImageView image,
      Group group, AppCompatImageView secondImage,
      AppCompatTextView text) {
    this.rootView = rootView;
    this.back = image;
    this.group = group;
    this.secondImage = secondImage;
    this.text = text;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ImageGroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImageGroupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is what gets bound;
    // attachment, if asked for, follows with addView.
    View root = inflater.inflate(R.layout.image_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageGroupBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image1;
      AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // image1 fills back and image fills secondImage. Both are AppCompatImageView, so passing
      // them in the wrong order would compile but swap the fields.
      return new ImageGroupBinding((ConstraintLayout) rootView, image1, group, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
