/*
 * Binds the two_text layout, a ConstraintLayout holding two TextViews stored as cancel and
 * saveImage. inflate has no parent-free overload, and bind throws a NullPointerException naming
 * whichever of the two IDs it finds missing first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrotor.centalinemacau.R;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoTextBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView cancel;

    public final TextView saveImage;

    /**
     * leftText is stored as cancel and rightText as saveImage, purely by position.
     */
    public TwoTextBinding(ConstraintLayout rootView, TextView leftText, TextView rightText) {
        this.rootView = rootView;
        this.cancel = leftText;
        this.saveImage = rightText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The only inflate entry point; callers without a container pass null with attachToParent
     * false.
     */
    public static TwoTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                         boolean attachToParent) {
        // The parent only supplies layout params; root stays the layout's own root.
        View root = inflater.inflate(R.layout.two_text, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TwoTextBinding bind(View rootView) {
        // id keeps the last looked-up view id so a missing view can be named in the error.
        int id;
        missingId: {
            // cancel is looked up first, so if both views are absent, the error names R.id.cancel.
            id = R.id.cancel;
            TextView leftText = ViewBindings.findChildViewById(rootView, id);
            if (leftText == null) {
                break missingId;
            }

            id = R.id.saveImage;
            TextView rightText = ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }

            // The cast throws a ClassCastException when the root is not a ConstraintLayout.
            return new TwoTextBinding((ConstraintLayout) rootView, leftText, rightText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
