/*
 * Gives SettingAgentActivity Hilt dependency injection: a lazily created ActivityComponentManager
 * supplies the activity component, which injects the activity at the start of onCreate. The same
 * component machinery also wraps the default ViewModel factory.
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

import v9.SettingAgentActivityComponent;

public abstract class Hilt_SettingAgentActivity<VB extends ViewBinding> extends BindingActivity<VB> implements GeneratedComponentManager<Object> {
    /**
     * Marked volatile so a thread that skips the lock in activityComponentManager sees a fully
     * built manager, not a partly constructed one.
     */
    public volatile ActivityComponentManager componentManagerInstance;
    public final Object componentManagerLock = new Object();

    /**
     * Overridable hook that activityComponentManager calls at most once per instance, while
     * holding the lock.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        // Every call goes through activityComponentManager, so the first caller triggers creation
        // of the manager.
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
     * Throws ClassCastException if the component is not a SettingAgentActivityComponent.
     */
    public void injectSettingAgentActivity() {
        ((SettingAgentActivityComponent) generatedComponent())
                .inject((SettingAgentActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Injects before super.onCreate so injected fields are already set when BindingActivity's
        // onCreate runs.
        this.injectSettingAgentActivity();
        super.onCreate(bundle);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // When Hilt yields no factory, the base factory is used, and the superclass method is
        // called a second time.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        if(factory == null) {
            return super.getDefaultViewModelProviderFactory();
        }

        return factory;
    }
}
