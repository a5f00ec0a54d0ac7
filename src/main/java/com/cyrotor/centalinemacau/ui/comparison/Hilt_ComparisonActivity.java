/*
 * Lets ComparisonActivity receive Hilt injection. onCreate first calls inject, which takes the
 * activity component from a lazily built and cached ActivityComponentManager, casts it to
 * ComparisonInjector and injects the ComparisonActivity. The default ViewModel factory is Hilt's,
 * falling back to the superclass one.
 */
package com.cyrotor.centalinemacau.ui.comparison;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.cyrotor.centalinemacau.ui.base.BindingActivity;

import comparison.ComparisonInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.viewbinding.ViewBinding;
public abstract class Hilt_ComparisonActivity<VB extends ViewBinding> extends BindingActivity<VB> implements GeneratedComponentManager {
    /**
     * Cached manager; volatile because it is read outside the lock in activityComponentManager.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentManagerLock = new Object();
    public GeneratedComponentManager componentManager() {
        return activityComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        // Every call goes through activityComponentManager, so the manager is created on first use
        // even if inject has not run yet.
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
        // Injection precedes super.onCreate so BindingActivity's onCreate already sees injected
        // fields.
        inject();
        super.onCreate(savedInstanceState);
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        ComparisonInjector injector = (ComparisonInjector) generatedComponent();
        // ComparisonActivity must be the runtime type; a different subclass triggers
        // ClassCastException here.
        ComparisonActivity comparisonActivity = (ComparisonActivity) UnsafeCasts.unsafeCast(this);
        injector.injectActivity(comparisonActivity);
    }

    public final ActivityComponentManager activityComponentManager() {
        // The first call builds the manager under componentManagerLock after a second null check;
        // all later calls return it directly.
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
