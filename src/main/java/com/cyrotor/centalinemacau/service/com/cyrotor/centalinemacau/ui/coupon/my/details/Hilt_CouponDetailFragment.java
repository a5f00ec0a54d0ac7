/*
 * Hilt base for CouponDetailFragment that injects on attach and hands out wrapped contexts.
 * Whichever onAttach overload first reaches initializeComponentContext wraps the host context and
 * calls inject. The null check on componentContext turns every later call into a no-op, so
 * injection runs once per instance. getContext returns that wrapper, and layout inflaters are
 * rebuilt around the same kind of wrapper. A lazily built FragmentComponentManager supplies the
 * component behind generatedComponent. Attaching an instance that already has a wrapper to a
 * different activity fails the precondition.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.coupon.my.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cyrotor.centalinemacau.ui.base.BindingFragment;

import coupondetail.CouponDetailFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CouponDetailFragment<VB extends ViewBinding> extends BindingFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach; it also serves as the flag that inject has already run.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile, and set only inside getComponentManager's lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    // Injects this fragment's dependencies through the generated component
    public void inject() {
        ((CouponDetailFragmentInjector) generatedComponent()).injectCouponDetailFragment((CouponDetailFragment) UnsafeCasts.unsafeCast(this));
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Wraps the attached context once and injects on the first attach
    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Uses super.getContext() because this class's getContext would still return the null
            // field at this point.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    public GeneratedComponentManager<Object> componentManager() {
        return getComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Returns the wrapper, so before the first attach this gives null.
     */
    @Override
    public Context getContext() {
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses the fragment factory, with the inherited factory as delegate and as the fallback
        // when the result is null.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // After the first attach the call is a no-op, so injection is not repeated.
        initializeComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater the superclass produced, so views inflated for this fragment get a
        // context tied to it.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked: the lock is taken only while the field is still null, and the inner
        // check stops a second manager from being built.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // If a fragment instance first attached to activity A is attached again with activity B,
        // the activity behind the stored wrapper is A, not B, and the check throws with this
        // message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }
}
