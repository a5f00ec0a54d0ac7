/*
 * Binds the children of the button_bar layout to typed final fields so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind,
 * and bind can also wrap a root inflated elsewhere. bind looks up the five required children in a
 * fixed order. It builds the binding only when all of them are found; otherwise it throws, naming
 * the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrotor.centalinemacau.R;

public final class ButtonBarBinding implements ViewBinding {
  /**
   * Holds the view bind was given, cast to ConstraintLayout, so a layout whose root has another
   * type fails in bind with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final View split;

  public ButtonBarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bottom,
      @NonNull AppCompatButton btnClose, @NonNull RecyclerView list, @NonNull AppCompatButton btnOk,
      @NonNull View split) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnClose = btnClose;
    this.list = list;
    this.btnOk = btnOk;
    this.split = split;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which is
    // the view bind needs, while parent still supplies layout params. Attaching is left to addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.button_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup leaves this block with id still holding the id just searched, so the
    // constructor is reached only with every view present.
    missingId: {
      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.split;
      View split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      return new ButtonBarBinding((ConstraintLayout) rootView, bottom, btnClose, list, btnOk,
          split);
    }
    // For example, if bottom exists but btn_close does not, id is R.id.btn_close here and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
