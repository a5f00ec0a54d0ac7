/*
 * Exposes the views of the item2 layout: a ConstraintLayout row with an avatar, text views, icons,
 * a follow group, a guideline and an included panel. inflate builds the row, and bind looks up
 * each child by id, binds the included shareBottom view through DetailPanelBinding.bind and then
 * calls the constructor. Parameter names differ from field names, so the assignments in the
 * constructor decide which view each field holds. There is no inflate that takes only an inflater.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView agentAvatar;

  /**
   * Refers to the same object as rootView. bind sets it from the root itself rather than from an
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout container2;

  @NonNull
  public final ConstraintLayout scanLayout;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView buttonSave;

  @NonNull
  public final AppCompatImageView icon3;

  @NonNull
  public final AppCompatImageView scanAvatar;

  /**
   * This is a nested binding for the included view with id shareBottom, not a View, and that
   * view's own children are reached through it.
   */
  @NonNull
  public final DetailPanelBinding includedItem;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView text3;

  @NonNull
  public final AppCompatTextView changeImage;

  @NonNull
  public final AppCompatTextView titleText;

  public ItemBinding2(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView avatar,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatImageView icon1, @NonNull AppCompatImageView icon2,
      @NonNull AppCompatImageView icon3, @NonNull AppCompatTextView timeText,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout container2,
      @NonNull Guideline guideline, @NonNull AppCompatTextView priceText,
      @NonNull AppCompatImageView icon4, @NonNull ConstraintLayout container3,
      @NonNull DetailPanelBinding includedItem, @NonNull AppCompatTextView text1,
      @NonNull AppCompatTextView text2, @NonNull AppCompatTextView text3) {
    this.rootView = rootView;
    this.agentAvatar = avatar;
    this.container = container;
    this.container2 = container2;
    // Field names follow the ids rather than the parameter names: container3 is the scanLayout
    // view, icon2 is buttonSave, icon4 is scan_avatar and timeText is changeImage.
    this.scanLayout = container3;
    this.icon1 = icon1;
    this.buttonSave = icon2;
    this.icon3 = icon3;
    this.scanAvatar = icon4;
    this.includedItem = includedItem;
    this.guideline = guideline;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.changeImage = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent without attaching. When attachToParent is true, addView adds the row
    // below, and parent must not be null.
    View root = inflater.inflate(R.layout.item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinding2 bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // A failed lookup breaks out of this block with id naming that view, and no later lookup runs.
    // For example, if agentAvatar, agentNameCn and agentNameEn are found but agentScan is missing,
    // id is R.id.agentScan.
    missingId: {
      id = R.id.agentAvatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.agentNameCn;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.agentNameEn;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.agentScan;
      AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.centanetIcon;
      AppCompatImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.changeImage;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root is cast here, partway through the lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException, and that error carries no view id.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.followGroup;
      ConstraintLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.followLine;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.scan_avatar;
      AppCompatImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.scanLayout;
      ConstraintLayout container3 = ViewBindings.findChildViewById(rootView, id);
      if (container3 == null) {
        break missingId;
      }

      id = R.id.shareBottom;
      // Looked up as a plain View because it is the root of an included layout. It is then handed
      // to DetailPanelBinding.bind to build the nested binding.
      View includedItem = ViewBindings.findChildViewById(rootView, id);
      if (includedItem == null) {
        break missingId;
      }
      DetailPanelBinding binding_includedItem = DetailPanelBinding.bind(includedItem);

      id = R.id.tip;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.txt1;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.txt2;
      AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // Reached only when all sixteen id lookups succeed. rootView is cast again for the rootView
      // field, and it is the same object already stored in container.
      return new ItemBinding2((ConstraintLayout) rootView, avatar, titleText,
          subtitleText, icon1, icon2, icon3, timeText, container,
          container2, guideline, priceText, icon4, container3,
          binding_includedItem, text1, text2, text3);
    }
    // Converts the id saved at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
