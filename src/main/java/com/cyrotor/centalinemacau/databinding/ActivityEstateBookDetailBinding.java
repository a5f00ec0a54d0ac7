/*
 * Looks up the views of the estate book detail layout once and holds them in final fields, so
 * callers reach them without their own findViewById calls. Both inflate overloads end in bind,
 * which finds each of the eight child views by ID under the given root. If any of them is absent,
 * bind fails at once with a NullPointerException naming the layout; otherwise it builds the
 * binding.
 */
package com.cyrotor.centalinemacau.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.cyrotor.centalinemacau.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of R.layout.activity_estate_book_detail (the estate book detail screen): toolbar (back, estate title,
 * home-page link), sale/rent line, viewing-request bar, map, refreshable list.
 */
public final class ActivityEstateBookDetailBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final TextView back;

    public final TextView titleEstate;

    public final TextView titleMainPage;

    public final TextView titleSell;

    public final TextView lookView;

    public final MapView mapView;

    public final SmartRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;

    private ActivityEstateBookDetailBinding(LinearLayout rootView, TextView back, TextView titleEstate,
            TextView titleMainPage, TextView titleSell, TextView lookView, MapView mapView,
            SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.back = back;
        this.titleEstate = titleEstate;
        this.titleMainPage = titleMainPage;
        this.titleSell = titleSell;
        this.lookView = lookView;
        this.mapView = mapView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    public static @NonNull ActivityEstateBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout_width and layout_height attributes have no parent
        // layout to apply to, so they are dropped.
        return inflate(inflater, null, false);
    }

    public static @NonNull ActivityEstateBookDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated with attachToRoot false and added by hand afterwards. Inflating
        // with true would return the parent instead of the layout's root, which bind could not
        // use, while a non-null parent still gives the root its layout params. When attachToParent
        // is true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.activity_estate_book_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ActivityEstateBookDetailBinding bind(@NonNull View rootView) {
        TextView back = ViewBindings.findChildViewById(rootView, R.id.back);
        TextView titleEstate = ViewBindings.findChildViewById(rootView, R.id.titleEstate);
        TextView titleMainPage = ViewBindings.findChildViewById(rootView, R.id.titleMainPage);
        TextView titleSell = ViewBindings.findChildViewById(rootView, R.id.titleSell);
        TextView lookView = ViewBindings.findChildViewById(rootView, R.id.lookView);
        MapView mapView = ViewBindings.findChildViewById(rootView, R.id.mapView);
        SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        // All eight views are required. One missing ID anywhere under the root stops the binding
        // here, rather than leaving a null field to fail later.
        if (back == null || titleEstate == null || titleMainPage == null || titleSell == null || lookView == null
                || mapView == null || refreshLayout == null || recyclerView == null) {
            throw new NullPointerException("Missing required view in activity_estate_book_detail");
        }
        // The cast needs rootView to be the layout's root LinearLayout; passing any other view
        // throws ClassCastException.
        return new ActivityEstateBookDetailBinding((LinearLayout) rootView, back, titleEstate, titleMainPage,
                titleSell, lookView, mapView, refreshLayout, recyclerView);
    }
}
