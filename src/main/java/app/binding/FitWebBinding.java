/*
 * Binds the fit_web layout: a ConstraintLayout root whose one required child, id webContent, is
 * exposed as the FitWebView webView. inflate hands the inflated root to bind, which either builds
 * the binding or throws a NullPointerException naming webContent when that child is absent.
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

import com.cyrotor.centalinemacau.widgets.FitWebView;

public final class FitWebBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FitWebView webView;

  public FitWebBinding(@NonNull ConstraintLayout rootView, @NonNull FitWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FitWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FitWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view the layout's root; addView below does the attaching
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fit_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FitWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webContent;
      FitWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new FitWebBinding((ConstraintLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
