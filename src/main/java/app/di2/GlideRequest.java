package app.di2;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.l_2;

import h6.o_2;

import y5.f_2;
import y5.m_2;

/**
 * Request builder whose overrides only narrow each inherited call's return type to GlideRequest,
 * so calls can be chained without casts. Each cast assumes the parent returns this object or a
 * copy of the same runtime class.
 */
public class GlideRequest<TranscodeType> extends com.bumptech.glide.j_2<TranscodeType> {
    /**
     * The arguments go unchanged to the parent; GlideRequests passes in its own fields and itself
     * as the request manager.
     */
    public GlideRequest(com.bumptech.glide.c_2 glide, com.bumptech.glide.k_2 requestManager,
            Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequest<TranscodeType> o0(
            q6.g_2<TranscodeType> listener) {
        return (GlideRequest<TranscodeType>) super.o0(listener);
    }

    @Override
    public GlideRequest<TranscodeType> a(q6.a_2<?> options) {
        return (GlideRequest<TranscodeType>) super.a(options);
    }

    @Override
    public GlideRequest<TranscodeType> c() {
        return (GlideRequest<TranscodeType>) super.c();
    }

    @Override
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @Override
    public GlideRequest<TranscodeType> f(Class<?> resourceClass) {
        return (GlideRequest<TranscodeType>) super.f(resourceClass);
    }

    @Override
    public GlideRequest<TranscodeType> g(a6.j_2 strategy) {
        return (GlideRequest<TranscodeType>) super.g(strategy);
    }

    @Override
    public GlideRequest<TranscodeType> h() {
        return (GlideRequest<TranscodeType>) super.h();
    }

    @Override
    public GlideRequest<TranscodeType> i(o_2 strategy) {
        return (GlideRequest<TranscodeType>) super.i(strategy);
    }

    @Override
    public GlideRequest<TranscodeType> j(int value) {
        return (GlideRequest<TranscodeType>) super.j(value);
    }

    @Override
    public GlideRequest<TranscodeType> B0(
            q6.g_2<TranscodeType> listener) {
        return (GlideRequest<TranscodeType>) super.B0(listener);
    }

    /**
     * Loads from an Integer resource id. This differs from Z(int), which takes a plain int and
     * sits among the option setters.
     */
    @Override
    public GlideRequest<TranscodeType> C0(Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.C0(resourceId);
    }

    /**
     * Takes any model object; checking its type is left to the parent.
     */
    @Override
    public GlideRequest<TranscodeType> D0(Object model) {
        return (GlideRequest<TranscodeType>) super.D0(model);
    }

    @Override
    public GlideRequest<TranscodeType> E0(String string) {
        return (GlideRequest<TranscodeType>) super.E0(string);
    }

    @Override
    public GlideRequest<TranscodeType> S() {
        return (GlideRequest<TranscodeType>) super.S();
    }

    @Override
    public GlideRequest<TranscodeType> T() {
        return (GlideRequest<TranscodeType>) super.T();
    }

    @Override
    public GlideRequest<TranscodeType> U() {
        return (GlideRequest<TranscodeType>) super.U();
    }

    @Override
    public GlideRequest<TranscodeType> V() {
        return (GlideRequest<TranscodeType>) super.V();
    }

    @Override
    public GlideRequest<TranscodeType> Y(int width, int height) {
        return (GlideRequest<TranscodeType>) super.Y(width, height);
    }

    @Override
    public GlideRequest<TranscodeType> Z(int resourceId) {
        return (GlideRequest<TranscodeType>) super.Z(resourceId);
    }

    @Override
    public GlideRequest<TranscodeType> a0(com.bumptech.glide.h_2 priority) {
        return (GlideRequest<TranscodeType>) super.a0(priority);
    }

    @Override
    public <Y> GlideRequest<TranscodeType> e0(y5.h_2<Y> option, Y value) {
        return (GlideRequest<TranscodeType>) super.e0(option, value);
    }

    @Override
    public GlideRequest<TranscodeType> f0(f_2 signature) {
        return (GlideRequest<TranscodeType>) super.f0(signature);
    }

    @Override
    public GlideRequest<TranscodeType> g0(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.g0(sizeMultiplier);
    }

    @Override
    public GlideRequest<TranscodeType> h0(boolean skipMemoryCache) {
        return (GlideRequest<TranscodeType>) super.h0(skipMemoryCache);
    }

    @Override
    public GlideRequest<TranscodeType> k0(m_2<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.k0(transformation);
    }

    /**
     * The varargs array goes straight to the parent, so an empty or null array is handled there.
     */
    @Override
    public GlideRequest<TranscodeType> m0(m_2<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.m0(transformations);
    }

    /**
     * Sets a transition options object whose target type must accept this request's TranscodeType.
     */
    @Override
    public GlideRequest<TranscodeType> J0(
            l_2<?, ? super TranscodeType> options) {
        return (GlideRequest<TranscodeType>) super.J0(options);
    }

    @Override
    public GlideRequest<TranscodeType> n0(boolean onlyRetrieveFromCache) {
        return (GlideRequest<TranscodeType>) super.n0(onlyRetrieveFromCache);
    }
}
