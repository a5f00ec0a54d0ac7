/*
 * Binds the image_list2 layout, rooted at a ConstraintLayout, exposing a toolbar, a title text, a
 * RecyclerView, an indicator container and an image view. inflate inflates the layout, optionally
 * adds it to a parent, then calls bind. bind finds the five children by ID in a fixed order and
 * either builds the binding or throws a NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrotor.centalinemacau.R;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageListBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Filled from R.id.downloadToAlbum through the constructor parameter imageView.
     */
    public final AppCompatImageView downloadToAlbum;

    /**
     * Filled from R.id.indicatorContainer.
     */
    public final LinearLayoutCompat linearLayout;

    public final RecyclerView recyclerView;

    /**
     * Filled from R.id.titleView.
     */
    public final AppCompatTextView title;

    public final MaterialToolbar toolbar;

    /**
     * Stores arguments by position; the order must match the call in bind.
     */
    public ImageListBinding2(ConstraintLayout rootView, AppCompatImageView imageView,
                              LinearLayoutCompat linearLayout, RecyclerView recyclerView, AppCompatTextView title,
                              MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.downloadToAlbum = imageView;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so nothing is attached and the caller places getRoot() itself.
     */
    public static ImageListBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImageListBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only provides layout params; attachment is done separately so root
        // remains the inflated root.
        View root = inflater.inflate(R.layout.image_list2, parent, false);
        // When attachToParent is true, a null parent throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageListBinding2 bind(View rootView) {
        // id keeps the last looked-up view id so a missing view can be named in the error.
        int id;
        // A break leaves this block with id holding the ID that was not found.
        missingId: {
            id = R.id.downloadToAlbum;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.indicatorContainer;
            LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.titleView;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the root is not a ConstraintLayout.
            return new ImageListBinding2((ConstraintLayout) rootView, imageView, linearLayout,
                    recyclerView, title, toolbar);
        }
        // Resolves the failing ID to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
