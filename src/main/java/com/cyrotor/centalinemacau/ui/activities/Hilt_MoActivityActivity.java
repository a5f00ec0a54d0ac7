/*
 * Base class for MoActivityActivity that connects it to Hilt. onCreate injects the activity before
 * handing off to BindingActivity. Injection fetches the component, cast to
 * MoActivityActivityInjector, from a manager built once per instance. ViewModel factories come
 * from Hilt when available; otherwise the inherited factory is used.
 */
package com.cyrotor.centalinemacau.ui.activities;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.cyrotor.centalinemacau.ui.base.BindingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import moactivity.MoActivityActivityInjector;

public abstract class Hilt_MoActivityActivity<VB extends ViewBinding> extends BindingActivity<VB> implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManagerHolder;

  /**
   * The lock object that serialises creation of componentManagerHolder. It is final so that every
   * thread synchronises on the same monitor.
   */
  public final Object componentManagerLock = new Object();

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    // Goes through getComponentManager, so calling this before the manager exists creates it
    // first.
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // A null factory from DefaultViewModelFactories means the platform default is used.
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());

    return factory == null
            ? super.getDefaultViewModelProviderFactory()
            : factory;
  }

  @Override
  public void onCreate(Bundle bundle) {
    // Because inject precedes super.onCreate, members are assigned before the BindingActivity
    // setup runs.
    this.inject();
    super.onCreate(bundle);
  }

  /**
   * Creates the manager that holds this activity's generated component.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects this activity's dependencies through the generated component.
   */
  public void inject() {
    ((MoActivityActivityInjector) generatedComponent()).injectMoActivityActivity((MoActivityActivity) UnsafeCasts.unsafeCast(this));
  }

  // Lazily creates the component manager with double-checked locking.
  public final ActivityComponentManager getComponentManager() {
    if (componentManagerHolder == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock so that a thread which waited here does not build a second
        // manager.
        if (componentManagerHolder == null) {
          componentManagerHolder = createComponentManager();
        }
      }
    }
    return componentManagerHolder;
  }
}
