/*
 * Binds the tabbed_home layout to a ConstraintLayout root with an app bar, toolbar, tabs and
 * ViewPager2. It also binds a header block of two images, eleven numbered labels, a tag flexbox,
 * an options row, an arrow icon and a constraint barrier. inflate creates the tree and passes its
 * root to bind, which resolves twenty-four child ids in a fixed order. bind stops at the first
 * missing id by throwing a NullPointerException with that id's resource name. Only when all
 * lookups pass does it call the constructor, which copies each view into a final field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyrotor.centalinemacau.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

public final class TabbedHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * imageAvatar is checked first in bind, so a layout missing it reports image_avatar before any
   * other id.
   */
  @NonNull
  public final ShapeableImageView imageAvatar;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * The barrier is a constraint helper rather than a drawn view, yet bind still requires it by id
   * like any other child.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * container is looked up by the container id, unlike rootView, which is the very object passed
   * to bind, even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final AppCompatTextView textLabelOne;

  /**
   * The field image receives the constructor's imageCover argument, which bind takes from the view
   * with id image, so three different names refer to one view.
   */
  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatTextView textLabelTwo;

  @NonNull
  public final AppCompatTextView textLabelThree;

  @NonNull
  public final AppCompatTextView textLabelFour;

  @NonNull
  public final AppCompatTextView textLabelFive;

  @NonNull
  public final AppCompatTextView textLabelSix;

  @NonNull
  public final AppCompatTextView textLabelSeven;

  @NonNull
  public final AppCompatTextView textLabelEight;

  @NonNull
  public final AppCompatTextView textLabelNine;

  @NonNull
  public final LinearLayoutCompat optionsLayout;

  @NonNull
  public final AppCompatTextView textLabelTen;

  @NonNull
  public final AppCompatTextView textLabelEleven;

  /**
   * iconArrow is typed as AppCompatImageView, not ShapeableImageView like the two images, so the
   * view with id icon_arrow must be that type or a subclass.
   */
  @NonNull
  public final AppCompatImageView iconArrow;

  @NonNull
  public final TabLayout tabs;

  /**
   * textHeader comes from the id title, while textTitle comes from text_title; keep the two apart
   * when editing the layout.
   */
  @NonNull
  public final AppCompatTextView textHeader;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * pager is bound to the id home_pager, so a layout that uses only pager as the id fails here.
   */
  @NonNull
  public final ViewPager2 pager;

  /**
   * Arguments arrive in the order bind resolves them, with the root first; since many parameters
   * share the AppCompatTextView type, swapping two in the call at the end of bind would still
   * compile but misassign fields.
   */
  public TabbedHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageAvatar, @NonNull AppBarLayout appBar,
      @NonNull Barrier barrier, @NonNull ConstraintLayout container,
      @NonNull FlexboxLayout tagsLayout, @NonNull AppCompatTextView textLabelOne,
      @NonNull ShapeableImageView imageCover, @NonNull AppCompatTextView textLabelTwo,
      @NonNull AppCompatTextView textLabelThree, @NonNull AppCompatTextView textLabelFour,
      @NonNull AppCompatTextView textLabelFive, @NonNull AppCompatTextView textLabelSix,
      @NonNull AppCompatTextView textLabelSeven, @NonNull AppCompatTextView textLabelEight,
      @NonNull AppCompatTextView textLabelNine, @NonNull LinearLayoutCompat optionsLayout,
      @NonNull AppCompatTextView textLabelTen, @NonNull AppCompatTextView textLabelEleven,
      @NonNull AppCompatImageView iconArrow, @NonNull TabLayout tabs,
      @NonNull AppCompatTextView textHeader, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatTextView textTitle, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.appBar = appBar;
    this.barrier = barrier;
    this.container = container;
    this.tagsLayout = tagsLayout;
    this.textLabelOne = textLabelOne;
    this.image = imageCover;
    this.textLabelTwo = textLabelTwo;
    this.textLabelThree = textLabelThree;
    this.textLabelFour = textLabelFour;
    this.textLabelFive = textLabelFive;
    this.textLabelSix = textLabelSix;
    this.textLabelSeven = textLabelSeven;
    this.textLabelEight = textLabelEight;
    this.textLabelNine = textLabelNine;
    this.optionsLayout = optionsLayout;
    this.textLabelTen = textLabelTen;
    this.textLabelEleven = textLabelEleven;
    this.iconArrow = iconArrow;
    this.tabs = tabs;
    this.textHeader = textHeader;
    this.toolbar = toolbar;
    this.textTitle = textTitle;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabbedHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent ignores the root's layout_ attributes and returns a detached tree
    // that the caller must add itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabbedHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params for the root; attaching waits for addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tabbed_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabbedHomeBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below on the first missing view.
    int id;
    // Lookups run top to bottom, and the first null breaks out with id still set to it; for
    // example, if text_label_five and tabs are both absent, the message names text_label_five
    // because it is checked earlier.
    missingId: {
      id = R.id.image_avatar;
      ShapeableImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.text_label_one;
      AppCompatTextView textLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (textLabelOne == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.text_label_two;
      AppCompatTextView textLabelTwo = ViewBindings.findChildViewById(rootView, id);
      if (textLabelTwo == null) {
        break missingId;
      }

      id = R.id.text_label_three;
      AppCompatTextView textLabelThree = ViewBindings.findChildViewById(rootView, id);
      if (textLabelThree == null) {
        break missingId;
      }

      id = R.id.text_label_four;
      AppCompatTextView textLabelFour = ViewBindings.findChildViewById(rootView, id);
      if (textLabelFour == null) {
        break missingId;
      }

      id = R.id.text_label_five;
      AppCompatTextView textLabelFive = ViewBindings.findChildViewById(rootView, id);
      if (textLabelFive == null) {
        break missingId;
      }

      id = R.id.text_label_six;
      AppCompatTextView textLabelSix = ViewBindings.findChildViewById(rootView, id);
      if (textLabelSix == null) {
        break missingId;
      }

      id = R.id.text_label_seven;
      AppCompatTextView textLabelSeven = ViewBindings.findChildViewById(rootView, id);
      if (textLabelSeven == null) {
        break missingId;
      }

      id = R.id.text_label_eight;
      AppCompatTextView textLabelEight = ViewBindings.findChildViewById(rootView, id);
      if (textLabelEight == null) {
        break missingId;
      }

      id = R.id.text_label_nine;
      AppCompatTextView textLabelNine = ViewBindings.findChildViewById(rootView, id);
      if (textLabelNine == null) {
        break missingId;
      }

      id = R.id.options_layout;
      // Each lookup's result is assigned to a typed local, so a view found under this id but of
      // another type throws ClassCastException here instead of returning null; the same holds for
      // every lookup in this method.
      LinearLayoutCompat optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.text_label_ten;
      AppCompatTextView textLabelTen = ViewBindings.findChildViewById(rootView, id);
      if (textLabelTen == null) {
        break missingId;
      }

      id = R.id.text_label_eleven;
      AppCompatTextView textLabelEleven = ViewBindings.findChildViewById(rootView, id);
      if (textLabelEleven == null) {
        break missingId;
      }

      id = R.id.icon_arrow;
      AppCompatImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.home_pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed; the root is cast to ConstraintLayout
      // here, so another root type throws ClassCastException.
      return new TabbedHomeBinding((ConstraintLayout) rootView, imageAvatar, appBar, barrier,
          container, tagsLayout, textLabelOne, imageCover, textLabelTwo, textLabelThree,
          textLabelFour, textLabelFive, textLabelSix, textLabelSeven, textLabelEight, textLabelNine,
          optionsLayout, textLabelTen, textLabelEleven, iconArrow, tabs, textHeader, toolbar,
          textTitle, pager);
    }
    // getResourceName returns the package-qualified name of the failing id, which the message
    // appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
