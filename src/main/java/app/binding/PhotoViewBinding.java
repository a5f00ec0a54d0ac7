/*
 * Wraps the photo_view layout, whose top view is itself a PhotoView. bind therefore looks up no
 * children: it checks the root for null, casts it, and stores the same instance in both fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrotor.centalinemacau.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class PhotoViewBinding implements ViewBinding {
    
    @NonNull
    public final PhotoView rootView;
    
    /**
     * bind passes the same instance here as for rootView.
     */
    @NonNull
    public final PhotoView photoPreview;
    
public PhotoViewBinding(@NonNull PhotoView rootView, @NonNull PhotoView photoView) {
        this.rootView = rootView;
        this.photoPreview = photoView;
    }
    @Override
    public @NonNull PhotoView getRoot() {
        return rootView;
    }
    
    public static @NonNull PhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    
    public static @NonNull PhotoViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.photo_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    
    /**
     * No id lookup happens; the whole layout is the single PhotoView.
     */
    public static @NonNull PhotoViewBinding bind(@NonNull View rootView) {
        // Without this guard a null root would pass both casts unchanged and produce a binding
        // whose fields are null. A non-null root that is not a PhotoView instead fails at the cast
        // with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        PhotoView photoView = (PhotoView) rootView;
        return new PhotoViewBinding((PhotoView) rootView, photoView);
    }
}
