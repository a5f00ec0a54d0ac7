/*
 * Binds a layout to typed final fields: a coordinator root holding an app bar, a toolbar, a
 * button, an edit text, an image and many text rows. The inflate overloads create the view tree
 * and hand it to bind. bind resolves twenty-six child views in a fixed order, stops at the first
 * one that is absent, and otherwise passes them by position to the constructor. The constructor
 * stores each argument under a field named after the layout id rather than the parameter, so the
 * argument order in bind and the constructor signature must stay in step.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrotor.centalinemacau.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class CoordinatorToolbarBinding2 implements ViewBinding {

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton mbLogout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvWeChat;

  @NonNull
  public final AppCompatTextView tvCache;

  /**
   * Holds the view found under R.id.clInfo.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvChangePhone;

  @NonNull
  public final TextView tvUnregister;

  /**
   * Holds the view looked up by R.id.tvUIModeLine, typed only as View so any widget at that id is
   * accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout filingsGroup;

  @NonNull
  public final AppCompatTextView tvWeChatAccount;

  @NonNull
  public final ConstraintLayout clClearCache;

  @NonNull
  public final AppCompatImageView imgAvatar;

  /**
   * Filled from the view with id R.id.tvPhone.
   */
  @NonNull
  public final AppCompatTextView labelFour;

  @NonNull
  public final AppCompatTextView tvFilings;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvFilingsTip;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatTextView tvUIMode;

  @NonNull
  public final AppCompatTextView tvAvatar;

  @NonNull
  public final AppCompatTextView tvClearCache;

  @NonNull
  public final AppCompatTextView actvPhone;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Holds the LinearLayoutCompat found under R.id.ll_setting.
   */
  @NonNull
  public final LinearLayoutCompat buttonRow;

  /**
   * Parameters are matched by position, not by name. For example, titleText is the view found
   * under R.id.actvPhone and is stored in actvPhone, and timeText, found under R.id.tvClearCache,
   * is stored in tvClearCache. Swapping two arguments of the same type would still compile and put
   * views into the wrong fields.
   */
  public CoordinatorToolbarBinding2(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatEditText searchInput, @NonNull ConstraintLayout footerLayout,
      @NonNull AppCompatImageView iconImage, @NonNull LinearLayoutCompat buttonRow,
      @NonNull MaterialButton actionButton, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView captionText,
      @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView timeText,
      @NonNull TextView valueText, @NonNull AppCompatTextView labelOne,
      @NonNull AppCompatTextView labelTwo, @NonNull AppCompatTextView labelThree,
      @NonNull AppCompatTextView labelFour, @NonNull TextView countText,
      @NonNull AppCompatTextView statusText, @NonNull View divider, @NonNull TextView detailText,
      @NonNull TextView priceText, @NonNull AppCompatTextView badgeText,
      @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.actvPhone = titleText;
    this.appBar = appBar;
    this.clClearCache = headerLayout;
    this.contentLayout = contentLayout;
    this.etName = searchInput;
    this.filingsGroup = footerLayout;
    this.imgAvatar = iconImage;
    this.buttonRow = buttonRow;
    this.mbLogout = actionButton;
    this.toolbar = toolbar;
    this.tvAvatar = subtitleText;
    this.tvCache = captionText;
    this.tvChangePhone = dateText;
    this.tvClearCache = timeText;
    this.tvFeedback = valueText;
    this.tvFilings = labelOne;
    this.tvFilingsTip = labelTwo;
    this.tvName = labelThree;
    this.labelFour = labelFour;
    this.tvPrivacyPolicy = countText;
    this.tvUIMode = statusText;
    this.divider = divider;
    this.tvUnregister = detailText;
    this.tvVersion = priceText;
    this.tvWeChat = badgeText;
    this.tvWeChatAccount = footerText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorToolbarBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinatorToolbarBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params; attachment happens below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.coordinator_toolbar2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorToolbarBinding2 bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so after a break this variable names exactly the
    // missing view; lookups run in the order written, and the first failure ends the search.
    int id;
    missingId: {
      // The view under this id travels as titleText and ends up in the actvPhone field.
      id = R.id.actvPhone;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.clClearCache;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.clInfo;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.etName;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.filingsGroup;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayoutCompat buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = R.id.mbLogout;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAvatar;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tvCache;
      AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.tvChangePhone;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tvClearCache;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.tvFilings;
      AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.tvFilingsTip;
      AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      // The view with id R.id.tvPhone is carried as labelFour into the field of that name, not
      // into a field named after the id.
      id = R.id.tvPhone;
      AppCompatTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tvUIMode;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // This view is typed as plain View, so the check only confirms that a view with this id
      // exists, not its widget class.
      id = R.id.tvUIModeLine;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvUnregister;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tvWeChat;
      AppCompatTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.tvWeChatAccount;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout or this cast throws ClassCastException, and the
      // arguments follow the constructor's parameter order exactly.
      return new CoordinatorToolbarBinding2((CoordinatorLayout) rootView, titleText, appBar,
          headerLayout, contentLayout, searchInput, footerLayout, iconImage, buttonRow, actionButton,
          toolbar, subtitleText, captionText, dateText, timeText, valueText, labelOne, labelTwo,
          labelThree, labelFour, countText, statusText, divider, detailText, priceText, badgeText,
          footerText);
    }
    // For example, when every lookup up to tvVersion succeeds but tvWeChat is absent, id still
    // holds R.id.tvWeChat, and the thrown NullPointerException ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
