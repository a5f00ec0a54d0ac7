/*
 * Injects an activity's dependencies through Dagger Hilt. onCreate gets the component from a
 * single, lazily created ActivityComponentManager and injects the subclass's fields before
 * superclass creation continues. The same library supplies the default ViewModel factory.
 */
package com.cyrotor.centalinemacau.ui.building.detail.image;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cyrotor.centalinemacau.ui.base.BindingActivity;

import imagebrowser.ImageBrowserActivity_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ImageBrowserActivity<VB extends ViewBinding> extends BindingActivity<VB> implements GeneratedComponentManager<Object> {
  /**
   * Stays null until getActivityComponentManager first runs; volatile so readers outside the lock
   * see the finished object.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public GeneratedComponentManager<Object> componentManager() {
    return getActivityComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return getActivityComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Uses the library's factory when it returns one, otherwise the superclass's default.
    ViewModelProvider.Factory activityViewModelFactory = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    return activityViewModelFactory != null ? activityViewModelFactory : super.getDefaultViewModelProviderFactory();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Order matters: fields are injected before super.onCreate, so the superclass's onCreate
    // already finds them set.
    inject();
    super.onCreate(savedInstanceState);
  }

  public void inject() {
    // Throws ClassCastException when the component lacks this injector interface.
    ImageBrowserActivity_GeneratedInjector generatedInjector = (ImageBrowserActivity_GeneratedInjector) generatedComponent();
    ImageBrowserActivity imageBrowserActivity = UnsafeCasts.unsafeCast(this);
    generatedInjector.injectImageBrowserActivity(imageBrowserActivity);
  }

  public final ActivityComponentManager getActivityComponentManager() {
    // Outer check is lock-free for the common case; the inner check under the lock guarantees only
    // the first caller creates the manager.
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
