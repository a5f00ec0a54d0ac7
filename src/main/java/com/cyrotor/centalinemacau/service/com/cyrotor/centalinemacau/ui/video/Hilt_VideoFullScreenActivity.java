/*
 * Base class for VideoFullScreenActivity that injects it with Hilt. onCreate calls inject before
 * the BindingActivity setup. inject pulls the component, cast to VideoFullScreenActivityInjector,
 * from a manager created on first use and kept for the instance.
 * getDefaultViewModelProviderFactory gives Hilt the inherited factory to build on and returns it
 * unchanged when Hilt has none.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.video;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.cyrotor.centalinemacau.ui.base.BindingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import video.VideoFullScreenActivityInjector;

public abstract class Hilt_VideoFullScreenActivity<VB extends ViewBinding> extends BindingActivity<VB> implements GeneratedComponentManager {
  /**
   * Holds the single manager for this activity once created. It is volatile because
   * getComponentManager reads it without holding the lock.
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
    // A null factory from DefaultViewModelFactories means the platform default is used instead.
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());

    return factory == null
            ? super.getDefaultViewModelProviderFactory()
            : factory;
  }

  @Override
  public void onCreate(Bundle bundle) {
    // inject is the first thing in onCreate, so the first generatedComponent call creates the
    // manager here. Members are then ready before super.onCreate.
    this.inject();
    super.onCreate(bundle);
  }

  /**
   * Creates the manager that holds this activity's generated component.
   *
   * @return the component manager
   */
  public ActivityComponentManager createComponentManager() {
    // The manager is built around this activity instance. getComponentManager caches the result,
    // so later calls reuse it.
    return new ActivityComponentManager(this);
  }

  /**
   * Injects this activity's dependencies through the generated component.
   */
  public void inject() {

    ((VideoFullScreenActivityInjector) generatedComponent()).injectVideoFullScreenActivity((VideoFullScreenActivity) UnsafeCasts.unsafeCast(this));
  }

  // Lazily creates the component manager with double-checked locking.
  public final ActivityComponentManager getComponentManager() {
    if (componentManagerHolder == null) {
      synchronized (componentManagerLock) {
        // Only the thread that still finds null while holding the lock creates the manager. This
        // gives at most one creation per activity.
        if (componentManagerHolder == null) {
          componentManagerHolder = createComponentManager();
        }
      }
    }
    return componentManagerHolder;
  }
}
