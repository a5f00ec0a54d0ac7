/*
 * Gives SettingUserActivity Hilt dependency injection: a lazily created ActivityComponentManager
 * supplies the activity component, which injects the activity before the base onCreate runs. The
 * same component machinery also wraps the default ViewModel factory.
 */
package com.cyrotor.centalinemacau.ui.personal;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.cyrotor.centalinemacau.ui.base.BindingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;

import v9.SettingUserActivityComponent;

public abstract class Hilt_SettingUserActivity<VB extends ViewBinding> extends BindingActivity<VB> implements GeneratedComponentManager<Object> {
    /**
     * Marked volatile so a reader that bypasses the lock never sees a half-built manager.
     */
    public volatile ActivityComponentManager componentManagerInstance;
    public final Object componentManagerLock = new Object();

    /**
     * Subclasses may override this; it runs only inside the locked block of
     * activityComponentManager.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        // Going through activityComponentManager means the first call creates the manager.
        return activityComponentManager().generatedComponent();
    }

    public GeneratedComponentManager<Object> componentManager() {
        return activityComponentManager();
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager activityComponentManager() {
        if (this.componentManagerInstance == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = createComponentManager();
                }
            }
        }
        return this.componentManagerInstance;
    }

    /**
     * Throws ClassCastException if the component is not a SettingUserActivityComponent.
     */
    public void injectSettingUserActivity() {
        ((SettingUserActivityComponent) generatedComponent())
                .inject((SettingUserActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        // This order matters: fields must be injected before BindingActivity's onCreate can use
        // them.
        this.injectSettingUserActivity();
        super.onCreate(bundle);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        // A null Hilt factory falls back to a fresh call to the superclass method.
        if(factory == null) {
            return super.getDefaultViewModelProviderFactory();
        }

        return factory;
    }

}
