/*
 * Binds nested_layout, a ConstraintLayout with two included sub-layouts, each wrapped in its own
 * binding object rather than exposed as raw views. bind finds each include by ID and delegates to
 * that binding's own bind, so a failure can come from this class or from the nested one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrotor.centalinemacau.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NestedLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CardItemBinding titleBar;

    @NonNull
    public final DetailPanelBinding content;

    public NestedLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CardItemBinding titleBar,
            @NonNull DetailPanelBinding content
    ) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.content = content;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * This is the only inflate overload here; callers without a container pass null and false.
     */
    @NonNull
    public static NestedLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.nested_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NestedLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.include;
        // The include is found by the ID include and the second one by shareBottom. The found view
        // is then handed to the nested binding's bind, which runs its own lookups inside that
        // subtree only and throws for its own missing IDs.
        View titleBarView =
                ViewBindings.findChildViewById(rootView, id);
        if (titleBarView == null) {
            throw serr(rootView, id);
        }
        CardItemBinding titleBar = CardItemBinding.bind(titleBarView);

        id = R.id.shareBottom;
        View contentView =
                ViewBindings.findChildViewById(rootView, id);
        if (contentView == null) {
            throw serr(rootView, id);
        }
        DetailPanelBinding content = DetailPanelBinding.bind(contentView);
        return new NestedLayoutBinding(
                (ConstraintLayout) rootView,
                titleBar,
                content
        );
    }

    private static NullPointerException serr(View rootView, int missingId) {
        String resName = rootView.getResources().getResourceName(missingId);
        return new NullPointerException("Missing required view with ID: " + resName);
    }

}
