/*
 * Hilt base for EstateUnitPictureActivity, extending BindingActivity so the concrete screen gets
 * injection without setting it up itself. generatedComponent, componentManager and inject all
 * depend on one ActivityComponentManager, which getComponentManager creates on the first call and
 * reuses after that. inject must run before the inherited onCreate, and the default ViewModel
 * factory is taken from Hilt.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.estatebook.detail;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cyrotor.centalinemacau.ui.base.BindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import estatebookdetail.EstateUnitPictureActivityInjector;

/**
 * Abstract and generic in the binding type; only EstateUnitPictureActivity is expected to extend
 * it, because inject casts this to that class.
 */
public abstract class Hilt_EstateUnitPictureActivity<VB extends ViewBinding> extends BindingActivity<VB> implements GeneratedComponentManager {
    /**
     * Volatile, so once one thread assigns the manager inside the lock, threads reading without
     * the lock see the finished object.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Final lock object; using a separate monitor keeps the lock away from callers that
     * synchronize on the activity itself.
     */
    public final Object componentManagerLock = new Object();


    // Injects this activity's dependencies through the generated component
    public void inject() {
        ((EstateUnitPictureActivityInjector) generatedComponent()).injectEstateUnitPictureActivity((EstateUnitPictureActivity) UnsafeCasts.unsafeCast(this));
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
        // Passes the inherited factory to Hilt so ViewModels that Hilt does not manage still get
        // built.
        ViewModelProvider.Factory viewModelFactory = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        if (viewModelFactory != null) {
            return viewModelFactory;
        }
        // Reached only if Hilt returned null.
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Ensure that the injection method is called before super.onCreate
        inject();
        super.onCreate(savedInstanceState);
    }

}
