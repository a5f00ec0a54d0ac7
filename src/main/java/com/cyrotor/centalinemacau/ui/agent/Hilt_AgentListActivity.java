/*
 * Base class for AgentListActivity that hooks it into Hilt. The first step of onCreate injects the
 * activity, before the BindingActivity setup. The component is obtained from a manager created
 * lazily, once per instance, with double-checked locking. ViewModel factories prefer Hilt's and
 * otherwise use the inherited one.
 */
package com.cyrotor.centalinemacau.ui.agent;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.cyrotor.centalinemacau.ui.base.BindingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import agent.AgentListActivityInjector;

public abstract class Hilt_AgentListActivity<VB extends ViewBinding> extends BindingActivity<VB> implements GeneratedComponentManager {
  /**
   * Stays null until getComponentManager first runs, then keeps the same manager. It is volatile
   * for the unlocked read there.
   */
  public volatile ActivityComponentManager componentManagerHolder;

  public final Object componentManagerLock = new Object();

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The inherited factory is given to Hilt as its base. A null result makes the method return
    // that inherited factory instead.
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());

    return factory == null
            ? super.getDefaultViewModelProviderFactory()
            : factory;
  }

  @Override
  public void onCreate(Bundle bundle) {
    // Running inject before super.onCreate means the base setup sees members that are already
    // injected.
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
    ((AgentListActivityInjector) generatedComponent()).injectAgentListActivity((AgentListActivity) UnsafeCasts.unsafeCast(this));
  }

  // Lazily creates the component manager with double-checked locking.
  public final ActivityComponentManager getComponentManager() {
    if (componentManagerHolder == null) {
      synchronized (componentManagerLock) {
        // The inner check ensures that a thread which lost the race reuses the manager the winner
        // stored.
        if (componentManagerHolder == null) {
          componentManagerHolder = createComponentManager();
        }
      }
    }
    return componentManagerHolder;
  }
}
