/*
 * Connects EstateBookDetailActivity to Dagger Hilt. A lazily built ActivityComponentManager
 * supplies the component, and onCreate injects through it before the base class's onCreate runs.
 * The default ViewModel factory is replaced by the one DefaultViewModelFactories builds around the
 * base factory. The concrete subclass must be EstateBookDetailActivity, because inject casts this
 * to that type.
 */
package com.cyrotor.centalinemacau.ui.estatebook.detail;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.cyrotor.centalinemacau.ui.base.BindingActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import fragments.EstateBookDetailActivity_GeneratedInjector;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_EstateBookDetailActivity<VB extends ViewBinding> extends BindingActivity<VB> implements GeneratedComponentManager {
  /**
   * Volatile so that a thread reading it outside the lock in getComponentManager sees a fully
   * assigned manager; null until first use.
   */
  public volatile ActivityComponentManager componentManager;

  /**
   * Guards creation of componentManager; final so every thread locks the same object.
   */
  public final Object componentLock = new Object();

  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  /**
   * getComponentManager calls this under componentLock, and only while componentManager is still
   * null.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Lazily creates the component manager (double-checked locking).
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection must come before super.onCreate so injected fields are already set when the base
    // class's creation code runs.
    inject();
    super.onCreate(savedInstanceState);
  }

  // Injects dependencies through the generated component before the activity is created.
  public void inject() {
    ((EstateBookDetailActivity_GeneratedInjector) generatedComponent()).injectEstateBookDetailActivity((EstateBookDetailActivity) UnsafeCasts.unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The base factory is passed in as the delegate, so ViewModels the Hilt factory does not
    // handle still come from it.
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    // Falls back to the plain base factory when no factory is returned.
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
