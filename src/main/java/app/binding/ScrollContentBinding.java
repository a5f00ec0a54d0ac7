/*
 * Binds the views of the scroll_content layout, a NestedScrollView root holding images, text
 * views, three card views, a material button and three recycler lists. The two inflate overloads
 * create the tree from R.layout.scroll_content and pass it to bind. bind checks seventeen child
 * IDs one after another, then either builds the binding or throws with the name of the first
 * missing ID. Several fields are not named after the ID whose view they hold, so the mapping is
 * set by argument position in bind and the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cyrotor.centalinemacau.R;

public final class ScrollContentBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView activityImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView atvNameEN;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final CardView cvMine;

  @NonNull
  public final CardView cvStaff;

  @NonNull
  public final CardView cvUserService;

  @NonNull
  public final AppCompatImageView imgAvatar;

  @NonNull
  public final AppCompatTextView imgStaffFollow;

  @NonNull
  public final AppCompatImageView imgUserInfo;

  @NonNull
  public final MaterialButton mbPersonalInfo;

  @NonNull
  public final RecyclerView listFirst;

  @NonNull
  public final RecyclerView listSecond;

  @NonNull
  public final RecyclerView listThird;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final AppCompatTextView textFive;

  /**
   * Arguments map to fields by position: imageOne to activityImage, textOne to titleText, textTwo
   * to atvNameEN, cardOne to cvMine, cardTwo to cvStaff and cardThree to cvUserService. imageThree
   * goes to imgAvatar, textThree to imgStaffFollow, imageFour to imgUserInfo, button to
   * mbPersonalInfo, recyclerOne to recyclerThree to listFirst to listThird, and the titleText
   * parameter to the title field.
   */
  public ScrollContentBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView imageOne, @NonNull AppCompatTextView textOne,
      @NonNull AppCompatTextView textTwo, @NonNull AppCompatImageView imageTwo,
      @NonNull CardView cardOne, @NonNull CardView cardTwo, @NonNull CardView cardThree,
      @NonNull AppCompatImageView imageThree, @NonNull AppCompatTextView textThree,
      @NonNull AppCompatImageView imageFour, @NonNull MaterialButton button,
      @NonNull RecyclerView recyclerOne, @NonNull RecyclerView recyclerTwo,
      @NonNull RecyclerView recyclerThree, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView textFour, @NonNull AppCompatTextView textFive) {
    this.rootView = rootView;
    this.activityImage = imageOne;
    this.titleText = textOne;
    this.atvNameEN = textTwo;
    this.imageTwo = imageTwo;
    this.cvMine = cardOne;
    this.cvStaff = cardTwo;
    this.cvUserService = cardThree;
    this.imgAvatar = imageThree;
    this.imgStaffFollow = textThree;
    this.imgUserInfo = imageFour;
    this.mbPersonalInfo = button;
    this.listFirst = recyclerOne;
    this.listSecond = recyclerTwo;
    this.listThird = recyclerThree;
    this.title = titleText;
    this.textFour = textFour;
    this.textFive = textFive;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root receives no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens only through addView below, which
    // throws NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.scroll_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollContentBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // id is updated before every lookup so a break leaves the missing view's id behind. Lookup
    // order sets which name is reported: with bg and title3 both absent, bg is named.
    missingId: {
      id = R.id.activityImage;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      // The atvName view is kept in the titleText field, not in the title field.
      id = R.id.atvName;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.atvNameEN;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.bg;
      // The bg ID supplies the imageTwo field.
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.cvMine;
      CardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.cvStaff;
      CardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = R.id.cvUserService;
      CardView cardThree = ViewBindings.findChildViewById(rootView, id);
      if (cardThree == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.imgStaffFollow;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.imgUserInfo;
      AppCompatImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.mbPersonalInfo;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.recycler;
      // recycler, recyclerService and recyclerStaff fill listFirst, listSecond and listThird in
      // that order.
      RecyclerView recyclerOne = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOne == null) {
        break missingId;
      }

      id = R.id.recyclerService;
      RecyclerView recyclerTwo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTwo == null) {
        break missingId;
      }

      id = R.id.recyclerStaff;
      RecyclerView recyclerThree = ViewBindings.findChildViewById(rootView, id);
      if (recyclerThree == null) {
        break missingId;
      }

      id = R.id.title;
      // The title ID fills the title field; title2 and title3 follow as textFour and textFive.
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title2;
      AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.title3;
      AppCompatTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      // Argument order must match the constructor's positional mapping; the cast requires a
      // NestedScrollView root or throws ClassCastException.
      return new ScrollContentBinding((NestedScrollView) rootView, imageOne, textOne, textTwo,
          imageTwo, cardOne, cardTwo, cardThree, imageThree, textThree, imageFour, button,
          recyclerOne, recyclerTwo, recyclerThree, titleText, textFour, textFive);
    }
    // Only reachable through a break; getResourceName resolves the failed id to its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
