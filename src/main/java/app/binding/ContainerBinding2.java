/*
 * Binds R.layout.container, whose ConstraintLayout root holds two included sub-layouts. bind finds
 * each included view under the root and wraps it with ItemCardBinding.bind or
 * DetailPanelBinding.bind, so the result exposes nested bindings rather than raw views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrotor.centalinemacau.R;

public final class ContainerBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ItemCardBinding includedPanel;

  @NonNull
  public final DetailPanelBinding includedFooter;

  public ContainerBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ItemCardBinding includedPanel, @NonNull DetailPanelBinding includedFooter) {
    this.rootView = rootView;
    this.includedPanel = includedPanel;
    this.includedFooter = includedFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this three-argument inflate exists, so pass a null parent and false to get a detached
    // view. The inflater never attaches; addView does that, which needs a non-null parent.
    View root = inflater.inflate(R.layout.container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.includedPanel;
      View includedPanel = ViewBindings.findChildViewById(rootView, id);
      if (includedPanel == null) {
        break missingId;
      }
      // The panel is wrapped before the footer is looked up, so an exception from
      // ItemCardBinding.bind ends bind without the footer ever being checked.
      ItemCardBinding binding_includedPanel = ItemCardBinding.bind(includedPanel);

      id = R.id.includedFooter;
      View includedFooter = ViewBindings.findChildViewById(rootView, id);
      if (includedFooter == null) {
        break missingId;
      }
      DetailPanelBinding binding_includedFooter = DetailPanelBinding.bind(includedFooter);

      return new ContainerBinding2((ConstraintLayout) rootView, binding_includedPanel,
          binding_includedFooter);
    }
    // This is reached only through a break, and id names the included view that was absent. For
    // example, it is R.id.includedFooter when the panel was found but the footer was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
