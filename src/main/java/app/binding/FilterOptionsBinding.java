/*
 * Binds a filter panel's layout to typed final fields: a LinearLayout root with three checkable
 * options, a button bar, a list and a spacer view. Inflating leads to bind, which finds six
 * children by id in order and throws an exception naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cyrotor.centalinemacau.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterOptionsBinding implements ViewBinding {

  @NonNull
  public final AppCompatCheckedTextView optionOne;

  /**
   * Filled from the view found under R.id.leftView.
   */
  @NonNull
  public final LinearLayoutCompat buttonBar;

  /**
   * Holds the view found under R.id.spaceView, received through the constructor's divider
   * parameter.
   */
  @NonNull
  public final View spaceView;

  /**
   * Filled from the view found under R.id.rightView.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatCheckedTextView optionThree;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckedTextView optionTwo;

  /**
   * bind passes byMonth, bySeasons and byYear as optionOne, optionTwo and optionThree, in that
   * order; because these arguments share a type, reordering them would still compile.
   */
  public FilterOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckedTextView optionOne,
      @NonNull AppCompatCheckedTextView optionTwo,
      @NonNull AppCompatCheckedTextView optionThree,
      @NonNull LinearLayoutCompat buttonBar, @NonNull RecyclerView list, @NonNull View divider) {
    this.rootView = rootView;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.buttonBar = buttonBar;
    this.list = list;
    this.spaceView = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterOptionsBinding bind(@NonNull View rootView) {
    int id;
    // The id is recorded before each lookup, so a break leaves it naming the view that was not
    // found.
    missingId: {
      id = R.id.byMonth;
      AppCompatCheckedTextView optionOne = ViewBindings.findChildViewById(rootView, id);
      if (optionOne == null) {
        break missingId;
      }

      id = R.id.bySeasons;
      AppCompatCheckedTextView optionTwo = ViewBindings.findChildViewById(rootView, id);
      if (optionTwo == null) {
        break missingId;
      }

      id = R.id.byYear;
      AppCompatCheckedTextView optionThree = ViewBindings.findChildViewById(rootView, id);
      if (optionThree == null) {
        break missingId;
      }

      id = R.id.leftView;
      LinearLayoutCompat buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.rightView;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and any other root type fails this cast with
      // ClassCastException.
      return new FilterOptionsBinding((LinearLayout) rootView, optionOne, optionTwo, optionThree,
          buttonBar, list, divider);
    }
    // The resource name of the last id tried, for instance R.id.rightView when the list is
    // missing, is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
