/*
 * Holds typed references to the views of the record_list layout, whose root must be a
 * CoordinatorLayout with a toolbar, a RecyclerView, two CardViews, a bottom ConstraintLayout, a
 * button and a text view. Both inflate overloads end in bind, which checks every required ID and
 * throws a NullPointerException naming the first one missing. A returned instance has all fields
 * set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.cyrotor.centalinemacau.R;

public final class RecordListBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * cardTop is the CardView with ID actionButtonChat and cardBottom the one with
     * floatingActionButton. bottomBar comes from the ID bottom and actionButton from dial.
     */
    @NonNull
    public final CardView cardTop;

    @NonNull
    public final ConstraintLayout bottomBar;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final CardView cardBottom;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Stored by position; cardTop and cardBottom share a type, so swapping them compiles but
     * exchanges the two cards.
     */
    public RecordListBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull CardView cardTop,
            @NonNull ConstraintLayout bottomBar,
            @NonNull MaterialButton actionButton,
            @NonNull CardView cardBottom,
            @NonNull RecyclerView recyclerView,
            @NonNull MaterialToolbar toolbar,
            @NonNull AppCompatTextView titleText
    ) {
        this.rootView = rootView;
        this.cardTop = cardTop;
        this.bottomBar = bottomBar;
        this.actionButton = actionButton;
        this.cardBottom = cardBottom;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecordListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is neither attached nor given container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // false keeps inflate returning the layout root; addView then needs a non-null parent.
        View root = inflater.inflate(R.layout.record_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecordListBinding bind(@NonNull View rootView) {
        // The lookups stop at the first missing ID and search only the root's descendants.
        int id = R.id.actionButtonChat;
        CardView cardTop =
                ViewBindings.findChildViewById(rootView, id);
        if (cardTop == null) {
            throw serr(rootView, id);
        }

        id = R.id.bottom;
        ConstraintLayout bottomBar =
                ViewBindings.findChildViewById(rootView, id);
        if (bottomBar == null) {
            throw serr(rootView, id);
        }

        id = R.id.dial;
        MaterialButton actionButton =
                ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            throw serr(rootView, id);
        }

        id = R.id.floatingActionButton;
        CardView cardBottom =
                ViewBindings.findChildViewById(rootView, id);
        if (cardBottom == null) {
            throw serr(rootView, id);
        }

        id = R.id.recyclerView;
        RecyclerView recyclerView =
                ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw serr(rootView, id);
        }

        id = R.id.toolbar;
        MaterialToolbar toolbar =
                ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw serr(rootView, id);
        }

        id = R.id.wechat;
        AppCompatTextView titleText =
                ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw serr(rootView, id);
        }
        // Throws ClassCastException if the root is not a CoordinatorLayout.
        return new RecordListBinding(
                (CoordinatorLayout) rootView,
                cardTop,
                bottomBar,
                actionButton,
                cardBottom,
                recyclerView,
                toolbar,
                titleText
        );
    }

    /**
     * Builds the exception from the full resource name of the missing ID.
     */
    private static NullPointerException serr(View rootView, int missingId) {
        String resName = rootView.getResources().getResourceName(missingId);
        return new NullPointerException("Missing required view with ID: " + resName);
    }

}
