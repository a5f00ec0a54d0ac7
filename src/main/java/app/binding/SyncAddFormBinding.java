/*
 * Gives typed access to the seventeen views of the sync_add_form layout under a LinearLayout root.
 * They are a toolbar, nine edit texts, a LoginAreaCodeLayout, a radio group, two constraint
 * groups, a text view, a progress bar and a button. The inflate overloads build the layout and
 * hand its root to bind. bind looks up each view in a fixed order and passes them to the
 * constructor. A layout missing any of them makes bind throw a NullPointerException naming the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrotor.centalinemacau.R;
import com.cyrotor.centalinemacau.ui.login.LoginAreaCodeLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handles for sync_add_form: the customer form of SynchronizationAAddActivity (name, area
 * code and numbers, deal type with its buy and rent price groups, reason, progress, submit).
 */
public final class SyncAddFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatEditText passwordInput;

  @NonNull
  public final LoginAreaCodeLayout areaCodeLayout;

  @NonNull
  public final AppCompatEditText codeInput;

  @NonNull
  public final AppCompatEditText phoneInput;

  @NonNull
  public final AppCompatEditText input15;

  @NonNull
  public final AppCompatEditText input13;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatEditText input6;

  @NonNull
  public final AppCompatEditText input5;

  @NonNull
  public final AppCompatEditText input9;

  @NonNull
  public final AppCompatEditText input8;

  /**
   * This is a ConstraintLayout Group: setting its visibility changes every view it references, so
   * one call shows or hides a whole set of views.
   */
  @NonNull
  public final Group purchaseGroup;

  /**
   * This is a second Group, found separately from purchaseGroup, so either can be shown or hidden
   * without the other.
   */
  @NonNull
  public final Group rentGroup;

  @NonNull
  public final AppCompatTextView text11;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialButton nextButton;

  /**
   * Takes the views by position in field order. Nine of them are AppCompatEditText, so swapping
   * two of those still compiles but binds one field to another's view. The call in bind must keep
   * this exact order.
   */
  public SyncAddFormBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull AppCompatEditText passwordInput, @NonNull LoginAreaCodeLayout areaCodeLayout, @NonNull AppCompatEditText codeInput, @NonNull AppCompatEditText phoneInput, @NonNull AppCompatEditText input15, @NonNull AppCompatEditText input13, @NonNull RadioGroup radioGroup, @NonNull AppCompatEditText input6, @NonNull AppCompatEditText input5, @NonNull AppCompatEditText input9, @NonNull AppCompatEditText input8, @NonNull Group purchaseGroup, @NonNull Group rentGroup, @NonNull AppCompatTextView text11, @NonNull ProgressBar progress, @NonNull MaterialButton nextButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.passwordInput = passwordInput;
    this.areaCodeLayout = areaCodeLayout;
    this.codeInput = codeInput;
    this.phoneInput = phoneInput;
    this.input15 = input15;
    this.input13 = input13;
    this.radioGroup = radioGroup;
    this.input6 = input6;
    this.input5 = input5;
    this.input9 = input9;
    this.input8 = input8;
    this.purchaseGroup = purchaseGroup;
    this.rentGroup = rentGroup;
    this.text11 = text11;
    this.progress = progress;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyncAddFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyncAddFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own root while parent still supplies layout
    // params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sync_add_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyncAddFormBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break out of this block leaves it holding the first id
    // that found no view. Later lookups are skipped. For example, if input6 and text11 are both
    // absent, only input6 is reported.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      AppCompatEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      // This view is found under R.id.area_code_layout, the one id here not spelled like its
      // field. A search for areaCodeLayout in the layout will not find it.
      id = R.id.area_code_layout;
      LoginAreaCodeLayout areaCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaCodeLayout == null) {
        break missingId;
      }

      id = R.id.codeInput;
      AppCompatEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      AppCompatEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.input15;
      AppCompatEditText input15 = ViewBindings.findChildViewById(rootView, id);
      if (input15 == null) {
        break missingId;
      }

      id = R.id.input13;
      AppCompatEditText input13 = ViewBindings.findChildViewById(rootView, id);
      if (input13 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.input6;
      AppCompatEditText input6 = ViewBindings.findChildViewById(rootView, id);
      if (input6 == null) {
        break missingId;
      }

      id = R.id.input5;
      AppCompatEditText input5 = ViewBindings.findChildViewById(rootView, id);
      if (input5 == null) {
        break missingId;
      }

      id = R.id.input9;
      AppCompatEditText input9 = ViewBindings.findChildViewById(rootView, id);
      if (input9 == null) {
        break missingId;
      }

      id = R.id.input8;
      AppCompatEditText input8 = ViewBindings.findChildViewById(rootView, id);
      if (input8 == null) {
        break missingId;
      }

      // Groups are checked like any other view, so a layout without one fails bind just as a
      // missing input does.
      id = R.id.purchaseGroup;
      Group purchaseGroup = ViewBindings.findChildViewById(rootView, id);
      if (purchaseGroup == null) {
        break missingId;
      }

      id = R.id.rentGroup;
      Group rentGroup = ViewBindings.findChildViewById(rootView, id);
      if (rentGroup == null) {
        break missingId;
      }

      id = R.id.text11;
      AppCompatTextView text11 = ViewBindings.findChildViewById(rootView, id);
      if (text11 == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // This line is reached only when all seventeen lookups found a view. The root must be a
      // LinearLayout, or the cast throws ClassCastException.
      return new SyncAddFormBinding((LinearLayout) rootView, toolbar, passwordInput, areaCodeLayout, codeInput, phoneInput, input15, input13, radioGroup, input6, input5, input9, input8, purchaseGroup, rentGroup, text11, progress, nextButton);
    }
    // id still holds the failed lookup's id. getResourceName turns it into the package:type/entry
    // form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
