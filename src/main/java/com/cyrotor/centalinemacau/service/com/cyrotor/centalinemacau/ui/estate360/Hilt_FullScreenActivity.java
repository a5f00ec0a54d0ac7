/*
 * Hilt base for FullScreenActivity, a generic BindingActivity subclass that the concrete screen
 * extends. On the first call, the component manager is created under a lock; after that, inject,
 * generatedComponent and componentManager all reuse it. onCreate injects before any inherited
 * setup runs. The default ViewModel factory comes from Hilt's activity factory and falls back to
 * the superclass one.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.estate360;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cyrotor.centalinemacau.ui.base.BindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import fullscreen.FullScreenActivityInjector;

public abstract class Hilt_FullScreenActivity<VB extends ViewBinding> extends BindingActivity<VB> implements GeneratedComponentManager {
    /**
     * Volatile, so the unlocked read in getComponentManager never sees a partly constructed
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    // Injects this activity's dependencies through the generated component
    public void inject() {
        ((FullScreenActivityInjector) generatedComponent()).injectFullScreenActivity((FullScreenActivity) UnsafeCasts.unsafeCast(this));
    }

    /**
     * Called only from getComponentManager, and at most once, because the field is checked again
     * while the lock is held.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }
    /**
     * Final, so subclasses cannot skip the single-instance guard.
     */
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
        // The inherited factory is passed in as the delegate; the later super call covers a null
        // result.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must stay ahead of super.onCreate, so the fields are already populated during inherited
        // creation.
        inject();
        super.onCreate(savedInstanceState);
    }
}
