/*
 * Gives MyCouponFragment Hilt injection tied to attachment rather than creation. onAttach calls
 * initContextWrapper, which wraps the host context once and then runs inject, casting the
 * component from a lazily built FragmentComponentManager to MyCouponFragmentInjector. getContext
 * and onGetLayoutInflater hand out component-aware wrappers instead of the raw context, and
 * ViewModels come from Hilt's fragment factory.
 */
package com.cyrotor.centalinemacau.ui.coupon.my;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cyrotor.centalinemacau.ui.base.BindingFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import mycoupon.MyCouponFragmentInjector;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_MyCouponFragment<VB extends ViewBinding> extends BindingFragment<VB> implements GeneratedComponentManager<Object> {

    /**
     * Null until the first onAttach; it also serves as the flag that injection has already run.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentManagerLock = new Object();

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Setting contextWrapper before inject means a second onAttach finds it non-null and
            // skips injection, so the fragment is injected only once.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    public GeneratedComponentManager<Object> componentManager() {
        return fragmentComponentManager();
    }

    @Override
    public Context getContext() {
        // Returns the wrapper, not super.getContext(), so callers get the component-aware context;
        // the result is null before attach.
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads end here; the null check in initContextWrapper keeps the second
        // call from injecting again.
        initContextWrapper();
    }
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater too, so views inflated for this fragment get a context carrying the
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void inject() {
        MyCouponFragmentInjector injector = (MyCouponFragmentInjector) generatedComponent();
        MyCouponFragment myCouponFragment = (MyCouponFragment) UnsafeCasts.unsafeCast(this);
        injector.injectFragment(myCouponFragment);
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    public final FragmentComponentManager fragmentComponentManager() {
        // The lock is taken only while the field is null; the second check inside ensures a single
        // FragmentComponentManager per fragment.
        if (fragmentComponentManager == null) {
            synchronized (componentManagerLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = createComponentManager();
                }
            }
        }
        return fragmentComponentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails when a wrapper already exists but was built for a different activity, for example
        // a fragment instance reattached to a new activity after recreation.
        Preconditions.checkState(contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
    }
}
