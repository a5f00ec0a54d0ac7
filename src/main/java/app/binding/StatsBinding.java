/*
 * Binds the stats layout's ConstraintLayout root, three text views and one plain view to typed
 * fields. The inflate methods build the tree and pass the root to bind, which resolves the four
 * children in a fixed order. bind returns a binding only when all four exist and otherwise throws,
 * naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrotor.centalinemacau.R;

public final class StatsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The lookup result is assigned to AppCompatTextView. If the view with this id has an unrelated
   * type, the assignment fails with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final AppCompatTextView toolbarLayoutImg;

  @NonNull
  public final AppCompatTextView toolbarLayoutTitle;

  @NonNull
  public final AppCompatTextView toolbarLayoutTitle03;

  @NonNull
  public final View viewLeft01;

  public StatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView toolbarLayoutImg,
      @NonNull AppCompatTextView toolbarLayoutTitle,
      @NonNull AppCompatTextView toolbarLayoutTitle03, @NonNull View viewLeft01) {
    this.rootView = rootView;
    this.toolbarLayoutImg = toolbarLayoutImg;
    this.toolbarLayoutTitle = toolbarLayoutTitle;
    this.toolbarLayoutTitle03 = toolbarLayoutTitle03;
    this.viewLeft01 = viewLeft01;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflate returns the layout root because attachToRoot is false, while parent supplies layout
    // params. attachToParent true then attaches through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block with id still set to the id just searched, so the
    // constructor runs only after all four views were found.
    missingId: {
      id = R.id.toolbar_layout_img;
      AppCompatTextView toolbarLayoutImg = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutImg == null) {
        break missingId;
      }

      id = R.id.toolbar_layout_title;
      AppCompatTextView toolbarLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_layout_title_03;
      AppCompatTextView toolbarLayoutTitle03 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutTitle03 == null) {
        break missingId;
      }

      id = R.id.view_left_01;
      View viewLeft01 = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft01 == null) {
        break missingId;
      }

      return new StatsBinding((ConstraintLayout) rootView, toolbarLayoutImg, toolbarLayoutTitle,
          toolbarLayoutTitle03, viewLeft01);
    }
    // For example, with the first two views present but no toolbar_layout_title_03, id holds that
    // id here and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
