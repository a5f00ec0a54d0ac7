/*
 * Injects DorleNiaActivity from its activity component before the superclass onCreate runs.
 * getComponentManager() builds one ActivityComponentManager per instance on first use, and both
 * generatedComponent() and componentManager() go through that same manager. View model creation is
 * routed through DefaultViewModelFactories.
 */
package com.cyrotor.centalinemacau.ui.look;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cyrotor.centalinemacau.ui.base.BindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dorlenia.DorleNiaComponent;

public abstract class Hilt_DorleNiaActivity<VB extends ViewBinding> extends BindingActivity<VB> implements GeneratedComponentManager<Object> {
    /**
     * Stays null until the first getComponentManager() call. It is volatile so that a manager
     * assigned under the lock is visible to threads that read it without locking.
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
        // If DefaultViewModelFactories returns null, the superclass default is fetched a second
        // time and used instead.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so the injected members are already set when the
        // superclass onCreate, and anything it triggers, runs.
        injectActivity();
        super.onCreate(savedInstanceState);
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectActivity() {
        ((DorleNiaComponent) generatedComponent()).inject(((DorleNiaActivity) UnsafeCasts.unsafeCast(this)));
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock){
                // This second check is made under the lock so that two threads passing the outer
                // check together still create only one manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
