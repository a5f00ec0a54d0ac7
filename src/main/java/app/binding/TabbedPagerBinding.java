/*
 * Binds a tabbed pager screen to typed final fields: a ConstraintLayout root with an app bar, a
 * toolbar, a tab layout, a ViewPager2, several image and text views, and a constraint Group. Both
 * inflate overloads funnel into bind. bind resolves twelve children by id in a fixed order, throws
 * an exception naming the first missing id, and otherwise passes them with the cast root to the
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrotor.centalinemacau.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public final class TabbedPagerBinding implements ViewBinding {

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final FrameLayout container;

  /**
   * Filled from the view found under R.id.full.
   */
  @NonNull
  public final AppCompatImageView imageOne;

  /**
   * Filled from R.id.play, the third image looked up, even though this field is declared before
   * imageTwo.
   */
  @NonNull
  public final AppCompatImageView imageThree;

  /**
   * Filled from the view found under R.id.imageTip.
   */
  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * A constraint Group found under R.id.contentGroup; it is looked up like any other child, so it
   * must carry that id in the layout.
   */
  @NonNull
  public final Group group;

  /**
   * Filled from the view found under R.id.tvTitle.
   */
  @NonNull
  public final TextView textView;

  /**
   * Holds the text view found under R.id.contentTip, not R.id.tvTitle.
   */
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * bind passes the images in lookup order, full, imageTip and play, as imageOne, imageTwo and
   * imageThree. Since all three share a type, reordering them here would still compile and swap
   * the fields.
   */
  public TabbedPagerBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Group group, @NonNull AppCompatTextView titleText,
      @NonNull FrameLayout container, @NonNull AppCompatImageView imageOne,
      @NonNull AppCompatImageView imageTwo, @NonNull AppCompatImageView imageThree,
      @NonNull RelativeLayout relativeContainer, @NonNull TabLayout tabLayout,
      @NonNull MaterialToolbar toolbar, @NonNull TextView textView, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.group = group;
    this.titleText = titleText;
    this.container = container;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.relativeContainer = relativeContainer;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.textView = textView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params at this point; attaching is done below on request
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.tabbed_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabbedPagerBinding bind(@NonNull View rootView) {
    int id;
    // Because id is overwritten before each lookup, a break from this block leaves it set to the
    // view that could not be found.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.contentGroup;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.contentTip;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.full;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.imageTip;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, and a different root type
      // throws ClassCastException.
      return new TabbedPagerBinding((ConstraintLayout) rootView, appBar, group, titleText, container,
          imageOne, imageTwo, imageThree, relativeContainer, tabLayout, toolbar, textView, pager);
    }
    // For example, with every view present except the pager, id still equals R.id.viewpager2, and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
