/*
 * Hooks Estate360ListActivity into Hilt. The activity component lives in an
 * ActivityComponentManager built on first request and cached. onCreate calls inject before the
 * superclass, casting that component to Estate360ListInjector and injecting this activity. Default
 * ViewModels are created by Hilt's activity factory, falling back to the superclass factory.
 */
package com.cyrotor.centalinemacau.ui.estate360;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.cyrotor.centalinemacau.ui.base.BindingActivity;

import estate360.Estate360ListInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_Estate360ListActivity<VB extends ViewBinding> extends BindingActivity<VB> implements GeneratedComponentManager {
    public volatile ActivityComponentManager activityComponentManager;
    /**
     * One lock per activity, used only to create activityComponentManager once.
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
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate; afterwards, BindingActivity's onCreate would run with
        // fields still unset.
        inject();
        super.onCreate(savedInstanceState);
    }

    public ActivityComponentManager createComponentManager() {
        // Called inside the lock in activityComponentManager, so normally once per activity.
        return new ActivityComponentManager(this);
    }

    public void inject() {
        Estate360ListInjector injector = (Estate360ListInjector) generatedComponent();
        // Requires the runtime type to be Estate360ListActivity; otherwise the cast throws.
        Estate360ListActivity estate360ListActivity = (Estate360ListActivity) UnsafeCasts.unsafeCast(this);
        injector.injectActivity(estate360ListActivity);
    }

    public final ActivityComponentManager activityComponentManager() {
        // The lock is taken only while the field is null; the inner recheck stops a racing thread
        // from building a second manager.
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
