/*
 * Gives typed access to a layout rooted in a CoordinatorLayout that holds two image buttons, a
 * list and a toolbar. inflate expands image_list3, attaches it only when asked, and hands the root
 * to bind. bind resolves each required child by ID and fails fast, naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrotor.centalinemacau.R;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;

public final class ImageListBinding3 implements ViewBinding {
  public final CoordinatorLayout rootView;

  /**
   * Holds the view with ID buttonNotes, while secondImage holds the view with ID buttonPhoto.
   */
  public final ShapeableImageView firstImage;

  public final ShapeableImageView secondImage;

  public final RecyclerView listView;

  public final MaterialToolbar toolbar;

  public ImageListBinding3(CoordinatorLayout rootView,
      ShapeableImageView firstImage, ShapeableImageView secondImage,
      RecyclerView listView, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.listView = listView;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is never attached.
   */
  public static ImageListBinding3 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImageListBinding3 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root, but it still uses parent to build the root's layout
    // params. Attaching is done explicitly below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.image_list3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageListBinding3 bind(View rootView) {
    // Required children are looked up in turn; the first missing one is reported by name.
    int id;
    // When a lookup fails, break skips to the throw with id still holding that view's ID.
    missingId: {
      id = R.id.buttonNotes;
      ShapeableImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.buttonPhoto;
      ShapeableImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ImageListBinding3((CoordinatorLayout) rootView, firstImage, secondImage, listView,
          toolbar);
    }
    // For example, a missing toolbar gives a message ending in :id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
