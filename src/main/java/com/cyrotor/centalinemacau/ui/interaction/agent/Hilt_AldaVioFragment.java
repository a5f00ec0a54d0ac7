/*
 * Injects AldaVioFragment on its first attach. initContextWrapper wraps the host context with the
 * fragment via FragmentComponentManager, then calls injectAldaVioFragment through the component of
 * a lazily built FragmentComponentManager. getContext and onGetLayoutInflater hand out that
 * wrapper, so context lookups and inflated views pass through it. The Activity form of onAttach
 * rejects reattachment to a different activity.
 */
package com.cyrotor.centalinemacau.ui.interaction.agent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cyrotor.centalinemacau.ui.base.BindingFragment;

import aldavio.inject.AldaVioFragmentMembersInjector;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AldaVioFragment<VB extends ViewBinding> extends BindingFragment<VB> implements GeneratedComponentManager<Object> {
  /**
   * Null before the first attach, then set once and never cleared, so a non-null value also means
   * injection has already happened.
   */
  public ContextWrapper contextWrapper;

  public volatile FragmentComponentManager cachedComponentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public Context getContext() {
    // Returns the wrapper rather than the host context, and null until the first attach.
    return contextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;

    // Passes when no wrapper exists yet or the existing wrapper belongs to this same activity; a
    // wrapper from another activity makes checkState throw with this message.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initContextWrapper();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // This overload has no activity check, and initContextWrapper leaves an existing wrapper in
    // place.
    initContextWrapper();
  }

  public final void initContextWrapper() {
    if (this.contextWrapper == null) {
      // Built from super.getContext() because this class's getContext would return the still-null
      // wrapper.
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);

      // Sits inside the null check, so repeated or overlapping onAttach calls inject only once per
      // fragment instance.
      injectMembers();
    }
  }

  public GeneratedComponentManager<Object> componentManager() {
    return getComponentManager();
  }

  /**
   * Creates the manager that holds this fragment's generated component.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects this fragment's dependencies through the generated component.
   */
  public void injectMembers() {
    ((AldaVioFragmentMembersInjector) generatedComponent()).injectAldaVioFragment((AldaVioFragment) UnsafeCasts.unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater with this fragment so the views it inflates get the fragment's context
    // wrapper.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
