/*
 * Injects IMImageBrowserActivity through Hilt at creation. inject resolves the activity component
 * via activityComponentManager, casts it to IMImageBrowserInjector and calls injectActivity with
 * this instance. onCreate runs inject ahead of the superclass, and ViewModel creation is routed
 * through Hilt's activity factory.
 */
package com.cyrotor.centalinemacau.ui.chat.image;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import chatimage.IMImageBrowserInjector;

import com.cyrotor.centalinemacau.ui.base.BindingActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_IMImageBrowserActivity<VB extends ViewBinding> extends BindingActivity<VB> implements GeneratedComponentManager {
    public volatile ActivityComponentManager activityComponentManager;
    /**
     * Lock shared by every caller of activityComponentManager so only one ActivityComponentManager
     * is created per activity.
     */
    public final Object componentManagerLock = new Object();
    public GeneratedComponentManager componentManager() {
        return activityComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the superclass factory as its delegate; a null result falls back to asking
        // the superclass again.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs first so fields are ready before BindingActivity's onCreate does its work.
        inject();
        super.onCreate(savedInstanceState);
    }

    public ActivityComponentManager createComponentManager() {
        // Reached from activityComponentManager while holding componentManagerLock, so it runs
        // once per instance unless a subclass calls it directly.
        return new ActivityComponentManager(this);
    }

    public void inject() {
        IMImageBrowserInjector injector = (IMImageBrowserInjector) generatedComponent();
        IMImageBrowserActivity imImageBrowserActivity = (IMImageBrowserActivity) UnsafeCasts.unsafeCast(this);
        injector.injectActivity(imImageBrowserActivity);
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
