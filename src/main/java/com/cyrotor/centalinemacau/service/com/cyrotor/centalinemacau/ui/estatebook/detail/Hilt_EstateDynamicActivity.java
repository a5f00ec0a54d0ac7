/*
 * Hilt base for EstateDynamicActivity that handles injection and ViewModel factory selection for a
 * BindingActivity. A single ActivityComponentManager is created on first demand through
 * double-checked locking and shared by every component accessor. onCreate calls inject before
 * super.onCreate, and inject casts this object to the concrete activity type. ViewModels are built
 * by Hilt's activity factory, which wraps the inherited one.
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

import estatebookdetail.EstateDynamicActivityInjector;

public abstract class Hilt_EstateDynamicActivity<VB extends ViewBinding> extends BindingActivity<VB> implements GeneratedComponentManager {
    /**
     * Null until first use; volatile, because it is written under the lock but read without it.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Guards creation so that concurrent first calls still end up with a single manager.
     */
    public final Object componentManagerLock = new Object();

    // Injects this activity's dependencies through the generated component
    public void inject() {
        ((EstateDynamicActivityInjector) generatedComponent()).injectEstateDynamicActivity((EstateDynamicActivity) UnsafeCasts.unsafeCast(this));
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final ActivityComponentManager getComponentManager() {
        // The outer check keeps later calls lock-free; the inner check handles a thread that
        // waited while another one built the manager.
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

    @Override
    public final Object generatedComponent() {
        // Delegates to the manager, so the same component object comes back on every call.
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory becomes Hilt's delegate and also serves as the fallback if the
        // result is null.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injecting before the superclass runs means nothing in super.onCreate sees unset injected
        // fields.
        inject();
        super.onCreate(savedInstanceState);
    }
}
