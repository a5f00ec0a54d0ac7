/*
 * Binds a search page rooted in a ConstraintLayout. It holds a bottom bar layout, a submit button,
 * a guideline, name and phone EditText inputs, a RecyclerView for results, a divider and two text
 * views. Callers can use an inflate overload, which loads R.layout.search_list_page and then calls
 * bind, or call bind directly on an existing root. bind resolves nine child ids in order. A
 * missing one ends the lookups and raises a NullPointerException carrying that id's resource name,
 * while a root of the wrong class fails only after all nine are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrotor.centalinemacau.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to the views of R.layout.search_list_page; every field is set once by bind or
 * it throws.
 */
public final class SearchListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final AppCompatTextView hintText;

  /**
   * Assigns references as given; the non-null promise in the class comment holds only for
   * instances made by bind.
   */
  public SearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull AppCompatButton submitButton,
      @NonNull Guideline guideline, @NonNull EditText nameInput, @NonNull EditText phoneInput,
      @NonNull RecyclerView resultList, @NonNull View divider, @NonNull AppCompatTextView emptyText,
      @NonNull AppCompatTextView hintText) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.submitButton = submitButton;
    this.guideline = guideline;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.resultList = resultList;
    this.divider = divider;
    this.emptyText = emptyText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the page root, not the parent, is what bind receives. parent
    // must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.search_list_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListBinding bind(@NonNull View rootView) {
    // Declared before the block so it still holds the failing id after a break.
    int id;
    missingId: {
      // The field bottomBar comes from R.id.bottom. Several others also differ from their ids:
      // resultList from recycler_view, divider from view_divider, emptyText from tv_empty and
      // hintText from tv_hint. Error messages use the id names.
      id = R.id.bottom;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.submit_button;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.name_input;
      // Typed as the framework EditText, so any subclass placed under R.id.name_input also passes
      // the lookup.
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.phone_input;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // A plain View type, so the lookup accepts whatever class sits under R.id.view_divider.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a wrong root class shows up as ClassCastException
      // rather than a missing-view error.
      return new SearchListBinding((ConstraintLayout) rootView, bottomBar, submitButton, guideline,
          nameInput, phoneInput, resultList, divider, emptyText, hintText);
    }
    // Turns the id left by the break into its resource name. If that id is not found in rootView's
    // resources, this call throws first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
