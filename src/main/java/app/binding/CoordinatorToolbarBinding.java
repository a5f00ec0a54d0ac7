/*
 * Binds a toolbar layout rooted in a CoordinatorLayout, giving callers typed fields for title and
 * subtitle texts, a guideline, a divider view, left and right texts and a MaterialToolbar. Callers
 * either inflate R.layout.title through one of the two inflate overloads or hand an existing root
 * to bind. Both inflate overloads end in bind, which checks seven child ids in order and throws on
 * the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.cyrotor.centalinemacau.R;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoordinatorToolbarBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView leftText;

  @NonNull
  public final AppCompatTextView rightText;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Assigns without validation; only bind proves the views were found under the same root.
   */
  public CoordinatorToolbarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView title, @NonNull Guideline guideline,
      @NonNull AppCompatTextView subtitle, @NonNull View divider,
      @NonNull AppCompatTextView leftText, @NonNull AppCompatTextView rightText,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.title = title;
    this.guideline = guideline;
    this.subtitle = subtitle;
    this.divider = divider;
    this.leftText = leftText;
    this.rightText = rightText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is left detached and gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinatorToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root for bind rather
    // than the parent. A given parent still supplies layout params, and parent must be non-null
    // when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The field is guideline but the id is R.id.top_guideline; likewise divider is looked up as
      // R.id.line. Error messages carry these resource names.
      id = R.id.top_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as plain View, so any view class under R.id.line satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.left_text;
      AppCompatTextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.right_text;
      AppCompatTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; otherwise this cast fails even though every child
      // was found.
      return new CoordinatorToolbarBinding((CoordinatorLayout) rootView, title, guideline, subtitle,
          divider, leftText, rightText, toolbar);
    }
    // After a break, id names the first missing child in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
