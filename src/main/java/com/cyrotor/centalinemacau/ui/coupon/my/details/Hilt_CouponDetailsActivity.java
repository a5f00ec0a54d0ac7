/*
 * Supplies CouponDetailsActivity with Hilt dependencies. onCreate injects before the superclass
 * runs: inject casts the component of the lazily created ActivityComponentManager to
 * CouponDetailsInjector and passes it this activity. ViewModel creation goes through Hilt's
 * activity factory, which wraps the superclass factory.
 */
package com.cyrotor.centalinemacau.ui.coupon.my.details;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.cyrotor.centalinemacau.ui.base.BindingActivity;

import coupondetails.CouponDetailsInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_CouponDetailsActivity<VB extends ViewBinding> extends BindingActivity<VB> implements GeneratedComponentManager<Object> {
    /**
     * Written once under componentManagerLock and read without it; volatile makes that read see
     * the finished object.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentManagerLock = new Object();
    public GeneratedComponentManager<Object> componentManager() {
        return activityComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        // Creates the manager on first use, so this works even before onCreate has called inject.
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
        // Injecting here, before super, means BindingActivity's onCreate and subclass code after
        // it already see injected fields.
        inject();
        super.onCreate(savedInstanceState);
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        CouponDetailsInjector injector = (CouponDetailsInjector) generatedComponent();
        // The concrete instance must be a CouponDetailsActivity, or this throws
        // ClassCastException.
        CouponDetailsActivity couponDetailsActivity = (CouponDetailsActivity) UnsafeCasts.unsafeCast(this);
        injector.injectActivity(couponDetailsActivity);
    }

    public final ActivityComponentManager activityComponentManager() {
        // Double-checked: the lock is only contended while the manager is still null.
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
