/*
 * Sets up Hilt injection for ChatActivity. onCreate calls inject, which takes the component from a
 * lazily built ActivityComponentManager, casts it to ChatInjector and injects this activity before
 * BindingActivity's onCreate runs; ViewModels come from Hilt's activity factory.
 */
package com.cyrotor.centalinemacau.ui.chat.detail;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import chatdetail.ChatInjector;

import com.cyrotor.centalinemacau.ui.base.BindingActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_ChatActivity<VB extends ViewBinding> extends BindingActivity<VB> implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked null check in activityComponentManager never sees a half-built
     * manager.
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
        // Must precede super.onCreate so injected fields exist before BindingActivity, and any
        // subclass code after its own super call, run.
        inject();
        super.onCreate(savedInstanceState);
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        ChatInjector injector = (ChatInjector) generatedComponent();
        // Holds only when the runtime instance is a ChatActivity; otherwise the cast throws
        // ClassCastException.
        ChatActivity chatActivity = (ChatActivity) UnsafeCasts.unsafeCast(this);
        injector.injectChatActivity(chatActivity);
    }

    public final ActivityComponentManager activityComponentManager() {
        // Double-checked: the first caller finds null, locks, checks again and builds; later calls
        // return the same manager without locking.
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
