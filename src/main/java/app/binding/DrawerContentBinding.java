/*
 * Binds the drawer_content layout, whose root is a DrawerLayout, to a holder with the drawer, a
 * fragment container and a toolbar. inflate builds the tree and delegates to bind. bind casts the
 * root and looks up the two children by id, throwing a NullPointerException that names the first
 * id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrotor.centalinemacau.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DrawerContentBinding implements ViewBinding {
    @NonNull
    public final DrawerLayout rootView;

    /**
     * Holds the same object as rootView, because bind assigns the root view to both fields.
     */
    @NonNull
    public final DrawerLayout drawerContent;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final MaterialToolbar toolbar;

    public DrawerContentBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerContent,
            @NonNull FragmentContainerView fragmentContainer, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.drawerContent = drawerContent;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrawerContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrawerContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the parent only supplies layout params. addView then attaches
        // the root when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.drawer_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrawerContentBinding bind(@NonNull View rootView) {
        // The root view is itself the drawer.
        DrawerLayout drawerContent = (DrawerLayout) rootView;

        // id always holds the view being looked up, so a missing one can be named in the error.
        int id;
        // The cast above runs before any lookup, so a root of another type fails with
        // ClassCastException before a missing child could be reported. Children are checked as
        // navLogin, then toolbar.
        missingId: {
            id = R.id.navLogin;
            // The view with id navLogin must be a FragmentContainerView, or this cast throws.
            FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // rootView is passed twice in effect: once cast here and once as the drawerContent
            // local, which is the same object.
            return new DrawerContentBinding((DrawerLayout) rootView, drawerContent, fragmentContainer, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
