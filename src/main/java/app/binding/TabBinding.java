/*
 * Wraps the views of the tab layout in final fields, so callers reach the app bar, tabs, toolbar,
 * top image and pager without looking them up. Both inflate overloads lead to bind. bind finds
 * each child by ID in a fixed order and then either builds the binding or throws, naming the first
 * ID it could not find. getRoot returns the ConstraintLayout under which the other views were
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.cyrotor.centalinemacau.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to the views of R.layout.tab; bind fills every field or throws.
 */
public final class TabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatImageView topImage;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Stores the references exactly as given, with no lookups or checks; bind is the path that
   * confirms each view exists first, and its image argument becomes topImage.
   */
  public TabBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TabLayout tabs, @NonNull MaterialToolbar toolbar, @NonNull AppCompatImageView image,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.topImage = image;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false means the inflated root gets no layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; attachment happens once below.
    View root = inflater.inflate(R.layout.tab, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true; a null parent then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so a break reports the first missing view.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.img_left;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a ConstraintLayout; otherwise ClassCastException.
      return new TabBinding((ConstraintLayout) rootView, appBar, tabs, toolbar, image, pager);
    }
    // getResourceName turns the integer ID left in id back into its resource name, so the message
    // names the first missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: any missing view ends bind here, before the constructor
    // runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
