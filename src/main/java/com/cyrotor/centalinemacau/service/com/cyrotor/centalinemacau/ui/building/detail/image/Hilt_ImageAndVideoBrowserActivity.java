/*
 * Hilt plumbing for ImageAndVideoBrowserActivity, placed between BindingActivity and the concrete
 * screen. generatedComponent, componentManager and inject all go through a single lazily created
 * ActivityComponentManager, so every caller gets the same component. The activity injects itself
 * at the start of onCreate, before the inherited setup. The default ViewModel factory comes from
 * Hilt, with the superclass factory used as delegate and as a null fallback.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.building.detail.image;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cyrotor.centalinemacau.ui.base.BindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import imagebrowser.ImageAndVideoBrowserActivityInjector;

public abstract class Hilt_ImageAndVideoBrowserActivity<VB extends ViewBinding> extends BindingActivity<VB> implements GeneratedComponentManager {
    /**
     * Holds the one manager for this activity; volatile makes the write done inside the lock
     * visible to lock-free readers.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Final, so every thread synchronizes on the same object for the whole life of the activity.
     */
    public final Object componentManagerLock = new Object();

    // Injects this activity's dependencies through the generated component
    public void inject() {
        ((ImageAndVideoBrowserActivityInjector) generatedComponent()).injectImageAndVideoBrowserActivity((ImageAndVideoBrowserActivity) UnsafeCasts.unsafeCast(this));
    }

    // Creates a new component manager for this activity
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // Lazy initialization of componentManager with synchronization
    public final ActivityComponentManager getComponentManager() {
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
        // The result wraps the inherited factory; the branch below returns the plain inherited
        // factory only if Hilt yields nothing.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so injected members are ready for any work done during the
        // inherited creation step.
        inject();
        super.onCreate(savedInstanceState);
    }
}
