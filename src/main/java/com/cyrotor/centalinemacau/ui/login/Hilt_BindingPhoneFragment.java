/*
 * Injects dependencies into a view-binding fragment once it is attached. The first attach builds a
 * context wrapper over the host context and calls inject(), which passes the concrete subclass to
 * the fragment injector taken from a lazily created FragmentComponentManager. From then on
 * getContext(), layout inflation and view-model factory lookup all use that component.
 */
package com.cyrotor.centalinemacau.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import com.cyrotor.centalinemacau.ui.base.BindingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import login.BindingPhoneFragment_GeneratedInjector;

public abstract class Hilt_BindingPhoneFragment<VB extends ViewBinding> extends BindingFragment<VB> implements GeneratedComponentManager<Object> {
  /**
   * Null before attachment, so getContext() returns null then. Once set it also serves as the flag
   * that injection has already run.
   */
  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public GeneratedComponentManager<Object> componentManager() {
    return getComponentManager();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: readers skip the lock after the first creation, and the inner check
    // prevents a second manager under contention.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Both onAttach overloads end here, and the null check limits injection to one run.
   * super.getContext() supplies the host context because the overridden getContext() would return
   * the unset field.
   */
  public final void initialize() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  public void inject() {
    ((BindingPhoneFragment_GeneratedInjector) generatedComponent()).injectBindingPhoneFragment(UnsafeCasts.<BindingPhoneFragment>unsafeCast(this));
  }

  @Override
  public Context getContext() {
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    return defaultFactory != null ? defaultFactory : super.getDefaultViewModelProviderFactory();

  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Rejects attaching an already initialized fragment to a different activity with
    // IllegalStateException, because the wrapper would keep referring to the earlier host.
    Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initialize();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initialize();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment receive the wrapped component context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(parentInflater, this));
  }
}
