/*
 * Holds typed references to the card_item3 layout, including a nested DetailPanelBinding for one
 * of its children. inflate builds the tree and passes the root to bind. bind checks six children
 * by id in a fixed order, turns the shareBottom view into its own binding, and returns one
 * instance. The first missing id ends binding with a NullPointerException naming that id. Only the
 * three-argument inflate exists, so callers always choose the parent and the attach flag.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyrotor.centalinemacau.R;

public final class CardItemBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView buttonSave;

  @NonNull
  public final CardView card;

  @NonNull
  public final DetailPanelBinding itemInfo;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ShapeableImageView avatar;

  public CardItemBinding3(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView image, @NonNull CardView card,
      @NonNull DetailPanelBinding itemInfo, @NonNull AppCompatTextView title,
      @NonNull ShapeableImageView avatar) {
    this.rootView = rootView;
    this.container = container;
    // buttonSave is filled from the constructor's image parameter, which bind takes from id
    // buttonSave.
    this.buttonSave = image;
    this.card = card;
    this.itemInfo = itemInfo;
    this.title = title;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the card_item3 root itself. If attaching is
    // requested, it happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.card_item3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding3 bind(@NonNull View rootView) {
    int id;
    // Left early with id set to the first required view that is missing.
    missingId: {
      id = R.id.bg;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.root;
      // This CardView has id root. It is found among the children of rootView, so it is a
      // different view from the rootView field.
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.shareBottom;
      View itemInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemInfo == null) {
        break missingId;
      }
      // The nested binding is built before title and wechat are checked. If
      // DetailPanelBinding.bind throws, those later lookups never run.
      DetailPanelBinding binditemInfo = DetailPanelBinding.bind(itemInfo);

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wechat;
      // The avatar field holds the view whose id is wechat.
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      return new CardItemBinding3((ConstraintLayout) rootView, container, image, card, binditemInfo,
          title, avatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
