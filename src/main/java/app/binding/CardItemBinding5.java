/*
 * Binds an already inflated card layout whose root is a CardView. There is no inflate method here,
 * so the caller inflates the layout and passes its root to bind. bind looks up eighteen child
 * views by id in a fixed order and builds an instance only when all of them are found. Otherwise
 * it throws a NullPointerException naming the first missing id. getRoot returns the card root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyrotor.centalinemacau.R;
import com.cyrotor.centalinemacau.widgets.CenterCheckBox;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding5 implements ViewBinding {
  @NonNull
  public final AppCompatImageView addressText;

  @NonNull
  public final AppCompatTextView areaText;

  @NonNull
  public final ShapeableImageView avatarImage;

  /**
   * The Barrier is a ConstraintLayout helper, not a visible view, yet bind requires it to be found
   * like every other child.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Stores the root passed to bind rather than a child looked up by id; getRoot returns it.
   */
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final CenterCheckBox checkBox;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatImageView favoriteIcon;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final LinearLayoutCompat infoLayout;

  @NonNull
  public final AppCompatTextView phoneText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView statusIcon;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView tagOneText;

  @NonNull
  public final AppCompatTextView tagTwoText;

  /**
   * Parameters follow the lookup order in bind, not the field order. Many of them are
   * AppCompatTextView, so two swapped arguments would compile and silently bind the wrong text
   * views.
   */
  public CardItemBinding5(@NonNull final CardView rootView,
      @NonNull final ShapeableImageView avatarImage, @NonNull final AppCompatTextView areaText,
      @NonNull final AppCompatTextView countText, @NonNull final Barrier barrier,
      @NonNull final CenterCheckBox checkBox, @NonNull final AppCompatTextView dateText,
      @NonNull final AppCompatTextView detailText, @NonNull final LinearLayoutCompat infoLayout,
      @NonNull final ConstraintLayout contentLayout, @NonNull final AppCompatTextView nameText,
      @NonNull final AppCompatTextView phoneText, @NonNull final AppCompatImageView addressText,
      @NonNull final AppCompatTextView priceText, @NonNull final AppCompatTextView statusIcon,
      @NonNull final AppCompatImageView favoriteIcon, @NonNull final AppCompatTextView subtitleText,
      @NonNull final AppCompatTextView tagOneText, @NonNull final AppCompatTextView tagTwoText) {
    this.addressText = addressText;
    this.areaText = areaText;
    this.avatarImage = avatarImage;
    this.barrier = barrier;
    this.cardRoot = rootView;
    this.checkBox = checkBox;
    this.countText = countText;
    this.contentLayout = contentLayout;
    this.dateText = dateText;
    this.detailText = detailText;
    this.favoriteIcon = favoriteIcon;
    this.nameText = nameText;
    this.infoLayout = infoLayout;
    this.phoneText = phoneText;
    this.priceText = priceText;
    this.statusIcon = statusIcon;
    this.subtitleText = subtitleText;
    this.tagOneText = tagOneText;
    this.tagTwoText = tagTwoText;
  }

  @Override
  public CardView getRoot() {
    return cardRoot;
  }

  /**
   * rootView must be the CardView at the top of the card layout. Each child is searched in its
   * subtree with ViewBindings.findChildViewById, and the final cast throws ClassCastException for
   * any other root type.
   */
  public static CardItemBinding5 bind(@NonNull final View rootView) {
    // Set before each lookup, so after a failed lookup it still names the view that was not found.
    int id;
    // Any null lookup leaves this labelled block early. The return inside is reached only when all
    // eighteen views were found.
    missingId: {
      id = R.id.avatar_image;
      final ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.area_text;
      final AppCompatTextView areaText = ViewBindings.findChildViewById(rootView, id);
      if (areaText == null) {
        break missingId;
      }

      id = R.id.count_text;
      final AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.barrier;
      final Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.checkBox;
      final CenterCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.date_text;
      final AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      final AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.info_layout;
      final LinearLayoutCompat infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      final ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.name_text;
      final AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.phone_text;
      final AppCompatTextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.address_text;
      final AppCompatImageView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.price_text;
      final AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.status_icon;
      final AppCompatTextView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.favorite_icon;
      final AppCompatImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      final AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tag_one_text;
      final AppCompatTextView tagOneText = ViewBindings.findChildViewById(rootView, id);
      if (tagOneText == null) {
        break missingId;
      }

      id = R.id.tag_two_text;
      final AppCompatTextView tagTwoText = ViewBindings.findChildViewById(rootView, id);
      if (tagTwoText == null) {
        break missingId;
      }

      // Arguments keep the constructor's parameter order, the same order in which the views were
      // looked up.
      return new CardItemBinding5((CardView) rootView, avatarImage, areaText, countText, barrier,
          checkBox, dateText, detailText, infoLayout, contentLayout, nameText, phoneText,
          addressText, priceText, statusIcon, favoriteIcon, subtitleText, tagOneText, tagTwoText);
    }
    // Resolves the failing id to its package:type/entry resource name for the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
