/*
 * Hilt injection base for a view-binding activity: onCreate first asks the activity component to
 * inject the FavoriteListActivity subclass, then runs the base onCreate. The component comes from
 * one manager, made lazily on first use and held in a volatile field so every thread sees the same
 * instance.
 */
package com.cyrotor.centalinemacau.ui.favorite;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.cyrotor.centalinemacau.ui.base.BindingActivity;

import app.estate.list.FavoriteListComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FavoriteListActivity<VB extends ViewBinding> extends BindingActivity<VB> implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public GeneratedComponentManager<Object> componentManager() {
        return lazyComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Hilt factory wraps the default one; a null result falls back to the plain default
        // factory.
        ViewModelProvider.Factory fromHilt = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        return fromHilt != null ? fromHilt : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        injectActivity();
        super.onCreate(savedInstanceState);
    }

    public final ActivityComponentManager lazyComponentManager() {
        // Example: two threads find the field null at once. The first through the lock creates the
        // manager; the second rechecks inside the lock, sees it set, and reuses it.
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
        ((FavoriteListComponent) generatedComponent()).inject(
                (FavoriteListActivity) UnsafeCasts.unsafeCast(this));
    }
}
