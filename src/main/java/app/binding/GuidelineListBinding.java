/*
 * Binds the guideline_list layout, a ConstraintLayout holding a Guideline, two RecyclerViews and
 * an image view, to typed fields. Both inflate paths end in bind, which looks the four children up
 * by ID in a fixed order. bind either builds the binding or throws a NullPointerException naming
 * the first ID it did not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrotor.centalinemacau.R;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GuidelineListBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Filled from R.id.guideLine.
     */
    public final Guideline guideline1;

    /**
     * Filled from R.id.leftRecycler; recyclerView2 comes from R.id.rightRecycler.
     */
    public final RecyclerView recyclerView1;

    public final RecyclerView recyclerView2;

    /**
     * Despite its name, this is an AppCompatImageView, filled from R.id.space through the
     * constructor parameter voucherIndexText.
     */
    public final AppCompatImageView space;

    public GuidelineListBinding(ConstraintLayout rootView, Guideline guideline1,
                                 RecyclerView recyclerView1, RecyclerView recyclerView2,
                                 AppCompatImageView voucherIndexText) {
        this.rootView = rootView;
        this.guideline1 = guideline1;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.space = voucherIndexText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so nothing is attached and the caller must add getRoot() to a
     * hierarchy.
     */
    public static GuidelineListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GuidelineListBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below, so root stays the
        // layout's own root.
        View root = inflater.inflate(R.layout.guideline_list, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GuidelineListBinding bind(View rootView) {
        // id keeps the last looked-up view id so a missing view can be named in the error.
        int id;
        // Any failed lookup breaks out to the error path with id still set to that view's ID.
        missingId: {
            id = R.id.guideLine;
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.leftRecycler;
            RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView1 == null) {
                break missingId;
            }

            id = R.id.rightRecycler;
            RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView2 == null) {
                break missingId;
            }

            id = R.id.space;
            AppCompatImageView voucherIndexText = ViewBindings.findChildViewById(rootView, id);
            if (voucherIndexText == null) {
                break missingId;
            }

            // The cast throws a ClassCastException when the root is not a ConstraintLayout.
            return new GuidelineListBinding((ConstraintLayout) rootView, guideline1, recyclerView1,
                    recyclerView2, voucherIndexText);
        }
        // Resolves the failing ID to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
