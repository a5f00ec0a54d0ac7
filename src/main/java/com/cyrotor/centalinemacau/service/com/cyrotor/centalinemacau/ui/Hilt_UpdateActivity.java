/*
 * Abstract base that connects the UpdateActivity screen to Dagger Hilt on top of BindingActivity.
 * One ActivityComponentManager is built lazily under a lock and then shared by inject,
 * componentManager and generatedComponent. onCreate injects before handing control to the
 * superclass. ViewModels come from Hilt's activity factory, with the inherited factory as the
 * fallback.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cyrotor.centalinemacau.ui.base.BindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import update.UpdateActivityInjector;

public abstract class Hilt_UpdateActivity<VB extends ViewBinding> extends BindingActivity<VB> implements GeneratedComponentManager {
    /**
     * Volatile, so a thread that skips the lock in getComponentManager sees a fully built manager
     * rather than a half-published reference.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Monitor for the second null check: if two threads race on first access, only the first one
     * inside the block builds the manager.
     */
    public final Object componentManagerLock = new Object();

    // Injects this activity's dependencies through the generated component
    public void inject() {
        ((UpdateActivityInjector) generatedComponent()).injectUpdateActivity((UpdateActivity) UnsafeCasts.unsafeCast(this));
    }

    // Creates a new component manager for this activity
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // Lazy initialization of componentManager with synchronization
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    // Returns the component manager
    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    // Provide the generated component
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt receives the inherited factory as its delegate; the second super call below runs
        // only when Hilt returns null.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes first, so injected fields are already set while super.onCreate runs; the
        // cast inside inject expects the runtime class to be UpdateActivity.
        inject();
        super.onCreate(savedInstanceState);
    }
}
