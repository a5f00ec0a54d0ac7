/*
 * Binds the included_container layout, whose two included sub-layouts are each wrapped in their
 * own binding rather than exposed as raw views. inflate builds the tree and passes its root to
 * bind. bind finds each include's root by id and hands it to that sub-binding's bind. A missing
 * include root stops bind with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrotor.centalinemacau.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludedContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardItemBinding4 includedBar;

  @NonNull
  public final DetailPanelBinding includedPanel;

  public IncludedContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardItemBinding4 includedBar, @NonNull DetailPanelBinding includedPanel) {
    this.rootView = rootView;
    this.includedBar = includedBar;
    this.includedPanel = includedPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the three-argument inflate exists here, so callers always choose a parent and whether
    // to attach; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.included_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedContainerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.include;
      View includedBar = ViewBindings.findChildViewById(rootView, id);
      if (includedBar == null) {
        break missingId;
      }
      // The view found under id include becomes the root passed to CardItemBinding4.bind, so
      // lookups inside the include happen there, not in this block.
      CardItemBinding4 binding_includedBar = CardItemBinding4.bind(includedBar);

      id = R.id.shareBottom;
      View includedPanel = ViewBindings.findChildViewById(rootView, id);
      if (includedPanel == null) {
        break missingId;
      }
      // The panel is looked up only after the bar, so if both include roots were absent, the bar's
      // id is the one reported.
      DetailPanelBinding binding_includedPanel = DetailPanelBinding.bind(includedPanel);

      return new IncludedContainerBinding((ConstraintLayout) rootView, binding_includedBar,
          binding_includedPanel);
    }
    // Turns the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
