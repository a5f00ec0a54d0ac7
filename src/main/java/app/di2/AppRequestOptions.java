package app.di2;

import android.graphics.Bitmap;

import h6.o_2;

import y5.f_2;
import y5.m_2;

/**
 * Every override here only narrows the return type of the inherited builder call to
 * AppRequestOptions, so chained calls keep this type without casts. The cast holds only while each
 * super call returns the same object or a copy of this class.
 */
public final class AppRequestOptions extends q6.h_2 {
    @Override
    public AppRequestOptions k(y5.b_2 options) {
        // Returns this type so that option chains stay in AppRequestOptions after applying the
        // given options.
        return (AppRequestOptions) super.k(options);
    }

    @Override
    public AppRequestOptions S() {
        return (AppRequestOptions) super.S();
    }

    @Override
    public AppRequestOptions T() {
        return (AppRequestOptions) super.T();
    }

    @Override
    public AppRequestOptions U() {
        return (AppRequestOptions) super.U();
    }

    @Override
    public AppRequestOptions V() {
        return (AppRequestOptions) super.V();
    }

    @Override
    public AppRequestOptions Y(int width, int height) {
        return (AppRequestOptions) super.Y(width, height);
    }

    @Override
    public AppRequestOptions Z(int resourceId) {
        return (AppRequestOptions) super.Z(resourceId);
    }

    @Override
    public AppRequestOptions a0(com.bumptech.glide.h_2 priority) {
        return (AppRequestOptions) super.a0(priority);
    }

    @Override
    public <Y> AppRequestOptions e0(y5.h_2<Y> option, Y value) {
        return (AppRequestOptions) super.e0(option, value);
    }

    @Override
    public AppRequestOptions f0(f_2 key) {
        return (AppRequestOptions) super.f0(key);
    }

    @Override
    public AppRequestOptions g0(float sizeMultiplier) {
        return (AppRequestOptions) super.g0(sizeMultiplier);
    }

    @Override
    public AppRequestOptions h0(boolean skip) {
        return (AppRequestOptions) super.h0(skip);
    }

    @Override
    public AppRequestOptions k0(m_2<Bitmap> transformation) {
        return (AppRequestOptions) super.k0(transformation);
    }

    @Override
    public AppRequestOptions n0(boolean onlyRetrieveFromCache) {
        return (AppRequestOptions) super.n0(onlyRetrieveFromCache);
    }

    /**
     * Merges another options object into this one and keeps the narrowed return type.
     */
    @Override
    public AppRequestOptions a(q6.a_2<?> other) {
        return (AppRequestOptions) super.a(other);
    }

    @Override
    public AppRequestOptions b() {
        return (AppRequestOptions) super.b();
    }

    /**
     * The clone is cast back to this class, which relies on the parent copying the runtime class
     * and not building a plain parent instance.
     */
    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public AppRequestOptions f(Class<?> resourceClass) {
        return (AppRequestOptions) super.f(resourceClass);
    }

    @Override
    public AppRequestOptions g(a6.j_2 strategy) {
        return (AppRequestOptions) super.g(strategy);
    }

    @Override
    public AppRequestOptions h() {
        return (AppRequestOptions) super.h();
    }

    @Override
    public AppRequestOptions i(o_2 strategy) {
        return (AppRequestOptions) super.i(strategy);
    }

    @Override
    public AppRequestOptions j(int value) {
        return (AppRequestOptions) super.j(value);
    }
}
