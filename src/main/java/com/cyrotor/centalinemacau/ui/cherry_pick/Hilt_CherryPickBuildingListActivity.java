/*
 * Gives CherryPickBuildingListActivity its Hilt dependencies. The first call to
 * activityComponentManager creates and caches one ActivityComponentManager, and generatedComponent
 * reads the component from it. inject, called at the start of onCreate, casts that component to
 * CherryPickBuildingListInjector to inject this activity. Default ViewModels are built by Hilt's
 * activity factory.
 */
package com.cyrotor.centalinemacau.ui.cherry_pick;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.listing.CherryPickBuildingListInjector;

import com.cyrotor.centalinemacau.ui.base.BindingActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.viewbinding.ViewBinding;
public abstract class Hilt_CherryPickBuildingListActivity<VB extends ViewBinding> extends BindingActivity<VB> implements GeneratedComponentManager {
    /**
     * Stays null until the first activityComponentManager call; volatile makes the later unlocked
     * reads see the published value.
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
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: injecting after super.onCreate would leave fields unset while
        // BindingActivity's onCreate runs.
        inject();
        super.onCreate(savedInstanceState);
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        CherryPickBuildingListInjector injector = (CherryPickBuildingListInjector) generatedComponent();
        // The cast only holds if this object is a CherryPickBuildingListActivity; any other
        // subclass makes it throw.
        CherryPickBuildingListActivity cherryPickBuildingListActivity = (CherryPickBuildingListActivity) UnsafeCasts.unsafeCast(this);
        injector.injectActivity(cherryPickBuildingListActivity);
    }

    public final ActivityComponentManager activityComponentManager() {
        // The fast path skips the lock once the manager exists; the second check inside the lock
        // stops two racing threads from each creating one.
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
