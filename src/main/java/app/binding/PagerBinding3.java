/*
 * Binds the pager3 layout: a text view, an image view and a ViewPager2 under a ConstraintLayout
 * root. inflate builds R.layout.pager3 and passes its root to bind. bind looks up indicator, more
 * and viewPager2 in that order and returns the binding. If one is missing, it throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrotor.centalinemacau.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the text view with id indicator.
   */
  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView more;

  /**
   * The ViewPager2 with id viewPager2. bind sets no adapter, so the caller must attach one.
   */
  @NonNull
  public final ViewPager2 pager;

  public PagerBinding3(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView title,
      @NonNull AppCompatImageView icon, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.title = title;
    this.more = icon;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so bind receives the pager3 root. Attaching it below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.pager3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerBinding3 bind(@NonNull View rootView) {
    int id;
    // Left early with id set to the first required view that is missing.
    missingId: {
      id = R.id.indicator;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new PagerBinding3((ConstraintLayout) rootView, title, icon, pager);
    }
    // id is whichever of the three lookups failed first. For example, if indicator is found but
    // more is not, the message names more and viewPager2 is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
