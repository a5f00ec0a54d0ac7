/*
 * Binds the home4 screen, whose root is a CoordinatorLayout, into fields for a toolbar, text
 * views, five RecyclerViews, a FrameLayout and two ViewStubs. Both inflate overloads inflate
 * R.layout.home4 and pass the root to bind. bind resolves twelve ids in a fixed order and builds
 * the binding only when all of them are present. The first absent id is reported in a
 * NullPointerException with its resource name. The fields are final, so each new inflation of the
 * layout needs a new binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.cyrotor.centalinemacau.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

public final class HomeBinding4 implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  /**
   * list1 holds the RecyclerView with id agentRecycler. list2, list3 and list4 come from
   * houseInfoRecycler, indicatorRecycler and nearbyHouseRecycler.
   */
  @NonNull
  public final RecyclerView list1;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final AppCompatTextView houseInfo;

  @NonNull
  public final RecyclerView list2;

  @NonNull
  public final RecyclerView list3;

  @NonNull
  public final RecyclerView list4;

  @NonNull
  public final RecyclerView recyclerViewVideo;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * stub1 and stub2 hold the ViewStub objects, taken from ids vs360 and vsKOL. Inflating a stub
   * replaces it in the hierarchy, so these fields never point at the inflated content.
   */
  @NonNull
  public final ViewStub stub1;

  @NonNull
  public final ViewStub stub2;

  public HomeBinding4(@NonNull CoordinatorLayout rootView, @NonNull AppCompatTextView title,
      @NonNull RecyclerView list1, @NonNull FrameLayout contentFrame,
      @NonNull AppCompatTextView subtitle, @NonNull RecyclerView list2, @NonNull RecyclerView list3,
      @NonNull RecyclerView list4, @NonNull RecyclerView list5, @NonNull AppCompatImageView icon,
      @NonNull MaterialToolbar toolbar, @NonNull ViewStub stub1, @NonNull ViewStub stub2) {
    this.rootView = rootView;
    this.title = title;
    this.list1 = list1;
    this.contentFrame = contentFrame;
    // The subtitle, list5 and icon parameters fill houseInfo, recyclerViewVideo and share.
    // Argument position, not parameter name, decides which field each view lands in.
    this.houseInfo = subtitle;
    this.list2 = list2;
    this.list3 = list3;
    this.list4 = list4;
    this.recyclerViewVideo = list5;
    this.share = icon;
    this.toolbar = toolbar;
    this.stub1 = stub1;
    this.stub2 = stub2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so the CoordinatorLayout root, not the parent, reaches
    // bind.
    View root = inflater.inflate(R.layout.home4, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding4 bind(@NonNull View rootView) {
    int id;
    // Left early with id set to the first required view that is missing.
    missingId: {
      // The title field is the text view with id agentRecommendVideo.
      id = R.id.agentRecommendVideo;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.agentRecycler;
      RecyclerView list1 = ViewBindings.findChildViewById(rootView, id);
      if (list1 == null) {
        break missingId;
      }

      id = R.id.fullVideoContainer;
      // contentFrame is the FrameLayout with id fullVideoContainer.
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.houseInfo;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.houseInfoRecycler;
      RecyclerView list2 = ViewBindings.findChildViewById(rootView, id);
      if (list2 == null) {
        break missingId;
      }

      id = R.id.indicatorRecycler;
      RecyclerView list3 = ViewBindings.findChildViewById(rootView, id);
      if (list3 == null) {
        break missingId;
      }

      id = R.id.nearbyHouseRecycler;
      RecyclerView list4 = ViewBindings.findChildViewById(rootView, id);
      if (list4 == null) {
        break missingId;
      }

      id = R.id.recyclerViewVideo;
      RecyclerView list5 = ViewBindings.findChildViewById(rootView, id);
      if (list5 == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vs360;
      ViewStub stub1 = ViewBindings.findChildViewById(rootView, id);
      if (stub1 == null) {
        break missingId;
      }

      id = R.id.vsKOL;
      ViewStub stub2 = ViewBindings.findChildViewById(rootView, id);
      if (stub2 == null) {
        break missingId;
      }

      // The cast needs a CoordinatorLayout root. Any other root type throws ClassCastException
      // here.
      return new HomeBinding4((CoordinatorLayout) rootView, title, list1, contentFrame, subtitle,
          list2, list3, list4, list5, icon, toolbar, stub1, stub2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
