/*
 * Base class for ProprietarySchoolActivity that connects it to Hilt. onCreate calls inject before
 * any other setup. inject casts the component to ProprietarySchoolActivityInjector, so the
 * component must implement that type. The component lives in a manager that is created lazily and
 * cached for the life of the instance. ViewModel factories fall back to the inherited factory when
 * Hilt supplies none.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.school.old;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.cyrotor.centalinemacau.ui.base.BindingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import school.ProprietarySchoolActivityInjector;

public abstract class Hilt_ProprietarySchoolActivity<VB extends ViewBinding> extends BindingActivity<VB> implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManagerHolder;

  /**
   * A dedicated monitor for the lazy creation in getComponentManager. It is final so that every
   * thread locks on the same object.
   */
  public final Object componentManagerLock = new Object();

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    // Delegates to the cached manager, which is created first if no earlier call has done so.
    // inject reaches this path during onCreate.
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());

    return factory == null
            ? super.getDefaultViewModelProviderFactory()
            : factory;
  }

  @Override
  public void onCreate(Bundle bundle) {
    // Placing inject before super.onCreate means members are set before BindingActivity's own
    // onCreate runs.
    this.inject();
    super.onCreate(bundle);
  }

  /**
   * Creates the manager that holds this activity's generated component.
   */
  public ActivityComponentManager createComponentManager() {
    // In this class its only caller is getComponentManager, under the lock, so it runs at most
    // once per instance.
    return new ActivityComponentManager(this);
  }

  /**
   * Injects this activity's dependencies through the generated component.
   */
  public void inject() {
    ((ProprietarySchoolActivityInjector) generatedComponent()).injectProprietarySchoolActivity((ProprietarySchoolActivity) UnsafeCasts.unsafeCast(this));
  }

  // Lazily creates the component manager with double-checked locking.
  public final ActivityComponentManager getComponentManager() {
    if (componentManagerHolder == null) {
      synchronized (componentManagerLock) {
        if (componentManagerHolder == null) {
          componentManagerHolder = createComponentManager();
        }
      }
    }
    return componentManagerHolder;
  }
}
