/*
 * Binds the building_detail_list layout, resolving the same sixteen ids as BuildingDetailBinding;
 * here the app bar field is appBarLayout and the text view with id indicator is the field
 * indicator. Callers reach bind either directly or through inflate, which builds the view tree
 * first. bind tries each id under the root in a fixed sequence and throws a NullPointerException
 * naming the first id it cannot resolve. Otherwise it passes the views to the constructor, which
 * stores them in final fields exposed alongside getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrotor.centalinemacau.widgets.BuildingDetailIndicatorView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BuildingDetailListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Filled from the bottomBar parameter; the view's id is staffGroup.
   */
  @NonNull
  public final LinearLayoutCompat staffGroup;

  /**
   * Holds the ConstraintLayout whose id is clRefreshLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Filled from filterBar; the view's id is toolsGroup.
   */
  @NonNull
  public final LinearLayoutCompat toolsGroup;

  /**
   * The three RecyclerViews map as gridList to id mediaRecyclerView, primaryList to id
   * recyclerView, and secondaryList to id staffRecycler.
   */
  @NonNull
  public final RecyclerView gridList;

  /**
   * imageLeft maps to id buttonNotes and imageRight to id buttonPhoto.
   */
  @NonNull
  public final ShapeableImageView imageLeft;

  @NonNull
  public final ShapeableImageView imageRight;

  /**
   * An image view with id expendStaffList, passed in as logoImage.
   */
  @NonNull
  public final AppCompatImageView expendStaffList;

  /**
   * A CardView with id floatingActionButton, passed in as cardView.
   */
  @NonNull
  public final CardView floatingActionButton;

  @NonNull
  public final BuildingDetailIndicatorView indicatorView;

  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The AppCompatTextView with id indicator, passed in as titleText; the
   * BuildingDetailIndicatorView is held separately in indicatorView.
   */
  @NonNull
  public final AppCompatTextView indicator;

  /**
   * Parameter order is bind's lookup order, not field order. Same-typed neighbours such as the
   * RecyclerViews or the two LinearLayoutCompat bars would still compile if swapped, so positions
   * must stay aligned with the call in bind.
   */
  public BuildingDetailListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ShapeableImageView imageLeft,
      @NonNull ShapeableImageView imageRight, @NonNull ConstraintLayout contentLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull AppCompatImageView logoImage,
      @NonNull CardView cardView, @NonNull AppCompatTextView titleText,
      @NonNull BuildingDetailIndicatorView indicatorView, @NonNull RecyclerView gridList,
      @NonNull RecyclerView primaryList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayoutCompat bottomBar, @NonNull RecyclerView secondaryList,
      @NonNull Toolbar toolbar, @NonNull LinearLayoutCompat filterBar) {
    this.rootView = rootView;
    this.appBarLayout = appBar;
    this.staffGroup = bottomBar;
    this.contentLayout = contentLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.toolsGroup = filterBar;
    this.gridList = gridList;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.expendStaffList = logoImage;
    this.floatingActionButton = cardView;
    this.indicatorView = indicatorView;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.indicator = titleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuildingDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to produce LayoutParams from
    // at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuildingDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root; passing true would return parent
    // instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.building_detail_list, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuildingDetailListBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block to the throw, with id naming that lookup,
    // so the return is reached only when all sixteen views exist.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById returns null rather than throwing when the id is not found below
      // rootView.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.buttonNotes;
      ShapeableImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.buttonPhoto;
      ShapeableImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.clRefreshLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.expendStaffList;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.floatingActionButton;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.indicator;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      BuildingDetailIndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.mediaRecyclerView;
      RecyclerView gridList = ViewBindings.findChildViewById(rootView, id);
      if (gridList == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView primaryList = ViewBindings.findChildViewById(rootView, id);
      if (primaryList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.staffGroup;
      LinearLayoutCompat bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.staffRecycler;
      RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolsGroup;
      LinearLayoutCompat filterBar = ViewBindings.findChildViewById(rootView, id);
      if (filterBar == null) {
        break missingId;
      }

      // The root passed in must be a CoordinatorLayout, or the cast throws ClassCastException.
      return new BuildingDetailListBinding((CoordinatorLayout) rootView, appBar, imageLeft,
          imageRight, contentLayout, collapsingToolbar, logoImage, cardView, titleText,
          indicatorView, gridList, primaryList, refreshLayout, bottomBar, secondaryList, toolbar,
          filterBar);
    }
    // If, for example, clRefreshLayout is the first absent id, the three earlier lookups succeed
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
