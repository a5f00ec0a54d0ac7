/*
 * Gives typed, final references to the views of the chat_panel layout so callers reach them
 * without looking up ids again. A binding comes either from one of the two inflate overloads,
 * which build the layout and then hand it to bind, or from bind called on a view tree inflated
 * elsewhere. bind looks up seventeen required children by id in a fixed order and stops at the
 * first one it cannot find, throwing with that id's resource name. When all seventeen are found,
 * it casts the root to PanelSwitchLayout and passes every view to the constructor, and the
 * references never change after that.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyrotor.centalinemacau.R;
import com.cyrotor.centalinemacau.widgets.AutoHidePanelRecyclerView;
import com.cyrotor.centalinemacau.widgets.PressLikeView;
import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.RelativeContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatPanelBinding implements ViewBinding {
  @NonNull
  public final PanelSwitchLayout rootView;

  @NonNull
  public final AppCompatTextView textLabel;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeContentContainer contentContainer;

  /**
   * Filled from the child with id emojiButton, not from the child whose id matches this field's
   * name.
   */
  @NonNull
  public final AppCompatImageView imageButton;

  @NonNull
  public final PanelView panelView;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final AppCompatEditText inputField;

  /**
   * Filled from the child with id likeButton.
   */
  @NonNull
  public final AppCompatImageView emojiButton;

  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final PressLikeView likeView;

  @NonNull
  public final AutoHidePanelRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * firstText through fourthText hold the children with ids tvLike, tvName, tv_price and
   * tv_price_dis, in that order.
   */
  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatTextView fourthText;

  public ChatPanelBinding(@NonNull PanelSwitchLayout rootView,
      @NonNull AppCompatTextView textLabel, @NonNull ConstraintLayout container,
      @NonNull CardView cardView, @NonNull RelativeContentContainer contentContainer,
      @NonNull AppCompatImageView imageButton, @NonNull PanelView panelView,
      @NonNull ShapeableImageView avatarImage, @NonNull AppCompatEditText inputField,
      @NonNull AppCompatImageView emojiButton, @NonNull PanelContainer panelContainer,
      @NonNull PressLikeView likeView, @NonNull AutoHidePanelRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText,
      @NonNull AppCompatTextView fourthText) {
    // Each argument is stored as given, with no lookup or check; the @NonNull markers are
    // annotations only and are not enforced at run time, so code that calls this constructor
    // directly must supply real views.
    this.rootView = rootView;
    this.textLabel = textLabel;
    this.container = container;
    this.cardView = cardView;
    this.contentContainer = contentContainer;
    this.imageButton = imageButton;
    this.panelView = panelView;
    this.avatarImage = avatarImage;
    this.inputField = inputField;
    this.emojiButton = emojiButton;
    this.panelContainer = panelContainer;
    this.likeView = likeView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public PanelSwitchLayout getRoot() {
    // Returns the PanelSwitchLayout given to the constructor, which is the top of the chat_panel
    // tree when built through bind.
    return rootView;
  }

  @NonNull
  public static ChatPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than the parent, while a
    // non-null parent still supplies layout params; attaching, if asked for, happens by hand
    // below.
    View root = inflater.inflate(R.layout.chat_panel, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Both inflate overloads end in bind, so a layout that lacks any required id fails at
    // inflation time rather than later on first use.
    return bind(root);
  }

  @NonNull
  public static ChatPanelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the id that
    // failed, and all failures share the exit below; only a complete set of views reaches the
    // return inside the block.
    missingId: {
      id = R.id.atvSend;
      AppCompatTextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Lookup order decides which id gets reported: if both card_goods and input are absent,
      // card_goods is checked first, so it is the one named in the exception and input is never
      // looked up.
      id = R.id.card_goods;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      RelativeContentContainer contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.emojiButton;
      AppCompatImageView imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.emojiPanel;
      PanelView panelView = ViewBindings.findChildViewById(rootView, id);
      if (panelView == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.input;
      AppCompatEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.likeButton;
      AppCompatImageView emojiButton = ViewBindings.findChildViewById(rootView, id);
      if (emojiButton == null) {
        break missingId;
      }

      id = R.id.panelContainer;
      PanelContainer panelContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.pressLike;
      PressLikeView likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      AutoHidePanelRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvLike;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.tv_price_dis;
      AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of another type throws
      // ClassCastException here rather than the missing-view exception.
      return new ChatPanelBinding((PanelSwitchLayout) rootView, textLabel, container, cardView,
          contentContainer, imageButton, panelView, avatarImage, inputField, emojiButton,
          panelContainer, likeView, recyclerView, refreshLayout, firstText, secondText, thirdText,
          fourthText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so any caller that wants to recover from
    // a layout mismatch has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
