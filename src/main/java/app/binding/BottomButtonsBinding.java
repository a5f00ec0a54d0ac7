/*
 * Inflates or wraps the bottom_buttons layout and keeps typed references to its root
 * ConstraintLayout and six descendant views. Both inflate overloads end in bind, which looks up
 * each child by id in a fixed order. bind builds the binding only when all six are found;
 * otherwise it throws, naming the first missing id. Every field is final and set once in the
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrotor.centalinemacau.R;

public final class BottomButtonsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Looked up under R.id.bottom, not under an id spelled like this field.
   */
  public final ConstraintLayout bottomBar;

  public final AppCompatButton primaryButton;

  public final Guideline guideline;

  public final RecyclerView list;

  public final AppCompatButton secondaryButton;

  public final View divider;

  public BottomButtonsBinding(ConstraintLayout rootView,
      ConstraintLayout bottomBar, AppCompatButton primaryButton,
      Guideline guideline, RecyclerView list,
      AppCompatButton secondaryButton, View divider) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.primaryButton = primaryButton;
    this.guideline = guideline;
    this.list = list;
    this.secondaryButton = secondaryButton;
    this.divider = divider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the returned root has no layout params from a
   * container and is in no hierarchy.
   */
  public static BottomButtonsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomButtonsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater still uses parent to build layout params, while
    // attachment happens only through the explicit addView below. Passing attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.bottom_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomButtonsBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root class throws
      // ClassCastException here.
      return new BottomButtonsBinding((ConstraintLayout) rootView, bottomBar, primaryButton,
          guideline, list, secondaryButton, divider);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // the bottom bar is found but primaryButton is not, the message reads Missing required view
    // with ID: <package>:id/primaryButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
