package app.di2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;

import n6.l_2;
import n6.r_2;

/**
 * Request manager that builds GlideRequest builders in place of the parent's type, so the narrowed
 * overrides in d, k, l, q and r can cast safely.
 */
public class GlideRequests extends com.bumptech.glide.k_2 {
    public GlideRequests(com.bumptech.glide.c_2 glide, l_2 lifecycle, r_2 requestTracker,
            Context context) {
        super(glide, lifecycle, requestTracker, context);
    }

    @Override
    public <ResourceType> GlideRequest<ResourceType> c(Class<ResourceType> resourceClass) {
        // This is the one place where builders are created. It passes the inherited a and b fields
        // with this manager, so each typed call in this class ends up building a GlideRequest.
        return new GlideRequest<>(a, this, resourceClass, b);
    }

    @Override
    public GlideRequest<Bitmap> d() {
        return (GlideRequest<Bitmap>) super.d();
    }

    @Override
    public GlideRequest<Drawable> k() {
        return (GlideRequest<Drawable>) super.k();
    }

    @Override
    public GlideRequest<File> l() {
        return (GlideRequest<File>) super.l();
    }

    @Override
    public GlideRequest<Drawable> q(Integer resourceId) {
        return (GlideRequest<Drawable>) super.q(resourceId);
    }

    @Override
    public GlideRequest<Drawable> r(String string) {
        return (GlideRequest<Drawable>) super.r(string);
    }

    @Override
    public void w(q6.h_2 toSet) {
        // Options of another type are wrapped so that they are always AppRequestOptions
        if (toSet instanceof AppRequestOptions) {
            super.w(toSet);
        } else {
            super.w(new AppRequestOptions().a(toSet));
        }
    }
}
