/*
 * Hilt injection base for a view-binding activity: before the base onCreate runs, it asks a lazily
 * built activity component to inject the EventDetailActivity subclass, and it supplies a
 * Hilt-aware ViewModel factory. The component manager is created at most once, under a lock, and
 * every caller shares it.
 */
package com.cyrotor.centalinemacau.ui.event.detail;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.cyrotor.centalinemacau.ui.base.BindingActivity;

import app.ui.cell.EventDetailComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EventDetailActivity<VB extends ViewBinding> extends BindingActivity<VB> implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory fromHilt = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        return fromHilt != null ? fromHilt : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so that injected members are already set when the
        // base class onCreate uses them.
        injectActivity();
        super.onCreate(savedInstanceState);
    }

    public final ActivityComponentManager lazyComponentManager() {
        // Double-checked: once the manager is set, the unlocked read skips the lock. The second
        // check inside the lock stops a thread that waited there from replacing the manager
        // another thread just made.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectActivity() {
        ((EventDetailComponent) generatedComponent()).inject(
                (EventDetailActivity) UnsafeCasts.unsafeCast(this));
    }
}
