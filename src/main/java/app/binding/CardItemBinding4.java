/*
 * Gives typed access to the views of a card layout whose root is a CardView. bind searches under
 * the root for each required ID in a fixed order, stops at the first one it cannot find and throws
 * with that ID's resource name. When every lookup succeeds, bind passes the views to the
 * constructor, which stores them in public final fields. This class has no inflate method, so
 * callers inflate the layout themselves and pass its root to bind. The root is stored twice, as
 * rootView and as cardView.
 */
package app.binding;

import android.view.View;

import com.cyrotor.centalinemacau.R;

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

/**
 * Several field names differ from the IDs they hold, so match a field to its view through the
 * lookups in bind rather than by its name.
 */
public final class CardItemBinding4 implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as cardView, since both come from the view passed
   * to bind.
   */
  public final CardView rootView;

  public final ShapeableImageView avatarImage;

  public final AppCompatTextView nameText;

  /**
   * Holds the view found under ID agentNumber, not a view with a phone-related ID.
   */
  public final AppCompatTextView phoneText;

  /**
   * Holds the view with ID area, while the view with ID areaData goes to dateText.
   */
  public final AppCompatTextView emailText;

  public final AppCompatTextView dateText;

  public final Barrier barrier;

  /**
   * The check box type comes from the app's own widgets package and is looked up under ID cb.
   */
  public final CenterCheckBox checkBox;

  public final AppCompatTextView countText;

  public final AppCompatTextView priceText;

  public final LinearLayoutCompat actionLayout;

  /**
   * Found under ID posterImage but typed as ConstraintLayout, so that view must be a
   * ConstraintLayout or the assignment in bind throws ClassCastException.
   */
  public final ConstraintLayout contentLayout;

  public final AppCompatTextView tagText;

  public final AppCompatTextView statusText;

  public final AppCompatImageView iconImage;

  public final AppCompatTextView noteText;

  public final AppCompatTextView timeText;

  /**
   * bind does not look this up as a child; it casts the root itself, so this field is the same
   * instance as rootView.
   */
  public final CardView cardView;

  public final AppCompatImageView thumbImage;

  public final AppCompatTextView footerText;

  public final AppCompatTextView badgeText;

  public final AppCompatTextView hintText;

  /**
   * The constructor only stores references and checks nothing, so the non-null guarantee for these
   * fields comes from bind.
   */
  public CardItemBinding4(CardView rootView, ShapeableImageView avatarImage,
      AppCompatTextView nameText, AppCompatTextView phoneText,
      AppCompatTextView emailText, AppCompatTextView dateText,
      Barrier barrier, CenterCheckBox checkBox,
      AppCompatTextView countText, AppCompatTextView priceText,
      LinearLayoutCompat actionLayout, ConstraintLayout contentLayout,
      AppCompatTextView tagText, AppCompatTextView statusText,
      AppCompatImageView iconImage, AppCompatTextView noteText,
      AppCompatTextView timeText, CardView cardView,
      AppCompatImageView thumbImage, AppCompatTextView footerText,
      AppCompatTextView badgeText, AppCompatTextView hintText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.dateText = dateText;
    this.barrier = barrier;
    this.checkBox = checkBox;
    this.countText = countText;
    this.priceText = priceText;
    this.actionLayout = actionLayout;
    this.contentLayout = contentLayout;
    this.tagText = tagText;
    this.statusText = statusText;
    this.iconImage = iconImage;
    this.noteText = noteText;
    this.timeText = timeText;
    this.cardView = cardView;
    this.thumbImage = thumbImage;
    this.footerText = footerText;
    this.badgeText = badgeText;
    this.hintText = hintText;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * rootView must be the inflated root and a CardView. Lookups search below it, so IDs must belong
   * to descendants, not to the root.
   */
  public static CardItemBinding4 bind(View rootView) {
    // Required children are looked up in turn; the first missing one is reported by name.
    int id;
    // Each break leaves id set to the lookup that failed and jumps past the return to the throw.
    // For example, if cb is absent, the lookups before it succeed, id holds R.id.cb, and the
    // message ends with its resource name, such as package:id/cb.
    missingId: {
      id = R.id.agentAvatar;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.agentName;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.agentNumber;
      AppCompatTextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.area;
      AppCompatTextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.areaData;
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
      CenterCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.changeImage;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.houseName;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.ll_agentInfo;
      LinearLayoutCompat actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.posterImage;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.priceHK;
      AppCompatTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.priceMOP;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.qrCode;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.region;
      AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.regionData;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast comes after the regionData lookup, so a missing earlier view is reported before a
      // wrong root type shows up as ClassCastException.
      CardView cardView = (CardView) rootView;

      id = R.id.saveImage;
      AppCompatImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.tv_noteAndPic;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.type;
      AppCompatTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.typeData;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // This line is reached only when every lookup returned non-null. The root is cast again here
      // for the rootView parameter.
      return new CardItemBinding4((CardView) rootView, avatarImage, nameText, phoneText, emailText,
          dateText, barrier, checkBox, countText, priceText, actionLayout, contentLayout, tagText,
          statusText, iconImage, noteText, timeText, cardView, thumbImage, footerText, badgeText,
          hintText);
    }
    // getResourceName returns the name in package:type/entry form, and it throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
