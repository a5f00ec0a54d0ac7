/*
 * Gives typed access to the views of the card_list layout: a CoordinatorLayout root holding two
 * CardViews, a RecyclerView, a SmartRefreshLayout and a MaterialToolbar. The inflate overloads
 * build the layout and pass its root to bind. bind finds the five children by ID one after another
 * and constructs the binding only if every lookup succeeds. The first missing ID aborts binding
 * with an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrotor.centalinemacau.R;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 卡片和列表控件集合
 */
public final class CardListBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final CardView actionButtonCall;
    public final CardView actionButtonChat;
    public final RecyclerView recyclerView;
    /**
     * Filled from the view with ID R.id.smartRefreshLayout.
     */
    public final SmartRefreshLayout refreshLayout;
    public final MaterialToolbar toolbar;

    public CardListBinding(CoordinatorLayout rootView, CardView cardView, CardView cardView2, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.actionButtonCall = cardView;
        this.actionButtonChat = cardView2;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() { return this.rootView; }

    public static CardListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With z true, viewGroup must be non-null; the inflater only uses it for layout parameters
     * because attachToRoot is false, and addView does the attaching.
     */
    public static CardListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.card_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static CardListBinding bind(View view) {
        // i trails the lookups: it is set to each ID just before that ID is searched, so a failure
        // leaves it naming the missing view; with actionButtonCall present but actionButtonChat
        // absent, i ends as R.id.actionButtonChat.
        int i = R.id.actionButtonCall;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.actionButtonCall);
        if (cardView != null) {
            i = R.id.actionButtonChat;
            CardView cardView2 = (CardView) ViewBindings.findChildViewById(view, R.id.actionButtonChat);
            if (cardView2 != null) {
                i = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                if (recyclerView != null) {
                    i = R.id.smartRefreshLayout;
                    SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, R.id.smartRefreshLayout);
                    if (smartRefreshLayout != null) {
                        i = R.id.toolbar;
                        MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (materialToolbar != null) {
                            // The cast assumes the card_list root is a CoordinatorLayout; any
                            // other type throws ClassCastException here, after all five children
                            // were found.
                            return new CardListBinding((CoordinatorLayout) view, cardView, cardView2, recyclerView, smartRefreshLayout, materialToolbar);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
