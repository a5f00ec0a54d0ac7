/*
 * Injects MapToFindRoomActivity with its MapToFindRoomComponent before the superclass onCreate
 * runs. generatedComponent() and componentManager() both obtain the component through a single
 * ActivityComponentManager, created on first use. View models are built through
 * DefaultViewModelFactories.
 */
package com.cyrotor.centalinemacau.ui.map;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cyrotor.centalinemacau.ui.base.BindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import map.MapToFindRoomComponent;

public abstract class Hilt_MapToFindRoomActivity<VB extends ViewBinding> extends BindingActivity<VB> implements GeneratedComponentManager<Object> {
    /**
     * Null until the first getComponentManager() call. It is volatile so a manager assigned under
     * componentManagerLock is visible to reads made without the lock.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public GeneratedComponentManager<Object> componentManager() {
        return getComponentManager();
    }

    @Override
    final public Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        // A null result from DefaultViewModelFactories falls back to the superclass default, which
        // is fetched a second time.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injecting before super.onCreate means members are in place for the superclass onCreate
        // and whatever it triggers.
        injectActivity();
        super.onCreate(savedInstanceState);
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectActivity() {
        ((MapToFindRoomComponent) generatedComponent()).inject(((MapToFindRoomActivity) UnsafeCasts.unsafeCast(this)));
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock){
                // This second check inside the lock prevents two managers from being created by
                // concurrent first calls.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
