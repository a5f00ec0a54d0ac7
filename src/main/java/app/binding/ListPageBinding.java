/*
 * Binds the list_page layout's ConstraintLayout root and twelve required children, including an
 * app bar, a toolbar and three RecyclerViews, to typed fields. inflate builds the tree and passes
 * the root to bind. bind looks up each child by id in a fixed order and constructs the binding
 * only if every one exists. On the first missing view it throws an exception naming that view's
 * id. The field list is read from the card_items id rather than a list id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrotor.centalinemacau.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ListPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Required like every other child. bind finds cardsList by its own id anywhere below the root,
   * so it does not check that cardsList sits inside this wrapper.
   */
  @NonNull
  public final NestedScrollView cardWrapper;

  @NonNull
  public final RecyclerView cardsList;

  @NonNull
  public final AppCompatImageView icon2;

  /**
   * Filled from the card_items id, so code touching list works on the view with id card_items.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final AppCompatImageView navLayout01;

  @NonNull
  public final AppCompatTextView orgNameTop;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatImageView toolbarButton;

  @NonNull
  public final RecyclerView toolbarList;

  /**
   * Declared as a plain TextView rather than AppCompatTextView like orgNameTop, so only TextView
   * methods are available through this field.
   */
  @NonNull
  public final TextView tvDesc;

  public ListPageBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull NestedScrollView cardWrapper, @NonNull RecyclerView cardsList,
      @NonNull AppCompatImageView icon2, @NonNull RecyclerView list,
      @NonNull AppCompatImageView logoImage, @NonNull AppCompatImageView navLayout01,
      @NonNull AppCompatTextView orgNameTop, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatImageView toolbarButton, @NonNull RecyclerView toolbarList,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cardWrapper = cardWrapper;
    this.cardsList = cardsList;
    this.icon2 = icon2;
    this.list = list;
    this.logoImage = logoImage;
    this.navLayout01 = navLayout01;
    this.orgNameTop = orgNameTop;
    this.toolbar = toolbar;
    this.toolbarButton = toolbarButton;
    this.toolbarList = toolbarList;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, with parent used only for layout
    // params. attachToParent true then calls addView, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.list_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run from appbar through tv_desc. If several views are absent, only the first in this
    // order is reported, because the block is left as soon as one lookup returns null.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.card_wrapper;
      NestedScrollView cardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cardWrapper == null) {
        break missingId;
      }

      id = R.id.cards_list;
      RecyclerView cardsList = ViewBindings.findChildViewById(rootView, id);
      if (cardsList == null) {
        break missingId;
      }

      id = R.id.icon2;
      AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.card_items;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.logo_image;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.nav_layout_01;
      AppCompatImageView navLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (navLayout01 == null) {
        break missingId;
      }

      id = R.id.org_name_top;
      AppCompatTextView orgNameTop = ViewBindings.findChildViewById(rootView, id);
      if (orgNameTop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_button;
      AppCompatImageView toolbarButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarButton == null) {
        break missingId;
      }

      id = R.id.toolbar_list;
      RecyclerView toolbarList = ViewBindings.findChildViewById(rootView, id);
      if (toolbarList == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ListPageBinding((ConstraintLayout) rootView, appBar, cardWrapper, cardsList, icon2,
          list, logoImage, navLayout01, orgNameTop, toolbar, toolbarButton, toolbarList, tvDesc);
    }
    // For example, with appbar and card_wrapper present but cards_list absent, id is
    // R.id.cards_list here and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
