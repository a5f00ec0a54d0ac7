/*
 * Brings Hilt injection to Estate360DetailActivity. inject, run at the start of onCreate, obtains
 * the component from a single lazily created ActivityComponentManager and injects this activity
 * through Estate360DetailInjector. getDefaultViewModelProviderFactory routes ViewModel creation to
 * Hilt's activity factory, with the superclass factory behind it.
 */
package com.cyrotor.centalinemacau.ui.estate360;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.cyrotor.centalinemacau.ui.base.BindingActivity;

import estate360.Estate360DetailInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_Estate360DetailActivity<VB extends ViewBinding> extends BindingActivity<VB> implements GeneratedComponentManager {
    /**
     * Volatile so the unsynchronized check in activityComponentManager sees a fully constructed
     * manager once it is non-null.
     */
    public volatile ActivityComponentManager activityComponentManager;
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
        // Hilt's factory delegates to the superclass one; on a null result that superclass factory
        // is returned directly.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so injected fields are set before BindingActivity's
        // onCreate runs.
        inject();
        super.onCreate(savedInstanceState);
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        // The component is used through Estate360DetailInjector, so it must implement that type or this
        // cast fails.
        Estate360DetailInjector injector = (Estate360DetailInjector) generatedComponent();
        // Assumes the runtime instance is an Estate360DetailActivity; any other subclass causes a
        // ClassCastException.
        Estate360DetailActivity estate360DetailActivity = (Estate360DetailActivity) UnsafeCasts.unsafeCast(this);
        injector.injectActivity(estate360DetailActivity);
    }

    public final ActivityComponentManager activityComponentManager() {
        // The first call takes componentManagerLock and rechecks null, so racing threads still end
        // up sharing one manager; later calls skip the lock.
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
