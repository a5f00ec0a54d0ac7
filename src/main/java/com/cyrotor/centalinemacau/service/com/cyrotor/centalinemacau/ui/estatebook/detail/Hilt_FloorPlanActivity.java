/*
 * Hilt base for FloorPlanActivity on top of BindingActivity. Its lazily created
 * ActivityComponentManager is guarded by the componentLock monitor and serves inject,
 * generatedComponent and componentManager. onCreate injects before calling super.onCreate.
 * ViewModels come from Hilt's activity factory, with the inherited factory as the fallback.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.estatebook.detail;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cyrotor.centalinemacau.ui.base.BindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import estatebookdetail.FloorPlanActivityInjector;

public abstract class Hilt_FloorPlanActivity<VB extends ViewBinding> extends BindingActivity<VB> implements GeneratedComponentManager {
    /**
     * Written once, inside the componentLock block; volatile so the lock-free read in
     * getComponentManager sees a complete object.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Lock for this activity's manager only.
     */
    public final Object componentLock = new Object();


    // Injects this activity's dependencies through the generated component
    public void inject() {
        ((FloorPlanActivityInjector) generatedComponent()).injectFloorPlanActivity((FloorPlanActivity) UnsafeCasts.unsafeCast(this));
    }

    /**
     * Called at most once per instance, from within the locked section of getComponentManager.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            // Thread-safe singleton pattern
            synchronized (componentLock) {
                // A thread that waited for the lock finds the manager already set here and skips
                // creating a second one.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }


    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The result wraps the superclass factory; the later return covers a null result.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injected first, so fields are set before the inherited creation step uses them.
        inject();
        super.onCreate(savedInstanceState);
    }

}
