/*
 * Binds a page layout that holds a map view, a bottom group of text views, a tab list and a
 * toolbar. inflate expands map_page2, attaches it only on request, and passes the root to bind.
 * bind looks up each required child by ID in a fixed order and throws on the first one absent,
 * naming it, before it builds the instance. This class only holds the map view; nothing here
 * drives its lifecycle.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrotor.centalinemacau.R;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.google.android.material.appbar.MaterialToolbar;

public final class MapPageBinding2 implements ViewBinding {
  public final CoordinatorLayout rootView;

  /**
   * A map view from the Baidu map SDK, found under ID baiduMapView.
   */
  public final MapView mapView;

  public final ConstraintLayout container;

  /**
   * Holds the view with ID buildingLocation, while phoneText holds the view with ID buildingName,
   * so these names do not describe their content.
   */
  public final AppCompatTextView nameText;

  public final AppCompatTextView phoneText;

  /**
   * Set from the constructor's addressText argument, which bind takes from ID navigation.
   */
  public final AppCompatTextView navigation;

  public final RecyclerView listView;

  public final MaterialToolbar toolbar;

  /**
   * The parameter order must match the call in bind. Several parameters are AppCompatTextView, so
   * swapping two of them would still compile.
   */
  public MapPageBinding2(CoordinatorLayout rootView, MapView mapView,
      ConstraintLayout container, AppCompatTextView nameText,
      AppCompatTextView phoneText, AppCompatTextView addressText,
      RecyclerView listView, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.container = container;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.navigation = addressText;
    this.listView = listView;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static MapPageBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MapPageBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.map_page2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MapPageBinding2 bind(View rootView) {
    // Required children are looked up in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out with id already set, skipping the return and reaching the throw.
    missingId: {
      id = R.id.baiduMapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.bottomGroup;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.buildingLocation;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.buildingName;
      AppCompatTextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.navigation;
      AppCompatTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tabRecyclerView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new MapPageBinding2((CoordinatorLayout) rootView, mapView, container, nameText,
          phoneText, addressText, listView, toolbar);
    }
    // If baiduMapView were missing, for instance, the message would end in :id/baiduMapView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
