/*
 * Holds typed references to the nineteen views of a card layout whose root is a CardView, so
 * callers reach each child through a final field instead of repeated id lookups. The only way to
 * build an instance from an existing view is the static bind method. The class has no inflate, so
 * the caller must inflate the layout elsewhere and pass its root in. bind resolves eighteen child
 * ids in a fixed order. It either returns a binding with every field non-null or throws, naming
 * the first id it could not find.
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

public final class CardItemBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to CardView; getRoot hands this back to whoever hosts
   * the card.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CenterCheckBox checkBox;

  @NonNull
  public final AppCompatTextView capacityText;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final LinearLayoutCompat tagsLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView addressText;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView remarkText;

  /**
   * Stores the references as given without checking them. Only bind guarantees that each one was
   * found under one root, so a caller using this constructor directly takes on that duty.
   */
  public CardItemBinding(@NonNull CardView rootView, @NonNull ShapeableImageView image,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView subtitle,
      @NonNull Barrier barrier, @NonNull CenterCheckBox checkBox,
      @NonNull AppCompatTextView capacityText, @NonNull AppCompatTextView detailText,
      @NonNull LinearLayoutCompat tagsLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView addressText,
      @NonNull AppCompatImageView arrowIcon, @NonNull AppCompatTextView countText,
      @NonNull AppCompatTextView dateText, @NonNull AppCompatImageView statusIcon,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView amountText,
      @NonNull AppCompatTextView remarkText) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
    this.barrier = barrier;
    this.checkBox = checkBox;
    this.capacityText = capacityText;
    this.detailText = detailText;
    this.tagsLayout = tagsLayout;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.addressText = addressText;
    this.arrowIcon = arrowIcon;
    this.countText = countText;
    this.dateText = dateText;
    this.statusIcon = statusIcon;
    this.priceText = priceText;
    this.amountText = amountText;
    this.remarkText = remarkText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * The cast to CardView happens only after all eighteen lookups succeed. A root of another class
   * therefore passes every lookup and then fails with ClassCastException rather than with the
   * missing-view message.
   */
  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed, and the code after the block can name it.
    int id;
    // Any failed lookup breaks out of this block, and falling out is the only route to the throw
    // below. Full success returns from inside the block, so the throw is never reached then.
    missingId: {
      // Lookups run in this order and stop at the first null. If image and item_title are both
      // absent, only image is reported.
      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.item_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.item_subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.check_box;
      // CenterCheckBox is an app widget, so the view under R.id.check_box must be that class (or a
      // subclass) for the typed field to hold it.
      CenterCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.capacity_text;
      AppCompatTextView capacityText = ViewBindings.findChildViewById(rootView, id);
      if (capacityText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      LinearLayoutCompat tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.address_text;
      AppCompatTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.count_text;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.date_text;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.status_icon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.price_text;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.amount_text;
      AppCompatTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // The field is remarkText but the resource looked up is R.id.remark. The error text shows
      // resource names, so a missing view appears under that id, not the field name.
      id = R.id.remark;
      AppCompatTextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      // Reached only when all eighteen children were found, so every field of the new binding is
      // non-null.
      return new CardItemBinding((CardView) rootView, image, title, subtitle, barrier, checkBox,
          capacityText, detailText, tagsLayout, contentLayout, nameText, addressText, arrowIcon,
          countText, dateText, statusIcon, priceText, amountText, remarkText);
    }
    // getResourceName turns the numeric id into its full resource name for the message. If the id
    // cannot be resolved against rootView's resources, that call throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
