/*
 * Wires Hilt injection into CouponActivity. A single ActivityComponentManager per instance is
 * built lazily under a lock. onCreate calls inject before the superclass, which casts that
 * manager's component to CouponInjector and injects the CouponActivity. ViewModels use Hilt's
 * activity factory with the superclass factory as fallback.
 */
package com.cyrotor.centalinemacau.ui.coupon;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.cyrotor.centalinemacau.ui.base.BindingActivity;

import coupon.CouponInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_CouponActivity<VB extends ViewBinding> extends BindingActivity<VB> implements GeneratedComponentManager<Object> {
    /**
     * Volatile for the lock-free first read in activityComponentManager.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Returns the same cached manager as activityComponentManager, typed as
     * GeneratedComponentManager<Object>.
     */
    public GeneratedComponentManager<Object> componentManager() {
        return activityComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fields must be injected before BindingActivity's onCreate, so this call precedes super.
        inject();
        super.onCreate(savedInstanceState);
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        CouponInjector injector = (CouponInjector) generatedComponent();
        // Fails with ClassCastException if the running activity is not a CouponActivity.
        CouponActivity couponActivity = (CouponActivity) UnsafeCasts.unsafeCast(this);
        injector.injectActivity(couponActivity);
    }

    public final ActivityComponentManager activityComponentManager() {
        // Example: two threads both see null; one takes the lock and creates the manager, and the
        // other then rechecks, finds it set and reuses it.
        if (activityComponentManager == null) {
            synchronized (componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }
}
