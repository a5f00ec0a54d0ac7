/*
 * Base class for HistoryActivity that hooks Hilt injection into the activity lifecycle. onCreate
 * injects the activity through a HistoryActivityComponent before the BindingActivity setup runs.
 * That component comes from one ActivityComponentManager, which is created on first use and shared
 * by generatedComponent, componentManager and injectActivity. The default ViewModel factory is
 * wrapped by Hilt.
 */
package com.cyrotor.centalinemacau.ui.history;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.cyrotor.centalinemacau.ui.base.BindingActivity;

import dorlenia.HistoryActivityComponent;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HistoryActivity<VB extends ViewBinding> extends BindingActivity<VB>
        implements GeneratedComponentManager<Object> {
    /**
     * Declared volatile so that a thread which reads a non-null manager also sees it fully built,
     * which the unlocked first check in activityComponentManager relies on.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so injected fields are already set when
        // BindingActivity.onCreate, and anything it starts, reads them.
        injectActivity();
        super.onCreate(savedInstanceState);
    }

    public GeneratedComponentManager<?> componentManager() {
        return activityComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt view models can be created; a null result falls
        // back to a second superclass lookup.
        ViewModelProvider.Factory result = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        return result != null ? result : super.getDefaultViewModelProviderFactory();
    }

    // Created lazily with double-checked locking.
    public final ActivityComponentManager activityComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Reached only from activityComponentManager under the lock, so each activity instance gets
     * one manager, built around this activity.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectActivity() {
        ((HistoryActivityComponent) generatedComponent()).inject(UnsafeCasts.<HistoryActivity>unsafeCast(this));
    }

}
