/*
 * Injects dependencies into a view-binding activity. A lazily created ActivityComponentManager
 * provides the component, and inject() casts it to the activity injector, passing in the concrete
 * subclass. onCreate performs that injection before handing over to the base activity. The default
 * view-model factory is looked up through the injection library, with the superclass factory as
 * the fallback.
 */
package com.cyrotor.centalinemacau.ui.login;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import com.cyrotor.centalinemacau.ui.base.BindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import login.LoginActivity_GeneratedInjector;

public abstract class Hilt_LoginActivity<VB extends ViewBinding> extends BindingActivity<VB> implements GeneratedComponentManager<Object> {
  /**
   * Remains null until getComponentManager() first runs. Volatile makes the lock-protected write
   * visible to lock-free reads.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public GeneratedComponentManager<Object> componentManager() {
    return getComponentManager();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * The outer check avoids locking once the manager exists, and the inner check keeps racing first
   * calls from creating two.
   */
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

  public void inject() {
    ((LoginActivity_GeneratedInjector) generatedComponent()).injectLoginActivity(UnsafeCasts.<LoginActivity>unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    return defaultFactory != null ? defaultFactory : super.getDefaultViewModelProviderFactory();

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Called before super.onCreate so that injected fields are ready for the base activity's
    // setup.
    inject();
    super.onCreate(savedInstanceState);
  }
}
