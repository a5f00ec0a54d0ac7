/*
 * Inflates or wraps the tabs view tree under a CoordinatorLayout root and keeps eight descendant
 * views in final fields. bind, which both inflate overloads call, resolves each id in a fixed
 * order. It either constructs the binding or throws, naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrotor.centalinemacau.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

public final class TabsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ShapeableImageView agentAvatar;

  @NonNull
  public final AppCompatImageView agentEdit;

  @NonNull
  public final AppCompatEditText agentName;

  /**
   * Filled from id agentPhone.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatButton agentSync;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Filled from id viewPager2.
   */
  @NonNull
  public final ViewPager2 pager;

  /**
   * Parameter names differ from fields: coverImage, imageView, searchInput, actionButton and tabs
   * land in agentAvatar, agentEdit, agentName, agentSync and tabLayout. Arguments therefore go by
   * position.
   */
  public TabsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ShapeableImageView coverImage, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatEditText searchInput, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatButton actionButton, @NonNull TabLayout tabs,
      @NonNull MaterialToolbar toolbar, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.agentAvatar = coverImage;
    this.agentEdit = imageView;
    this.agentName = searchInput;
    this.titleText = titleText;
    this.agentSync = actionButton;
    this.tabLayout = tabs;
    this.toolbar = toolbar;
    this.pager = pager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching the returned root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for LayoutParams. The addView below attaches when asked and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind fails, root may already be attached to parent when the exception propagates.
    return bind(root);
  }

  @NonNull
  public static TabsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in this order, so a tree lacking both agentAvatar and viewPager2 reports
    // agentAvatar.
    missingId: {
      id = R.id.agentAvatar;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.agentEdit;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.agentName;
      // The assignment casts to AppCompatEditText; a view with id agentName of another class
      // throws ClassCastException rather than breaking.
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.agentPhone;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.agentSync;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs only after all eight lookups succeed.
      return new TabsBinding((CoordinatorLayout) rootView, coverImage, imageView, searchInput,
          titleText, actionButton, tabs, toolbar, pager);
    }
    // getResourceName gives the failed id as package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
