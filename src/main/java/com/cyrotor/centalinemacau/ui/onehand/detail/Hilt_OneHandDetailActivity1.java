/*
 * Adds Hilt injection to an activity base class. onCreate runs inject before the superclass
 * onCreate, and inject casts the generatedComponent object to OneHandDetailActivity1Injector and
 * hands it this activity as a OneHandDetailActivity1. generatedComponent and componentManager both
 * route through getComponentManager, which creates one ActivityComponentManager per instance on
 * first use, so every caller shares it.
 */
package com.cyrotor.centalinemacau.ui.onehand.detail;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.cyrotor.centalinemacau.ui.base.BindingActivity;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.onehand.cell.OneHandDetailActivity1Injector;
public abstract class Hilt_OneHandDetailActivity1<VB extends ViewBinding> extends BindingActivity<VB> implements GeneratedComponentManagerHolder {

  /**
   * Null until first use; volatile so a thread reading it without the lock sees a fully built
   * manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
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

  // Uses Hilt's factory when one is available, otherwise the default one.
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injecting first means the injected fields are already set when the superclass onCreate runs.
    inject();
    super.onCreate(savedInstanceState);
  }

  /**
   * Injects this activity's dependencies through its generated component.
   */
  public void inject() {
    ((OneHandDetailActivity1Injector) generatedComponent()).injectOneHandDetailActivity1(UnsafeCasts.<OneHandDetailActivity1>unsafeCast(this));
  }

  public final ActivityComponentManager getComponentManager() {
    // The unlocked check avoids locking once the manager exists; the second check inside the lock
    // keeps two threads that both saw null from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
