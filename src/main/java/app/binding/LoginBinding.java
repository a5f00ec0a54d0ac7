/*
 * Binds the login layout: inflate creates it and bind walks its children by id in one fixed
 * sequence, keeping each typed view in a final field of a new LoginBinding, or stops at the first
 * absent id and throws a NullPointerException that names it. The root is not looked up; it is cast
 * and passed to the constructor twice, as rootView and as other, so getRoot() and other return the
 * same object. Field names differ from ids in places, so the mapping in bind, not the field name,
 * says which view a field holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrotor.centalinemacau.R;
import com.cyrotor.centalinemacau.ui.login.LoginAreaCodeLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * All fields are final and set once in the constructor; bind either finds every view or throws, so
 * a binding it returns has no null field.
 */
public final class LoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LoginAreaCodeLayout areaCodeLayout;

  @NonNull
  public final AppCompatTextView caption;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatEditText value;

  @NonNull
  public final AppCompatTextView label;

  /**
   * Holds the view with id line.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatEditText value1;

  @NonNull
  public final AppCompatTextView label1;

  @NonNull
  public final AppCompatEditText value2;

  @NonNull
  public final AppCompatTextView label2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatEditText value3;

  @NonNull
  public final AppCompatEditText value5;

  @NonNull
  public final AppCompatImageView valueIcon;

  @NonNull
  public final AppCompatTextView valueLabel;

  @NonNull
  public final AppCompatEditText value6;

  @NonNull
  public final AppCompatEditText value7;

  @NonNull
  public final AppCompatImageView valueIcon1;

  @NonNull
  public final AppCompatTextView valueLabel1;

  /**
   * vertical and vertical1 are ConstraintLayout Group views and are required by bind like any
   * widget.
   */
  @NonNull
  public final Group vertical;

  @NonNull
  public final AppCompatTextView privacy;

  @NonNull
  public final AppCompatTextView terms;

  @NonNull
  public final AppCompatEditText value8;

  @NonNull
  public final AppCompatTextView license;

  @NonNull
  public final RadioGroup licenseOption;

  @NonNull
  public final AppCompatRadioButton option;

  @NonNull
  public final Group vertical1;

  @NonNull
  public final AppCompatRadioButton option1;

  /**
   * The same object as rootView; bind passes the cast root for both parameters.
   */
  @NonNull
  public final ConstraintLayout other;

  @NonNull
  public final AppCompatRadioButton option2;

  /**
   * Holds the view with id toolbar.
   */
  @NonNull
  public final MaterialToolbar titleBar;

  /**
   * Declared as a plain TextView, so any TextView subclass with id warn satisfies the lookup.
   */
  @NonNull
  public final TextView warn;

  @NonNull
  public final AppCompatEditText value9;

  @NonNull
  public final AppCompatTextView license1;

  public LoginBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LoginAreaCodeLayout areaCodeLayout, @NonNull AppCompatTextView caption,
      @NonNull AppCompatButton submit, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatEditText value, @NonNull AppCompatTextView label,
      @NonNull Guideline guideline, @NonNull AppCompatEditText value1,
      @NonNull AppCompatTextView label1, @NonNull AppCompatEditText value2,
      @NonNull AppCompatTextView label2, @NonNull ProgressBar progressBar,
      @NonNull AppCompatEditText value3, @NonNull AppCompatEditText value5,
      @NonNull AppCompatImageView valueIcon, @NonNull AppCompatTextView valueLabel,
      @NonNull AppCompatEditText value6, @NonNull AppCompatEditText value7,
      @NonNull AppCompatImageView valueIcon1, @NonNull AppCompatTextView valueLabel1,
      @NonNull Group vertical, @NonNull AppCompatTextView privacy,
      @NonNull AppCompatTextView terms, @NonNull AppCompatEditText value8,
      @NonNull AppCompatTextView license, @NonNull RadioGroup licenseOption,
      @NonNull AppCompatRadioButton option, @NonNull Group vertical1,
      @NonNull AppCompatRadioButton option1, @NonNull ConstraintLayout other,
      @NonNull AppCompatRadioButton option2, @NonNull MaterialToolbar titleBar,
      @NonNull TextView warn, @NonNull AppCompatEditText value9,
      @NonNull AppCompatTextView license1) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.areaCodeLayout = areaCodeLayout;
    this.caption = caption;
    this.submit = submit;
    this.subtitle = subtitle;
    this.value = value;
    this.label = label;
    this.guideline = guideline;
    this.value1 = value1;
    this.label1 = label1;
    this.value2 = value2;
    this.label2 = label2;
    this.progressBar = progressBar;
    this.value3 = value3;
    this.value5 = value5;
    this.valueIcon = valueIcon;
    this.valueLabel = valueLabel;
    this.value6 = value6;
    this.value7 = value7;
    this.valueIcon1 = valueIcon1;
    this.valueLabel1 = valueLabel1;
    this.vertical = vertical;
    this.privacy = privacy;
    this.terms = terms;
    this.value8 = value8;
    this.license = license;
    this.licenseOption = licenseOption;
    this.option = option;
    this.vertical1 = vertical1;
    this.option1 = option1;
    this.other = other;
    this.option2 = option2;
    this.titleBar = titleBar;
    this.warn = warn;
    this.value9 = value9;
    this.license1 = license1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so attaching happens only through addView below when asked; a
    // non-null parent still supplies the root's layout params, and attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so when a break leaves the block, id still
      // names the lookup that failed.
      id = R.id.app_bar;
      // findChildViewById searches the root's child views only, so the root's own id never
      // matches; the assignment casts to AppBarLayout, and a view of another type with this id
      // throws ClassCastException rather than the not-found error.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.area_code_layout;
      LoginAreaCodeLayout areaCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaCodeLayout == null) {
        break missingId;
      }

      id = R.id.caption;
      AppCompatTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.value;
      AppCompatEditText value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The guideline field is filled from id line.
      id = R.id.line;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.value1;
      AppCompatEditText value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.label1;
      AppCompatTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.value2;
      AppCompatEditText value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      id = R.id.label2;
      AppCompatTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      // Required like the rest; bind only collects the found views and sets no property on any of
      // them.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.value3;
      AppCompatEditText value3 = ViewBindings.findChildViewById(rootView, id);
      if (value3 == null) {
        break missingId;
      }

      id = R.id.value5;
      AppCompatEditText value5 = ViewBindings.findChildViewById(rootView, id);
      if (value5 == null) {
        break missingId;
      }

      id = R.id.valueIcon;
      AppCompatImageView valueIcon = ViewBindings.findChildViewById(rootView, id);
      if (valueIcon == null) {
        break missingId;
      }

      id = R.id.valueLabel;
      AppCompatTextView valueLabel = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      id = R.id.value6;
      AppCompatEditText value6 = ViewBindings.findChildViewById(rootView, id);
      if (value6 == null) {
        break missingId;
      }

      id = R.id.value7;
      AppCompatEditText value7 = ViewBindings.findChildViewById(rootView, id);
      if (value7 == null) {
        break missingId;
      }

      id = R.id.valueIcon1;
      AppCompatImageView valueIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (valueIcon1 == null) {
        break missingId;
      }

      id = R.id.valueLabel1;
      AppCompatTextView valueLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel1 == null) {
        break missingId;
      }

      // A Group is a view too, so an absent group id fails bind the same way as an absent widget.
      id = R.id.vertical;
      Group vertical = ViewBindings.findChildViewById(rootView, id);
      if (vertical == null) {
        break missingId;
      }

      id = R.id.privacy;
      AppCompatTextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.terms;
      AppCompatTextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.value8;
      AppCompatEditText value8 = ViewBindings.findChildViewById(rootView, id);
      if (value8 == null) {
        break missingId;
      }

      id = R.id.license;
      AppCompatTextView license = ViewBindings.findChildViewById(rootView, id);
      if (license == null) {
        break missingId;
      }

      // Typed as RadioGroup, so the child with this id must be a RadioGroup or a subclass of it.
      id = R.id.licenseOption;
      RadioGroup licenseOption = ViewBindings.findChildViewById(rootView, id);
      if (licenseOption == null) {
        break missingId;
      }

      id = R.id.option;
      AppCompatRadioButton option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      id = R.id.vertical1;
      Group vertical1 = ViewBindings.findChildViewById(rootView, id);
      if (vertical1 == null) {
        break missingId;
      }

      id = R.id.option1;
      AppCompatRadioButton option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      // The root layout itself is exposed as "other".
      ConstraintLayout other = (ConstraintLayout) rootView;

      // The root cast above sits mid-sequence: if the root is not a ConstraintLayout, every lookup
      // up to option1 has already succeeded when ClassCastException is thrown, and those from
      // option2 on are never tried.
      id = R.id.option2;
      AppCompatRadioButton option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      // The titleBar field is filled from id toolbar.
      id = R.id.toolbar;
      MaterialToolbar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.warn;
      TextView warn = ViewBindings.findChildViewById(rootView, id);
      if (warn == null) {
        break missingId;
      }

      id = R.id.value9;
      AppCompatEditText value9 = ViewBindings.findChildViewById(rootView, id);
      if (value9 == null) {
        break missingId;
      }

      id = R.id.license1;
      AppCompatTextView license1 = ViewBindings.findChildViewById(rootView, id);
      if (license1 == null) {
        break missingId;
      }

      // other is passed twice, as the root and as the other field, so both refer to the inflated
      // layout's root.
      return new LoginBinding(other, appBar, areaCodeLayout, caption, submit,
          subtitle, value, label, guideline, value1, label1, value2, label2, progressBar, value3,
          value5, valueIcon, valueLabel, value6, value7, valueIcon1, valueLabel1, vertical, privacy,
          terms, value8, license, licenseOption, option, vertical1, option1, other, option2,
          titleBar, warn, value9, license1);
    }
    // Worked case: if the layout has app_bar through submit but no subtitle, the last assignment
    // before the break is id = R.id.subtitle, so the message is the fixed prefix followed by a
    // name of the form package:id/subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries only the message; the views found before the failure stay in the
    // block's locals and are not returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
