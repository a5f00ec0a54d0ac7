/*
 * Wraps an inflated screen layout in a typed holder. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind looks up sixteen child views by id and stores them,
 * with the root, in final fields. getRoot hands the root back. Lookups run in a fixed order, and
 * the first one that returns null ends binding with a NullPointerException naming that id, so an
 * instance built by bind has every child field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.cyrotor.centalinemacau.R;
import com.cyrotor.centalinemacau.widgets.OneStrokeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.yinglan.scrolllayout.ScrollLayout;
import com.yinglan.scrolllayout.content.ContentRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMapToFindRoomBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayoutCompat actionBar;

  @NonNull
  public final AppCompatImageView actionImage;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final AppCompatTextView actionTitle;

  @NonNull
  public final ContentRecyclerView contentList;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatImageView footerImage;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppCompatTextView footerTitle;

  @NonNull
  public final AppCompatImageView headerImage;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatTextView headerTitle;

  @NonNull
  public final ScrollLayout scrollLayout;

  @NonNull
  public final OneStrokeView strokeView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Holds the view passed to bind, after its cast to ConstraintLayout; getRoot returns this object
   * rather than any child found by id.
   */
  public final ConstraintLayout rootView;

  /**
   * Parameters follow the lookup order in bind, not the field order. Several share a type (three
   * ConstraintLayouts, three AppCompatImageViews, three AppCompatTextViews), so swapping two of
   * them still compiles but binds the wrong views.
   */
  public ActivityMapToFindRoomBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppBarLayout appBarLayout,
      @NonNull final CoordinatorLayout coordinatorLayout,
      @NonNull final ConstraintLayout actionLayout, @NonNull final AppCompatImageView actionImage,
      @NonNull final AppCompatTextView actionTitle,
      @NonNull final ConstraintLayout footerLayout, @NonNull final AppCompatImageView footerImage,
      @NonNull final AppCompatTextView footerTitle, @NonNull final OneStrokeView strokeView,
      @NonNull final ContentRecyclerView contentList, @NonNull final LinearLayoutCompat actionBar,
      @NonNull final ConstraintLayout headerLayout, @NonNull final AppCompatImageView headerImage,
      @NonNull final AppCompatTextView headerTitle, @NonNull final ScrollLayout scrollLayout,
      @NonNull final MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.actionBar = actionBar;
    this.actionImage = actionImage;
    this.actionLayout = actionLayout;
    this.actionTitle = actionTitle;
    this.contentList = contentList;
    this.coordinatorLayout = coordinatorLayout;
    this.footerImage = footerImage;
    this.footerLayout = footerLayout;
    this.footerTitle = footerTitle;
    this.headerImage = headerImage;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.scrollLayout = scrollLayout;
    this.strokeView = strokeView;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each id is searched in rootView's subtree with ViewBindings.findChildViewById. rootView must
   * be the layout's ConstraintLayout root, because the cast at the end throws ClassCastException
   * for any other view type.
   */
  public static ActivityMapToFindRoomBinding bind(@NonNull final View rootView) {
    // Each lookup first writes its id into this variable, so after a failed lookup it still holds
    // the id of the missing view for the error message.
    int id;
    // A null lookup result breaks out of this labelled block to the error path. Only a run in
    // which all sixteen lookups succeed reaches the return.
    missingId: {
      id = R.id.appBarLayout;
      final AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      final CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.action_layout;
      final ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.action_image;
      final AppCompatImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.action_title;
      final AppCompatTextView actionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      final ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.footer_image;
      final AppCompatImageView footerImage = ViewBindings.findChildViewById(rootView, id);
      if (footerImage == null) {
        break missingId;
      }

      id = R.id.footer_title;
      final AppCompatTextView footerTitle = ViewBindings.findChildViewById(rootView, id);
      if (footerTitle == null) {
        break missingId;
      }

      id = R.id.strokeView;
      final OneStrokeView strokeView = ViewBindings.findChildViewById(rootView, id);
      if (strokeView == null) {
        break missingId;
      }

      id = R.id.contentList;
      final ContentRecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.action_bar;
      final LinearLayoutCompat actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.header_layout;
      final ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_image;
      final AppCompatImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.header_title;
      final AppCompatTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.scrollLayout;
      final ScrollLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments are passed in constructor parameter order, which matches the order of the
      // lookups above.
      return new ActivityMapToFindRoomBinding((ConstraintLayout) rootView, appBarLayout,
          coordinatorLayout, actionLayout, actionImage, actionTitle, footerLayout, footerImage,
          footerTitle, strokeView, contentList, actionBar, headerLayout, headerImage, headerTitle,
          scrollLayout, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // names the view instead of a raw integer.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With no parent, LayoutInflater does not resolve the root element's layout parameters against
   * any container.
   */
  public static ActivityMapToFindRoomBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMapToFindRoomBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater is never asked to attach. With attach set it would return the parent instead of
    // the layout root, and bind needs the root itself.
    final View root = inflater.inflate(R.layout.activity_map_to_find_room, parent, false);
    // attachToParent true needs a non-null parent; the root is then added as the parent's last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
