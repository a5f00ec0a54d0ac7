/*
 * Binds an already inflated card, whose root must be a CardView, to eighteen child views held in
 * final fields. There is no inflate method here, so the caller creates the view tree and passes
 * its root to bind. bind looks up each child by id in a fixed order, and the first one it cannot
 * find ends the call with a NullPointerException naming that id. Otherwise it passes all the views
 * to the constructor, whose parameter order differs from the field order.
 */
package app.binding;

import android.view.View;

import com.cyrotor.centalinemacau.R;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrotor.centalinemacau.widgets.CenterCheckBox;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Comes from id ll_agentInfo, so the field name and the id do not match.
   */
  @NonNull
  public final LinearLayoutCompat actionsLayout;

  /**
   * The Barrier is required like any other child, so a layout without the barrier id makes bind
   * fail even though it is only a layout helper.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * badgeIcon is the view with id qrCode and arrowIcon the one with id saveImage; both are plain
   * image views.
   */
  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final AppCompatImageView arrowIcon;

  /**
   * countText and dateText are filled from the ids agentName and agentNumber; these field names do
   * not follow the ids, so check bind before relying on a name.
   */
  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatTextView extraText;

  /**
   * labelText, noteText, priceText and statusText come from region, regionData, size and sizeData,
   * in that order.
   */
  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final AppCompatTextView priceText;

  /**
   * The view with id cb is assigned to this type when found, so it must be a CenterCheckBox or
   * bind throws a ClassCastException.
   */
  @NonNull
  public final CenterCheckBox selectCheckBox;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView tagText;

  /**
   * titleText and valueText come from the ids type and typeData, and tagText from tv_noteAndPic.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * Filled from id agentAvatar.
   */
  @NonNull
  public final ShapeableImageView image;

  /**
   * bind expects the view with id posterImage to be a ConstraintLayout, not an image view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Parameters follow the order of the lookups in bind, which is alphabetical by id, not the order
   * of the fields. Many neighbours are AppCompatTextView, so swapped arguments compile silently;
   * match each one by name.
   */
  public ItemCardBinding(@NonNull CardView rootView, @NonNull ShapeableImageView image,
      @NonNull AppCompatTextView countText, @NonNull AppCompatTextView dateText,
      @NonNull Barrier barrier, @NonNull CenterCheckBox selectCheckBox,
      @NonNull AppCompatTextView detailText, @NonNull AppCompatTextView extraText,
      @NonNull LinearLayoutCompat actionsLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView badgeIcon, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatTextView noteText, @NonNull AppCompatImageView arrowIcon,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView statusText,
      @NonNull AppCompatTextView tagText, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.barrier = barrier;
    this.badgeIcon = badgeIcon;
    this.arrowIcon = arrowIcon;
    this.countText = countText;
    this.dateText = dateText;
    this.detailText = detailText;
    this.extraText = extraText;
    this.labelText = labelText;
    this.noteText = noteText;
    this.priceText = priceText;
    this.selectCheckBox = selectCheckBox;
    this.statusText = statusText;
    this.tagText = tagText;
    this.titleText = titleText;
    this.valueText = valueText;
    this.image = image;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Eighteen checks run in sequence, and the first null ends them. For example, if the region
    // view is missing, region is reported even when later views such as size are also missing.
    missingId: {
      id = R.id.agentAvatar;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.agentName;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.agentNumber;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cb;
      CenterCheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckBox == null) {
        break missingId;
      }

      id = R.id.changeImage;
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.houseName;
      AppCompatTextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.ll_agentInfo;
      LinearLayoutCompat actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.posterImage;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.qrCode;
      AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.region;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.regionData;
      AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.saveImage;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.size;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.sizeData;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_noteAndPic;
      AppCompatTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.type;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.typeData;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a CardView; otherwise it throws a
      // ClassCastException.
      return new ItemCardBinding((CardView) rootView, image, countText, dateText, barrier,
          selectCheckBox, detailText, extraText, actionsLayout, contentLayout, badgeIcon,
          labelText, noteText, arrowIcon, priceText, statusText, tagText, titleText, valueText);
    }
    // id holds the lookup that returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
