/*
 * Base class for SchoolHomeActivity that hooks it into Hilt. onCreate injects the activity before
 * delegating to BindingActivity. Injection fetches the component from a manager that
 * getComponentManager builds once and caches. The same manager also answers generatedComponent.
 * getDefaultViewModelProviderFactory prefers a Hilt-provided factory and otherwise returns the
 * inherited one.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.school.old;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.cyrotor.centalinemacau.ui.base.BindingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.viewbinding.ViewBinding;
import school.SchoolHomeActivityInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
/**
 * Base for SchoolHomeActivity; its component must implement SchoolHomeActivityInjector, the type inject() casts
 * to.
 */
public abstract class Hilt_SchoolHomeActivity<VB extends ViewBinding> extends BindingActivity<VB> implements GeneratedComponentManager {
  /**
   * Null until the first getComponentManager call. It is volatile so that the double-checked read
   * outside the lock is safe to publish across threads.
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
    // super.getDefaultViewModelProviderFactory is called here and again on the null branch. Either
    // way, the inherited factory is what Hilt wraps or what is returned in its place.
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());

    return factory == null
            ? super.getDefaultViewModelProviderFactory()
            : factory;
  }

  @Override
  public void onCreate(Bundle bundle) {
    // The order matters: super.onCreate runs only after the injected members have been assigned.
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
    ((SchoolHomeActivityInjector) generatedComponent()).injectSchoolHomeActivity((SchoolHomeActivity) UnsafeCasts.unsafeCast(this));
  }

  // Lazily creates the component manager with double-checked locking.
  public final ActivityComponentManager getComponentManager() {
    if (componentManagerHolder == null) {
      synchronized (componentManagerLock) {
        // Re-checking after acquiring the lock keeps a thread that waited on the lock from
        // replacing a manager another thread just created.
        if (componentManagerHolder == null) {
          componentManagerHolder = createComponentManager();
        }
      }
    }
    return componentManagerHolder;
  }
}
