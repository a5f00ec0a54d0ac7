/*
 * Hilt injection base for PrivateBuildingDetailActivity, extending BindingActivity with a typed
 * view binding. The component manager is created at most once, on first use, through
 * double-checked locking, and every route to the component goes through it. inject casts this
 * object to the concrete activity and passes it to the injector interface exposed by the
 * component. onCreate must call inject before super.onCreate. ViewModel creation defers to Hilt's
 * activity factory.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.building.detail;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import buildingdetail.PrivateBuildingDetailActivityInjector;

import com.cyrotor.centalinemacau.ui.base.BindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PrivateBuildingDetailActivity<VB extends ViewBinding> extends BindingActivity<VB> implements GeneratedComponentManager {
    /**
     * Starts null; written once inside the lock and read without it afterwards, which is why it is
     * volatile.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    // Injects this activity's dependencies through the generated component
    public void inject() {
        ((PrivateBuildingDetailActivityInjector) generatedComponent()).injectPrivateBuildingDetailActivity((PrivateBuildingDetailActivity) UnsafeCasts.unsafeCast(this));
    }

    // Creates a new component manager for this activity
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // Lazy initialization of componentManager with synchronization
    public final ActivityComponentManager getComponentManager() {
        // The first check avoids taking the lock on every call after setup; the second one inside
        // the lock stops a racing thread from replacing a manager that was just built.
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
        // The inherited factory is passed in as the delegate for ViewModels that Hilt does not
        // handle itself.
        ViewModelProvider.Factory viewModelFactory = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        if (viewModelFactory != null) {
            return viewModelFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If this order were swapped, anything running inside super.onCreate would still see the
        // injected fields unset.
        inject();
        super.onCreate(savedInstanceState);
    }
}
