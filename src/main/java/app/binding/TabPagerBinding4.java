/*
 * Binds the tab_pager layout: a CoordinatorLayout root with an AppBarLayout, three text views
 * named firstTab, secondTab and thirdTab, a MaterialToolbar and a ViewPager2. Nothing here links
 * the text views to the pager. bind only resolves the six children in order and throws on the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyrotor.centalinemacau.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class TabPagerBinding4 implements ViewBinding {
  public final CoordinatorLayout rootView;

  /**
   * Found under R.id.app_bar, the same id DetailScrollBinding uses for its app bar.
   */
  public final AppBarLayout appBar;

  /**
   * The three tab fields are all AppCompatTextView and are passed by position, so constructor
   * arguments must follow the firstTab, secondTab, thirdTab order.
   */
  public final AppCompatTextView firstTab;

  public final AppCompatTextView secondTab;

  public final AppCompatTextView thirdTab;

  public final MaterialToolbar toolbar;

  public final ViewPager2 pager;

  public TabPagerBinding4(CoordinatorLayout rootView, AppBarLayout appBar,
      AppCompatTextView firstTab, AppCompatTextView secondTab,
      AppCompatTextView thirdTab, MaterialToolbar toolbar,
      ViewPager2 pager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.thirdTab = thirdTab;
    this.toolbar = toolbar;
    this.pager = pager;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attachment.
   */
  public static TabPagerBinding4 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TabPagerBinding4 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself is bound. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.tab_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TabPagerBinding4 bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.firstTab;
      AppCompatTextView firstTab = ViewBindings.findChildViewById(rootView, id);
      if (firstTab == null) {
        break missingId;
      }

      id = R.id.secondTab;
      AppCompatTextView secondTab = ViewBindings.findChildViewById(rootView, id);
      if (secondTab == null) {
        break missingId;
      }

      id = R.id.thirdTab;
      AppCompatTextView thirdTab = ViewBindings.findChildViewById(rootView, id);
      if (thirdTab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new TabPagerBinding4((CoordinatorLayout) rootView, appBar, firstTab, secondTab,
          thirdTab, toolbar, pager);
    }
    // For example, if the app bar and the first two tabs are found but thirdTab is not, the
    // message ends in <package>:id/thirdTab and the toolbar and pager are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
