/*
 * Hooks WebActivity into Hilt: onCreate injects it, then defers to BindingActivity. The component
 * comes from an ActivityComponentManager that getComponentManager builds once with double-checked
 * locking. The view-model factory lookup prefers Hilt's factory over the superclass default.
 */
package com.cyrotor.centalinemacau.ui.web;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.cyrotor.centalinemacau.ui.base.BindingActivity;

import webinjectors.WebActivityComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WebActivity<VB extends ViewBinding> extends BindingActivity<VB> implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager cachedComponentManager;

  public final Object componentLock = new Object();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Order matters: injection runs first, so BindingActivity's onCreate runs with the injected
    // fields already populated.
    injectComponent();
    super.onCreate(savedInstanceState);
  }

  public GeneratedComponentManager<Object> componentManager() {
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
    // The fast path reads the volatile field without locking; only the first callers contend for
    // componentLock.
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * Casts this to WebActivity without a check; the component's inject method needs that type.
   */
  public void injectComponent() {
    ((WebActivityComponent) generatedComponent()).injectWebActivity(UnsafeCasts.<WebActivity>unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    // A null result from DefaultViewModelFactories falls back to the superclass factory.
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
