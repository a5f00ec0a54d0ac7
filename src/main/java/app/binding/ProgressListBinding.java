/*
 * Holds typed references to the views of the progress_list layout, whose root must be a
 * CoordinatorLayout holding a toolbar, a LinearProgressIndicator, a RecyclerView, a button and
 * three text views. Both inflate overloads end in bind, which looks up every child by ID and
 * throws a NullPointerException naming the first one missing. A returned instance has all fields
 * set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.cyrotor.centalinemacau.R;

public final class ProgressListBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * titleText holds the view with ID answered, emptyText the one with remain and countText the
     * one with unanswered.
     */
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * contentFrame comes from the ID bottom, headerLayout from content and actionButton from
     * submit.
     */
    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final LinearProgressIndicator progressIndicator;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView emptyText;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final AppCompatTextView countText;

    /**
     * Arguments are stored by position. Three parameters are AppCompatTextView, so swapping them
     * compiles but points each field at the wrong text.
     */
    public ProgressListBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull AppCompatTextView titleText,
            @NonNull FrameLayout contentFrame,
            @NonNull ConstraintLayout headerLayout,
            @NonNull LinearProgressIndicator progressIndicator,
            @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView emptyText,
            @NonNull MaterialButton actionButton,
            @NonNull MaterialToolbar toolbar,
            @NonNull AppCompatTextView countText
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.contentFrame = contentFrame;
        this.headerLayout = headerLayout;
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
        this.countText = countText;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout parameters are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // false keeps inflate returning the layout root; attachment is left to addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.progress_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressListBinding bind(@NonNull View rootView) {
        // The lookups run in alphabetical order of ID name (answered, bottom, content,
        // progressIndicator, and so on), and the exception reports the first one in that order
        // that is missing. findChildViewById searches only below the root.
        int id = R.id.answered;
        AppCompatTextView titleText =
                ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw serr(rootView, id);
        }

        id = R.id.bottom;
        FrameLayout contentFrame =
                ViewBindings.findChildViewById(rootView, id);
        if (contentFrame == null) {
            throw serr(rootView, id);
        }

        id = R.id.content;
        ConstraintLayout headerLayout =
                ViewBindings.findChildViewById(rootView, id);
        if (headerLayout == null) {
            throw serr(rootView, id);
        }

        id = R.id.progressIndicator;
        LinearProgressIndicator progressIndicator =
                ViewBindings.findChildViewById(rootView, id);
        if (progressIndicator == null) {
            throw serr(rootView, id);
        }

        id = R.id.recyclerView;
        RecyclerView recyclerView =
                ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw serr(rootView, id);
        }

        id = R.id.remain;
        AppCompatTextView emptyText =
                ViewBindings.findChildViewById(rootView, id);
        if (emptyText == null) {
            throw serr(rootView, id);
        }

        id = R.id.submit;
        MaterialButton actionButton =
                ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            throw serr(rootView, id);
        }

        id = R.id.toolbar;
        MaterialToolbar toolbar =
                ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw serr(rootView, id);
        }

        id = R.id.unanswered;
        AppCompatTextView countText =
                ViewBindings.findChildViewById(rootView, id);
        if (countText == null) {
            throw serr(rootView, id);
        }
        // Throws ClassCastException if the root is not a CoordinatorLayout.
        return new ProgressListBinding(
                (CoordinatorLayout) rootView,
                titleText,
                contentFrame,
                headerLayout,
                progressIndicator,
                recyclerView,
                emptyText,
                actionButton,
                toolbar,
                countText
        );
    }

    /**
     * getResourceName gives the full package:type/name of the missing ID and throws
     * Resources.NotFoundException for an unknown one.
     */
    private static NullPointerException serr(View rootView, int missingId) {
        String resName = rootView.getResources().getResourceName(missingId);
        return new NullPointerException("Missing required view with ID: " + resName);
    }

}
