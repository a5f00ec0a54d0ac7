package com.cyrotor.centalinemacau.ui.personal.notification.detail;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.cyrotor.centalinemacau.ui.base.BindingActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import notificationdetail.TodoDetailActivityInjector;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_TodoDetailActivity<VB extends ViewBinding> extends BindingActivity<VB> implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the unlocked first check sees a manager completely built by the thread that
     * stored it inside the lock.
     */
    public volatile ActivityComponentManager cachedComponentManager;

    public final Object componentManagerLock = new Object();

    public GeneratedComponentManager<Object> componentManager() {
        return activityComponentManager();
    }

    // Created lazily with double-checked locking
    public final ActivityComponentManager activityComponentManager() {
        if (this.cachedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    /**
     * Invoked from activityComponentManager only while the cache is empty, so one manager normally
     * exists per activity.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        // If Hilt yields null, the inherited factory is returned after a second call to super.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    public void injectActivity() {
        ((TodoDetailActivityInjector) generatedComponent()).injectTodoDetailActivity((TodoDetailActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        injectActivity();
        super.onCreate(bundle);
    }
}
