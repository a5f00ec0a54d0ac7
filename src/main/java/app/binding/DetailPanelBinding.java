/*
 * Wraps an already inflated view tree in typed references. bind is the only static factory: it
 * finds eight children under a ConstraintLayout root and passes them to the constructor, which
 * keeps them in final public fields. No inflate method exists here, so the caller must supply an
 * inflated root. Each field is tied to an id only through bind; for example, detailText holds
 * R.id.shareCircle and actionText holds R.id.cancel.
 */
package app.binding;

import android.view.View;

import com.cyrotor.centalinemacau.R;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;



import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final AppCompatTextView detailText;

    @NonNull
    public final AppCompatTextView extraText;

    @NonNull
    public final ConstraintLayout panelLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView triangleIcon;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView valueText;

    /**
     * The parameters put divider second, following bind's lookup order rather than the field
     * order. Positional arguments therefore map as follows: actionText from cancel, then divider,
     * detailText from shareCircle, extraText from shareFacebook, titleText from shareFriend,
     * panelLayout from shareLayout, valueText from shareWhatsApp and triangleIcon from triangle.
     * Swapping two text-view arguments still compiles but binds the wrong views.
     */
    public DetailPanelBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView actionText,
            @NonNull View divider, @NonNull AppCompatTextView detailText, @NonNull AppCompatTextView extraText,
            @NonNull AppCompatTextView titleText, @NonNull ConstraintLayout panelLayout,
            @NonNull AppCompatTextView valueText, @NonNull AppCompatImageView triangleIcon) {
        this.rootView = rootView;
        this.actionText = actionText;
        this.detailText = detailText;
        this.extraText = extraText;
        this.panelLayout = panelLayout;
        this.titleText = titleText;
        this.triangleIcon = triangleIcon;
        this.divider = divider;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailPanelBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Lookups run in ascending order of id name, and the first null breaks out. If both cancel
        // and triangle are absent, the message names cancel and triangle is never searched.
        missingId: {
            id = R.id.cancel;
            AppCompatTextView actionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.divider;
            // divider is kept as a plain View, so no cast can fail here whatever widget class the
            // layout uses for it.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.shareCircle;
            AppCompatTextView detailText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.shareFacebook;
            AppCompatTextView extraText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (extraText == null) {
                break missingId;
            }

            id = R.id.shareFriend;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.shareLayout;
            // panelLayout is a ConstraintLayout found inside the root, which is itself a
            // ConstraintLayout; the two are separate references.
            ConstraintLayout panelLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (panelLayout == null) {
                break missingId;
            }

            id = R.id.shareWhatsApp;
            AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.triangle;
            AppCompatImageView triangleIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (triangleIcon == null) {
                break missingId;
            }

            // The root cast needs a ConstraintLayout at the top of the tree; any other class
            // throws ClassCastException even after all eight lookups succeed.
            return new DetailPanelBinding((ConstraintLayout) rootView, actionText, divider, detailText, extraText,
                    titleText, panelLayout, valueText, triangleIcon);
        }
        // This is reached only by a break, so id holds the lookup that failed. If R.id.shareFriend
        // is missing, the message ends with its resource name in package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
