/*
 * Base class for SchoolFilterBuildingActivity that wires it into Hilt. onCreate injects the
 * activity first, through a component held by a manager that getComponentManager creates once per
 * instance. ViewModel factories are routed through Hilt, with the inherited factory as the
 * fallback.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.school.list;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.cyrotor.centalinemacau.ui.base.BindingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import school.filter.SchoolFilterBuildingInjector;

public abstract class Hilt_SchoolFilterBuildingActivity<VB extends ViewBinding> extends BindingActivity<VB> implements GeneratedComponentManager {
    /**
     * Set at most once, under componentManagerLock. It is volatile so that a thread reading it
     * outside the lock sees the finished manager.
     */
    public volatile ActivityComponentManager componentManagerHolder;
    public final Object componentManagerLock = new Object();

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is passed in for Hilt to build on. A null result falls back to
        // that same inherited factory.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());

        return factory == null
                ? super.getDefaultViewModelProviderFactory()
                : factory;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Injection happens before super.onCreate so that injected members are already set when
        // the base setup runs.
        this.inject();
        super.onCreate(bundle);
    }

    /**
     * Creates the manager that holds this activity's generated component.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Injects this activity's dependencies through the generated component.
     */
    public void inject() {
        ((SchoolFilterBuildingInjector) generatedComponent())
                .injectActivity((SchoolFilterBuildingActivity) UnsafeCasts.unsafeCast(this));
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager getComponentManager() {
        if (componentManagerHolder == null) {
            synchronized (componentManagerLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (componentManagerHolder == null) {
                    componentManagerHolder = createComponentManager();
                }
            }
        }
        return componentManagerHolder;
    }
}
