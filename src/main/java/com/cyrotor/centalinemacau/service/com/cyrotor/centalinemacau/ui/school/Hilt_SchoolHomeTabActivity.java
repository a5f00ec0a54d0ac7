/*
 * Sets up Hilt dependency injection for SchoolHomeTabActivity, which extends this class. One
 * ActivityComponentManager is created on first use and holds the activity's component. onCreate
 * injects fields through it before the superclass's onCreate runs. The component also provides the
 * default ViewModel factory.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.school;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import school.SchoolHomeTabActivityMembersInjector;

import com.cyrotor.centalinemacau.ui.base.BindingActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SchoolHomeTabActivity<VB extends ViewBinding> extends BindingActivity<VB> implements GeneratedComponentManager {
  /**
   * Null until getComponentManager first runs. Volatile so a reader that skips the lock sees a
   * complete manager.
   */
  public volatile ActivityComponentManager componentManagerInstance;

  /**
   * Serialises only the one-time creation of componentManagerInstance.
   */
  public final Object componentLock = new Object();

  public GeneratedComponentManager componentManager() { return getComponentManager(); }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Invoked at most once per instance, from inside the lock in getComponentManager.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: after creation no lock is taken, and the inner check prevents two
    // racing threads from each creating a manager.
    if (componentManagerInstance == null) {
      synchronized(componentLock) {
        if (componentManagerInstance == null) {
           componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt wraps the superclass factory; a null result falls back to the superclass factory
    // itself.
    ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    return defaultFactory != null ? defaultFactory : super.getDefaultViewModelProviderFactory();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection comes first so injected fields exist before BindingActivity's onCreate code uses
    // them.
    injectMembers();
    super.onCreate(savedInstanceState);
  }

  /**
   * The cast throws ClassCastException unless the component implements
   * SchoolHomeTabActivityMembersInjector.
   */
  public void injectMembers() {
    ((SchoolHomeTabActivityMembersInjector) generatedComponent()).injectMembers((SchoolHomeTabActivity) UnsafeCasts.unsafeCast(this));
  }
}
