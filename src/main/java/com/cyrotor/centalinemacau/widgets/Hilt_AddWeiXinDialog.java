/*
 * Injects AddWeiXinDialog on its first attach and routes its context and layout inflater through a
 * Hilt wrapper bound to this instance. Both onAttach overloads call initContext. It builds the
 * wrapper from the base class's context and injects only while contextWrapper is still null, so
 * later attaches neither rewrap nor reinject. The component comes from a FragmentComponentManager
 * created once under componentLock and shared with generatedComponent and the view-model factory
 * lookup.
 */
package com.cyrotor.centalinemacau.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import widgetinjectors.AddWeiXinDialogComponent;

public abstract class Hilt_AddWeiXinDialog<T extends ViewBinding> extends BaseDialogFragment<T> implements GeneratedComponentManager  {
  /**
   * Null until the first attach; once set, it also marks that injection has already happened.
   */
  public ContextWrapper contextWrapper;

  public volatile FragmentComponentManager cachedComponentManager;

  public final Object componentLock = new Object();

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Passes on the first attach, or when the existing wrapper still leads to the same activity;
    // attaching to a different activity fails the check.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
  }

  private void initContext() {
    if (contextWrapper == null) {
      // Uses super.getContext because this class's getContext returns contextWrapper, which is
      // still null here.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectComponent();
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
  }

  @Override
  public Context getContext() {
    // Returns null before the first attach rather than the host context.
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Views inflated here see a context wrapped for this fragment instead of the plain inflater
    // context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void injectComponent() {
    ((AddWeiXinDialogComponent) generatedComponent()).injectAddWeiXinDialog(UnsafeCasts.<AddWeiXinDialog>unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
