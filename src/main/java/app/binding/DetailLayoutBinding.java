/*
 * Inflates or wraps the detail_layout view tree and keeps its CoordinatorLayout root plus fourteen
 * descendant views in final fields. Both inflate overloads end in bind, which looks each view up
 * by id in a fixed order. It then either passes all of them to the constructor or throws, naming
 * the first id it could not find. Every field is final and set once, so a binding stays tied to
 * the single tree it was built from; inflating again yields a new binding over new views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrotor.centalinemacau.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrotor.centalinemacau.widgets.ListScrollView;
import com.cyrotor.centalinemacau.widgets.VideoAndImageIndicatorView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class DetailLayoutBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Filled from the view with id buttonNotes.
   */
  @NonNull
  public final ShapeableImageView coverImage;

  /**
   * Filled from the view with id buttonPhoto.
   */
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatImageView expendStaffList;

  @NonNull
  public final CardView floatingActionButton;

  /**
   * Filled from the view with id indicator, while the indicator field below comes from id
   * indicatorView.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final VideoAndImageIndicatorView indicator;

  @NonNull
  public final ListScrollView listContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayoutCompat footer;

  /**
   * Assigns each argument as given, with no null or type checks. The parameters thumbnail, card
   * and scrollView go into expendStaffList, floatingActionButton and listContent, so callers must
   * follow parameter order, not field names.
   */
  public DetailLayoutBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ShapeableImageView coverImage, @NonNull ShapeableImageView avatarImage,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull AppCompatImageView thumbnail,
      @NonNull CardView card, @NonNull AppCompatTextView titleText,
      @NonNull VideoAndImageIndicatorView indicator, @NonNull ListScrollView scrollView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayoutCompat container,
      @NonNull RecyclerView listView, @NonNull Toolbar toolbar,
      @NonNull LinearLayoutCompat footer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.collapsingToolbar = collapsingToolbar;
    this.expendStaffList = thumbnail;
    this.floatingActionButton = card;
    this.titleText = titleText;
    this.indicator = indicator;
    this.listContent = scrollView;
    this.recyclerView = recyclerView;
    this.container = container;
    this.listView = listView;
    this.toolbar = toolbar;
    this.footer = footer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot() in a
   * hierarchy itself. The layout_ attributes on the XML root have no parent to build LayoutParams
   * from.
   */
  @NonNull
  public static DetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the inflater can create LayoutParams that fit the parent's type.
    // attachToRoot stays false so that attaching happens at most once, in the addView below.
    View root = inflater.inflate(R.layout.detail_layout, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so the nullable
    // parent only works with false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so when a required view is missing, the root has already
    // been added to parent before the exception leaves.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere as long as its subtree holds every required id. The root
   * must be a CoordinatorLayout; that cast is reached only after all lookups succeed and fails
   * with ClassCastException otherwise.
   */
  @NonNull
  public static DetailLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups run in this order, so a tree lacking both toolbar and toolsGroup reports
    // toolbar.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches below rootView. Its generic result is cast to the declared type
      // on assignment, so a view with this id but another class throws ClassCastException instead
      // of reaching the break.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.buttonNotes;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.buttonPhoto;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.expendStaffList;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.floatingActionButton;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.indicator;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      VideoAndImageIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.listContent;
      ListScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.mediaRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.staffGroup;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.staffRecycler;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolsGroup;
      LinearLayoutCompat footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // Arguments must follow constructor order. Two RecyclerViews (ids mediaRecyclerView and
      // staffRecycler) and two LinearLayoutCompats (ids staffGroup and toolsGroup) are passed, so
      // swapping recyclerView with listView or container with footer would still compile yet bind
      // the wrong views.
      return new DetailLayoutBinding((CoordinatorLayout) rootView, appBar, coverImage, avatarImage,
          collapsingToolbar, thumbnail, card, titleText, indicator, scrollView, recyclerView,
          container, listView, toolbar, footer);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
