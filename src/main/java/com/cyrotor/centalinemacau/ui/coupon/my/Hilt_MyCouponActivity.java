/*
 * Connects MyCouponActivity to Hilt. onCreate calls inject first, which takes the component from
 * the cached ActivityComponentManager, casts it to MyCouponInjector and injects this activity.
 * getDefaultViewModelProviderFactory hands ViewModel creation to Hilt's activity factory, with the
 * superclass factory as its delegate.
 */
package com.cyrotor.centalinemacau.ui.coupon.my;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.cyrotor.centalinemacau.ui.base.BindingActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import mycoupon.MyCouponInjector;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_MyCouponActivity<VB extends ViewBinding> extends BindingActivity<VB> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager activityComponentManager;
    /**
     * Guards creation of activityComponentManager so concurrent first calls yield one manager.
     */
    public final Object componentManagerLock = new Object();
    public GeneratedComponentManager<Object> componentManager() {
        return activityComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // If Hilt's factory comes back null, the superclass default is used instead.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Comes before super.onCreate so BindingActivity's setup already has injected fields.
        inject();
        super.onCreate(savedInstanceState);
    }

    public ActivityComponentManager createComponentManager() {
        // Binds the new manager to this activity; called once, from inside the lock in
        // activityComponentManager.
        return new ActivityComponentManager(this);
    }

    public void inject() {
        MyCouponInjector injector = (MyCouponInjector) generatedComponent();
        // Only correct when this is a MyCouponActivity; any other runtime type throws.
        MyCouponActivity myCouponActivity = (MyCouponActivity) UnsafeCasts.unsafeCast(this);
        injector.injectActivity(myCouponActivity);
    }

    public final ActivityComponentManager activityComponentManager() {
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
