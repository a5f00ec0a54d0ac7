/*
 * Wraps the detail_scroll layout, whose CoordinatorLayout root has descendants including an app
 * bar, a collapsing toolbar, a cover image, a card, a floating action button, a scroll view, two
 * recycler views, two linear containers and a toolbar. Both inflate overloads build the view tree
 * and hand it to bind. bind resolves thirteen child views by id, in the same order as the fields,
 * and constructs the binding only if every one is present. The first absent id stops the search
 * and is reported by its resource name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrotor.centalinemacau.R;
import com.cyrotor.centalinemacau.widgets.ListScrollView;
import com.cyrotor.centalinemacau.widgets.VideoAndImageIndicatorView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class DetailScrollBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  /**
   * Looked up under R.id.app_bar.
   */
  public final AppBarLayout appBar;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final AppCompatImageView coverImage;

  public final CardView card;

  public final FloatingActionButton fab;

  public final AppCompatTextView titleText;

  /**
   * The declared type comes from the app's widgets package, so whatever view is registered under
   * R.id.indicator must be that class or a subclass.
   */
  public final VideoAndImageIndicatorView indicator;

  public final ListScrollView scrollView;

  public final RecyclerView recyclerView;

  public final LinearLayoutCompat firstContainer;

  /**
   * Looked up under R.id.second_recycler. The other list, recyclerView, comes from
   * R.id.recyclerView, and both share the RecyclerView type.
   */
  public final RecyclerView secondRecycler;

  public final Toolbar toolbar;

  public final LinearLayoutCompat secondContainer;

  /**
   * Arguments are matched only by position. recyclerView and secondRecycler share a type, as do
   * firstContainer and secondContainer, so swapping either pair would still compile.
   */
  public DetailScrollBinding(CoordinatorLayout rootView, AppBarLayout appBar,
      CollapsingToolbarLayout collapsingToolbar, AppCompatImageView coverImage,
      CardView card, FloatingActionButton fab,
      AppCompatTextView titleText, VideoAndImageIndicatorView indicator,
      ListScrollView scrollView, RecyclerView recyclerView,
      LinearLayoutCompat firstContainer, RecyclerView secondRecycler,
      Toolbar toolbar, LinearLayoutCompat secondContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.coverImage = coverImage;
    this.card = card;
    this.fab = fab;
    this.titleText = titleText;
    this.indicator = indicator;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.firstContainer = firstContainer;
    this.secondRecycler = secondRecycler;
    this.toolbar = toolbar;
    this.secondContainer = secondContainer;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attachment; the returned root is
   * in no hierarchy.
   */
  public static DetailScrollBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DetailScrollBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params can be generated; attachment is left to
    // addView so that this call returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.detail_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DetailScrollBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.coverImage;
      AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.indicator;
      // findChildViewById is generic in its return type, so the cast to VideoAndImageIndicatorView
      // happens at this assignment. A view of another class under this id throws
      // ClassCastException before the null check is reached.
      VideoAndImageIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ListScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.firstContainer;
      LinearLayoutCompat firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.second_recycler;
      RecyclerView secondRecycler = ViewBindings.findChildViewById(rootView, id);
      if (secondRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.secondContainer;
      LinearLayoutCompat secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new DetailScrollBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar,
          coverImage, card, fab, titleText, indicator, scrollView, recyclerView, firstContainer,
          secondRecycler, toolbar, secondContainer);
    }
    // id still holds the failed lookup. For example, if the first five views are found but
    // titleText is not, the message ends in <package>:id/titleText, and no later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
