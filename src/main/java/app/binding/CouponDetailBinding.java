/*
 * Gives typed access to the coupon_detail layout: an image and four text views under a ScrollView
 * root. inflate builds the layout and hands its root to bind. bind looks up the five views by id
 * in one loop and casts them by position into a new instance. There is no single-argument inflate,
 * so callers always pass a parent, which may be null, and the attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrotor.centalinemacau.R;

/**
 * Binds R.layout.coupon_detail: one coupon's picture, name, dates, code and clause.
 */
public final class CouponDetailBinding implements ViewBinding {
    @NonNull public final ScrollView rootView;
    @NonNull public final AppCompatImageView image;
    @NonNull public final AppCompatTextView title;
    @NonNull public final AppCompatTextView date;
    @NonNull public final AppCompatTextView code;
    @NonNull public final AppCompatTextView detail;

    /**
     * The constructor is private, so instances come only from bind.
     */
    private CouponDetailBinding(@NonNull ScrollView rootView, @NonNull AppCompatImageView image,
            @NonNull AppCompatTextView title, @NonNull AppCompatTextView date,
            @NonNull AppCompatTextView code, @NonNull AppCompatTextView detail) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.date = date;
        this.code = code;
        this.detail = detail;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static CouponDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.coupon_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CouponDetailBinding bind(@NonNull View rootView) {
        // The order of ids fixes each view's index. The casts below read views[0] as the image and
        // views[1] to views[4] as title, date, code and detail. Reordering one without the other
        // binds the wrong views or throws ClassCastException.
        int[] ids = {R.id.image, R.id.title, R.id.date, R.id.code, R.id.detail};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The first missing id stops the loop, and its resource name goes into the message.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new CouponDetailBinding((ScrollView) rootView, (AppCompatImageView) views[0],
                (AppCompatTextView) views[1], (AppCompatTextView) views[2],
                (AppCompatTextView) views[3], (AppCompatTextView) views[4]);
    }
}
