/*
 * Binds the container_view layout, whose card and credential children are each wrapped in their
 * own nested binding; bind finds each child by id, builds its nested binding right away, and
 * throws naming the first id it cannot find.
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

public final class ContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardItemBinding4 card;

  @NonNull
  public final DetailPanelBinding credential;

  public ContainerBinding(@NonNull ConstraintLayout rootView, @NonNull CardItemBinding4 card,
      @NonNull DetailPanelBinding credential) {
    this.rootView = rootView;
    this.card = card;
    this.credential = credential;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // There is no single-argument inflate here, so callers always pass parent and attachToParent;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.container_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.card;
      View card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      // Built before the credential lookup, so the card's binding is already created when
      // credential turns out to be absent and the call then throws.
      CardItemBinding4 binding4_card = CardItemBinding4.bind(card);

      id = R.id.credential;
      View credential = ViewBindings.findChildViewById(rootView, id);
      if (credential == null) {
        break missingId;
      }
      DetailPanelBinding binding_credential = DetailPanelBinding.bind(credential);

      // The root is cast only here, after both lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new ContainerBinding((ConstraintLayout) rootView, binding4_card, binding_credential);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
