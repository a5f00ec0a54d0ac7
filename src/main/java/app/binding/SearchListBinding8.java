/*
 * Holds typed references to a search screen rooted in a CoordinatorLayout. The screen has an app
 * bar, a search field, tag filters with their images, two lists, a staff group, a pager, a
 * floating button and a refresh container. inflate expands search_list8, using the parent only for
 * layout params, attaches the root when asked, and passes it to bind. bind resolves each required
 * child by ID in a fixed order, throws on the first missing one with its resource name, and
 * otherwise passes them all to the constructor in that same order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrotor.centalinemacau.R;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyrotor.centalinemacau.widgets.SearchView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SearchListBinding8 implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final AppBarLayout appBar;

  public final ConstraintLayout container;

  /**
   * Holds the view with ID expendStaffList.
   */
  public final AppCompatImageView imageView;

  public final FloatingActionButton fab;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  /**
   * The app's own SearchView widget, not the platform or AppCompat class of that name.
   */
  public final SearchView searchView;

  /**
   * Holds the view with ID staffGroup, while resultList holds the view with ID staffRecycler.
   */
  public final LinearLayoutCompat filterLayout;

  public final RecyclerView resultList;

  /**
   * sortLayout, areaLayout and typeLayout hold tagGroup, tagGroupOne and tagGroupTwo, in that
   * order.
   */
  public final LinearLayoutCompat sortLayout;

  public final LinearLayoutCompat areaLayout;

  public final LinearLayoutCompat typeLayout;

  /**
   * titleText and iconImage hold tagOne and tagOneImage, while subtitleText and arrowImage hold
   * tagTwo and tagTwoImage.
   */
  public final AppCompatTextView titleText;

  public final AppCompatImageView iconImage;

  public final AppCompatTextView subtitleText;

  public final AppCompatImageView arrowImage;

  /**
   * This is a plain AppCompat Toolbar, unlike the MaterialToolbar in the other bindings, so calls
   * that exist only on MaterialToolbar need a cast.
   */
  public final Toolbar toolbar;

  /**
   * Holds the view with ID toolsGroup.
   */
  public final LinearLayoutCompat footerLayout;

  public final ViewPager2 viewPager;

  /**
   * The argument order must match the call in bind. With two RecyclerView and four
   * LinearLayoutCompat parameters, a swap would compile and silently put a view in the wrong
   * field.
   */
  public SearchListBinding8(CoordinatorLayout rootView, AppBarLayout appBar,
      ConstraintLayout container, AppCompatImageView imageView,
      FloatingActionButton fab, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, SearchView searchView,
      LinearLayoutCompat filterLayout, RecyclerView resultList,
      LinearLayoutCompat sortLayout, LinearLayoutCompat areaLayout,
      LinearLayoutCompat typeLayout, AppCompatTextView titleText,
      AppCompatImageView iconImage, AppCompatTextView subtitleText,
      AppCompatImageView arrowImage, Toolbar toolbar,
      LinearLayoutCompat footerLayout, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.container = container;
    this.imageView = imageView;
    this.fab = fab;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchView = searchView;
    this.filterLayout = filterLayout;
    this.resultList = resultList;
    this.sortLayout = sortLayout;
    this.areaLayout = areaLayout;
    this.typeLayout = typeLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.arrowImage = arrowImage;
    this.toolbar = toolbar;
    this.footerLayout = footerLayout;
    this.viewPager = viewPager;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached.
   */
  public static SearchListBinding8 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchListBinding8 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.search_list8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchListBinding8 bind(View rootView) {
    // Required children are looked up in turn; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks out with id holding the ID that could not be found.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottomGroup;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.expendStaffList;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.floatingActionButton;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // recyclerView and resultList share a type and differ only by ID: recyclerView here and
      // staffRecycler further down.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.staffGroup;
      LinearLayoutCompat filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.staffRecycler;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.tagGroup;
      LinearLayoutCompat sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.tagGroupOne;
      LinearLayoutCompat areaLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaLayout == null) {
        break missingId;
      }

      id = R.id.tagGroupTwo;
      LinearLayoutCompat typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.tagOne;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tagOneImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tagTwo;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tagTwoImage;
      AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolsGroup;
      LinearLayoutCompat footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This line is reached only after every lookup returned non-null, so no field of the new
      // binding is null.
      return new SearchListBinding8((CoordinatorLayout) rootView, appBar, container, imageView, fab,
          recyclerView, refreshLayout, searchView, filterLayout, resultList, sortLayout, areaLayout,
          typeLayout, titleText, iconImage, subtitleText, arrowImage, toolbar, footerLayout,
          viewPager);
    }
    // For example, if viewpager2 is missing, every earlier lookup has succeeded and the message
    // ends in :id/viewpager2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
