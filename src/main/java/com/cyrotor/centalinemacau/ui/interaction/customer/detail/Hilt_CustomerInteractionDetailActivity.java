/*
 * Injects CustomerInteractionDetailActivity before its superclass creation logic runs. onCreate
 * obtains the component of a lazily built ActivityComponentManager, casts it to
 * CustomerInteractionDetailActivityMembersInjector and injects this instance. generatedComponent
 * and componentManager return from that one cached manager. ViewModels get the factory produced by
 * DefaultViewModelFactories around the superclass default.
 */
package com.cyrotor.centalinemacau.ui.interaction.customer.detail;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.cyrotor.centalinemacau.ui.base.BindingActivity;

import buyhouse.CustomerInteractionDetailActivityMembersInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_CustomerInteractionDetailActivity<VB extends ViewBinding> extends BindingActivity<VB> implements GeneratedComponentManager<Object> {
  /**
   * Null until the first getComponentManager call and fixed afterwards; volatile so threads
   * reading it without the lock see it fully built.
   */
  public volatile ActivityComponentManager cachedComponentManager;

  /**
   * Dedicated lock object guarding only the lazy creation of the manager.
   */
  public final Object componentManagerLock = new Object();

  public GeneratedComponentManager<Object> componentManager() {
    return getComponentManager();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Inject dependencies before calling super.onCreate(...)
    injectMembers();
    // Runs after injectMembers, so superclass onCreate code can rely on the injected fields.
    super.onCreate(savedInstanceState);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    // If DefaultViewModelFactories yields null, the superclass default factory is returned.
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  /**
   * Creates the manager that holds this activity's generated component.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: once the manager exists, this test returns it without locking.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        // Inside the lock, this second test stops a waiting thread from creating another manager.
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * Injects this activity's dependencies through the generated component.
   */
  public void injectMembers() {
    ((CustomerInteractionDetailActivityMembersInjector) generatedComponent()).injectMembers((CustomerInteractionDetailActivity) UnsafeCasts.unsafeCast(this));
  }
}
