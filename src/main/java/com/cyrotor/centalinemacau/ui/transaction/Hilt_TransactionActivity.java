/*
 * Gives TransactionActivity its field injection and a Hilt-aware view-model factory through an
 * abstract base that sits between it and BindingActivity. onCreate calls injectComponent, which
 * gets the component from a lazily built ActivityComponentManager and passes this activity to it.
 * The same cached manager also backs generatedComponent and componentManager.
 */
package com.cyrotor.centalinemacau.ui.transaction;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.cyrotor.centalinemacau.ui.base.BindingActivity;

import transactioninjectors.TransactionActivityComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
public abstract class Hilt_TransactionActivity<VB extends ViewBinding> extends BindingActivity<VB> implements GeneratedComponentManager  {
  /**
   * Volatile so a thread that skips the lock still sees a fully built manager once another thread
   * has stored it.
   */
  public volatile ActivityComponentManager cachedComponentManager;

  public final Object componentLock = new Object();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injecting before super.onCreate means injected fields are already set when BindingActivity's
    // onCreate and later callbacks run.
    injectComponent();
    super.onCreate(savedInstanceState);
  }

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager getComponentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        // The second check stops two threads that both saw null outside the lock from each
        // building a manager.
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  public void injectComponent() {
    ((TransactionActivityComponent) generatedComponent()).injectTransactionActivity(UnsafeCasts.<TransactionActivity>unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the superclass default; the superclass one is returned only if this
    // call gives null.
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
