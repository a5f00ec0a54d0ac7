/*
 * Binds a layout whose root element is itself a FragmentContainerView. No child lookup happens:
 * bind checks for null, casts the root and stores that same object as both the root and the
 * container field, and inflate feeds its freshly inflated root into bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.cyrotor.centalinemacau.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentContainerBinding3 implements ViewBinding {
  public final FragmentContainerView fragmentContainer;

  public final FragmentContainerView rootView;

  public FragmentContainerBinding3(final FragmentContainerView rootView,
      final FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public FragmentContainerView getRoot() {
    return rootView;
  }

  public static FragmentContainerBinding3 bind(@NonNull final View rootView) {
    // With no child lookups, this explicit check is the only thing that rejects a null root with a
    // named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The container is the root view itself, so both fields end up referring to one object.
    final FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;
    return new FragmentContainerBinding3((FragmentContainerView) rootView, fragmentContainer
    );
  }

  public static FragmentContainerBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentContainerBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the view it returns is always the layout
    // root that bind casts; attaching to a non-null parent is done afterwards by hand.
    final View root = inflater.inflate(R.layout.fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
