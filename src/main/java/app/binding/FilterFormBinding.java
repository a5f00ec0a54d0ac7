/*
 * Gives typed access to the form in R.layout.filter_form: a check box, radio options, name, phone
 * and email inputs with their labels, several texts, buttons, icons and a toolbar. inflate creates
 * the tree and passes its root to bind. bind resolves each view by id and hands them all to the
 * constructor in a single call. A missing view aborts bind with a NullPointerException that names
 * its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrotor.centalinemacau.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of R.layout.filter_form: a CoordinatorLayout root plus 29 required descendants.
 * Each field is final and non-null, so a successful bind gives every view or none.
 */
public final class FilterFormBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  /**
   * The RadioGroup is bound as its own field. optionFirst and optionSecond are looked up
   * separately by id rather than read from the group, and nothing here checks that they sit inside
   * it.
   */
  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final AppCompatRadioButton optionFirst;

  @NonNull
  public final AppCompatTextView optionFirstLabel;

  @NonNull
  public final AppCompatRadioButton optionSecond;

  /**
   * Guidelines are ConstraintLayout helper views, but they are bound like the others, so removing
   * one from the layout makes bind fail.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final AppCompatEditText inputName;

  @NonNull
  public final AppCompatTextView nameLabel;

  @NonNull
  public final AppCompatTextView phoneLabel;

  @NonNull
  public final AppCompatEditText inputPhone;

  @NonNull
  public final AppCompatTextView phoneHint;

  @NonNull
  public final AppCompatTextView emailLabel;

  @NonNull
  public final AppCompatEditText inputEmail;

  /**
   * This is a nested ConstraintLayout inside the form, a descendant view rather than the root,
   * which stays a CoordinatorLayout.
   */
  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final AppCompatTextView summaryText;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * This is separate from inputPhone: each is resolved by its own id, so both must exist in the
   * layout.
   */
  @NonNull
  public final AppCompatEditText phone;

  @NonNull
  public final AppCompatTextView lookStyle;

  @NonNull
  public final AppCompatTextView timeOfAppointment;

  /**
   * This is distinct from submitButton; each has its own id and lookup, and both are required.
   */
  @NonNull
  public final MaterialButton submit;

  /**
   * All 30 arguments are positional, and 13 of them are AppCompatTextView, so reordering two of
   * those compiles yet silently binds labels to the wrong fields. Keep this order in step with the
   * call in bind.
   */
  public FilterFormBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull AppCompatTextView titleView,
      @NonNull AppCompatTextView subtitleView, @NonNull RadioGroup optionGroup,
      @NonNull AppCompatRadioButton optionFirst, @NonNull AppCompatTextView optionFirstLabel,
      @NonNull AppCompatRadioButton optionSecond, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineEnd, @NonNull AppCompatEditText inputName,
      @NonNull AppCompatTextView nameLabel, @NonNull AppCompatTextView phoneLabel,
      @NonNull AppCompatEditText inputPhone, @NonNull AppCompatTextView phoneHint,
      @NonNull AppCompatTextView emailLabel, @NonNull AppCompatEditText inputEmail,
      @NonNull ConstraintLayout formLayout, @NonNull AppCompatTextView footerText,
      @NonNull AppCompatImageView iconImage, @NonNull MaterialButton submitButton,
      @NonNull AppCompatTextView summaryText, @NonNull AppCompatTextView detailText,
      @NonNull AppCompatTextView noteText, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatEditText phone,
      @NonNull AppCompatTextView lookStyle, @NonNull AppCompatTextView timeOfAppointment,
      @NonNull MaterialButton submit) {
    // The fields are final and set only here, so a binding never changes which views it refers to.
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.optionGroup = optionGroup;
    this.optionFirst = optionFirst;
    this.optionFirstLabel = optionFirstLabel;
    this.optionSecond = optionSecond;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.inputName = inputName;
    this.nameLabel = nameLabel;
    this.phoneLabel = phoneLabel;
    this.inputPhone = inputPhone;
    this.phoneHint = phoneHint;
    this.emailLabel = emailLabel;
    this.inputEmail = inputEmail;
    this.formLayout = formLayout;
    this.footerText = footerText;
    this.iconImage = iconImage;
    this.submitButton = submitButton;
    this.summaryText = summaryText;
    this.detailText = detailText;
    this.noteText = noteText;
    this.toolbar = toolbar;
    this.closeIcon = closeIcon;
    this.phone = phone;
    this.lookStyle = lookStyle;
    this.timeOfAppointment = timeOfAppointment;
    this.submit = submit;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout stored at construction, which is the view to set as content or
    // add to a container.
    return rootView;
  }

  @NonNull
  public static FilterFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the form root itself rather than parent. addView
    // attaches it afterwards, which keeps that root for bind, and attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.filter_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all 29 views under rootView in a fixed order. The first one absent ends the search,
   * so only that id is named in the error even if several are missing. The root must be a
   * CoordinatorLayout; that cast runs only after every lookup has succeeded.
   */
  @NonNull
  public static FilterFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups search the children of rootView and their subtrees. If rootView is not a
      // ViewGroup, every lookup returns null and checkBox is reported first.
      id = R.id.checkBox;
      // The view that is found is cast to the declared type on assignment. An id that belongs to a
      // different widget class therefore throws ClassCastException, not the missing-view error.
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.titleView;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.optionGroup;
      RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = R.id.optionFirst;
      AppCompatRadioButton optionFirst = ViewBindings.findChildViewById(rootView, id);
      if (optionFirst == null) {
        break missingId;
      }

      id = R.id.optionFirstLabel;
      AppCompatTextView optionFirstLabel = ViewBindings.findChildViewById(rootView, id);
      if (optionFirstLabel == null) {
        break missingId;
      }

      id = R.id.optionSecond;
      AppCompatRadioButton optionSecond = ViewBindings.findChildViewById(rootView, id);
      if (optionSecond == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.inputName;
      // The edit-text lookups only fetch references; no text, listener or input type is read or
      // set anywhere in this class.
      AppCompatEditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      AppCompatTextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.phoneLabel;
      AppCompatTextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.inputPhone;
      AppCompatEditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.phoneHint;
      AppCompatTextView phoneHint = ViewBindings.findChildViewById(rootView, id);
      if (phoneHint == null) {
        break missingId;
      }

      id = R.id.emailLabel;
      AppCompatTextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.inputEmail;
      AppCompatEditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      // formLayout is looked up only for its reference. The views after it are still searched from
      // rootView, not from formLayout.
      id = R.id.formLayout;
      ConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.footerText;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.summaryText;
      AppCompatTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.detailText;
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.noteText;
      AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // R.id.toolbar is also used by other bindings here, but the lookup is scoped to the subtree
      // under rootView, so only this form's toolbar is found.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // phone and inputPhone are both AppCompatEditText under different ids, so mixing up these
      // two lookups or their constructor slots would still compile.
      id = R.id.phone;
      AppCompatEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.lookStyle;
      AppCompatTextView lookStyle = ViewBindings.findChildViewById(rootView, id);
      if (lookStyle == null) {
        break missingId;
      }

      id = R.id.timeOfAppointment;
      AppCompatTextView timeOfAppointment = ViewBindings.findChildViewById(rootView, id);
      if (timeOfAppointment == null) {
        break missingId;
      }

      // submit is checked last. If it alone is absent, all 28 earlier views are found first, and
      // only then does the error name R.id.submit.
      id = R.id.submit;
      MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The argument order here must match the constructor's parameter order exactly, because the
      // compiler checks only types.
      return new FilterFormBinding((CoordinatorLayout) rootView, checkBox, titleView, subtitleView,
          optionGroup, optionFirst, optionFirstLabel, optionSecond, guidelineStart, guidelineEnd,
          inputName, nameLabel, phoneLabel, inputPhone, phoneHint, emailLabel, inputEmail,
          formLayout, footerText, iconImage, submitButton, summaryText, detailText, noteText,
          toolbar, closeIcon, phone, lookStyle, timeOfAppointment, submit);
    }
    // id holds the last id assigned, which is the one whose lookup returned null. getResourceName
    // turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
