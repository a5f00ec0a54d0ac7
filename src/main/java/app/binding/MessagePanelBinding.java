/*
 * Binds the message_panel layout, whose root is a CoordinatorLayout, to typed fields for the app
 * bar, toolbar, refreshable message list, input bar and panel-switching views. A binding comes
 * either from the inflate overloads, which hand the new layout to bind, or from bind called on an
 * existing tree. bind looks up eighteen required children in a fixed order and throws
 * NullPointerException naming the first missing id. The root itself is stored twice, as rootView
 * and as coordinatorLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrotor.centalinemacau.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.cyrotor.centalinemacau.widgets.AutoHidePanelRecyclerView;
import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.RelativeContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MessagePanelBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Filled from id atvSend; switchButton, voiceButton and inputBar below come from audioButton,
   * audioRecordButton and bottom_action.
   */
  @NonNull
  public final AppCompatTextView sendButton;

  @NonNull
  public final AppCompatImageView switchButton;

  @NonNull
  public final MaterialButton voiceButton;

  @NonNull
  public final ConstraintLayout inputBar;

  @NonNull
  public final AppCompatTextView complaint;

  /**
   * Holds the same object as rootView; it is taken by casting the root, not by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeContentContainer contentContainer;

  /**
   * Filled from id emojiButton.
   */
  @NonNull
  public final AppCompatImageView attachButton;

  @NonNull
  public final PanelView emojiPanel;

  @NonNull
  public final AppCompatEditText input;

  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final PanelSwitchLayout panelSwitch;

  /**
   * Typed as a plain View and filled from id quickReplyButton, so widget-specific methods need a
   * cast by the caller.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AutoHidePanelRecyclerView messageList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * moreButton and mediaPanel are filled from ids toolButton and toolPanel.
   */
  @NonNull
  public final AppCompatImageView moreButton;

  @NonNull
  public final PanelView mediaPanel;

  @NonNull
  public final MaterialToolbar toolbar;

  public MessagePanelBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView backButton,
      @NonNull MaterialButton actionButton, @NonNull ConstraintLayout headerLayout,
      @NonNull AppCompatTextView subtitleText, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RelativeContentContainer contentContainer,
      @NonNull AppCompatImageView attachButton, @NonNull PanelView emojiPanel,
      @NonNull AppCompatEditText inputField, @NonNull PanelContainer panelContainer,
      @NonNull PanelSwitchLayout panelSwitch, @NonNull View divider,
      @NonNull AutoHidePanelRecyclerView messageList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AppCompatImageView moreButton, @NonNull PanelView mediaPanel,
      @NonNull MaterialToolbar toolbar) {
    // Parameter names do not match the fields they fill; assignment goes by position, so titleText
    // becomes sendButton, backButton becomes switchButton, actionButton becomes voiceButton,
    // headerLayout becomes inputBar, subtitleText becomes complaint and inputField becomes input.
    this.rootView = rootView;
    this.appBar = appBar;
    this.sendButton = titleText;
    this.switchButton = backButton;
    this.voiceButton = actionButton;
    this.inputBar = headerLayout;
    this.complaint = subtitleText;
    this.coordinatorLayout = coordinatorLayout;
    this.contentContainer = contentContainer;
    this.attachButton = attachButton;
    this.emojiPanel = emojiPanel;
    this.input = inputField;
    this.panelContainer = panelContainer;
    this.panelSwitch = panelSwitch;
    this.divider = divider;
    this.messageList = messageList;
    this.refreshLayout = refreshLayout;
    this.moreButton = moreButton;
    this.mediaPanel = mediaPanel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagePanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the result; attaching is done separately below when asked
    // for.
    View root = inflater.inflate(R.layout.message_panel, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagePanelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // A break leaves id set to the lookup that failed; only a full set of eighteen children
    // reaches the return inside this block.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.atvSend;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.audioButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.audioRecordButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.bottom_action;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.complaint;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a CoordinatorLayout throws
      // ClassCastException once the complaint lookup succeeds, and the ids after it are never
      // checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.contentContainer;
      RelativeContentContainer contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.emojiButton;
      AppCompatImageView attachButton = ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
        break missingId;
      }

      id = R.id.emojiPanel;
      PanelView emojiPanel = ViewBindings.findChildViewById(rootView, id);
      if (emojiPanel == null) {
        break missingId;
      }

      id = R.id.input;
      AppCompatEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.panelContainer;
      PanelContainer panelContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      // Order example: if panelSwitchLayout and toolbar were both absent, the break happens here
      // and panelSwitchLayout is named in the exception, while toolbar is never looked up.
      id = R.id.panelSwitchLayout;
      PanelSwitchLayout panelSwitch = ViewBindings.findChildViewById(rootView, id);
      if (panelSwitch == null) {
        break missingId;
      }

      id = R.id.quickReplyButton;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      AutoHidePanelRecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolButton;
      AppCompatImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.toolPanel;
      PanelView mediaPanel = ViewBindings.findChildViewById(rootView, id);
      if (mediaPanel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so rootView and coordinatorLayout end up as
      // the same view.
      return new MessagePanelBinding((CoordinatorLayout) rootView, appBar, titleText, backButton,
          actionButton, headerLayout, subtitleText, coordinatorLayout, contentContainer,
          attachButton, emojiPanel, inputField, panelContainer, panelSwitch, divider, messageList,
          refreshLayout, moreButton, mediaPanel, toolbar);
    }
    // Converts the failing id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
