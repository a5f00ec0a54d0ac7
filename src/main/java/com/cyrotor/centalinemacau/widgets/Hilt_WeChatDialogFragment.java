/*
 * Injects WeChatDialogFragment when it first attaches and hands out a Hilt-wrapped context from
 * getContext and the layout inflater. The private initContext, called from both onAttach
 * overloads, builds the wrapper from super.getContext and injects only if contextWrapper is null.
 * Wrapping and injection therefore happen once per instance. A FragmentComponentManager created on
 * first use under componentLock supplies the component to injectComponent and generatedComponent.
 */
package com.cyrotor.centalinemacau.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import widgetinjectors.WeChatDialogFragmentComponent;

public abstract class Hilt_WeChatDialogFragment extends DialogFragment implements GeneratedComponentManager  {
  /**
   * Null until the first attach; getContext returns it unchanged.
   */
  public ContextWrapper contextWrapper;

  public volatile FragmentComponentManager cachedComponentManager;

  public final Object componentLock = new Object();

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Allows repeat attaches only to the activity the existing wrapper resolves to; any other
    // activity fails the state check.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
  }

  private void initContext() {
    if (contextWrapper == null) {
      // Calls super.getContext because the override would return this field, which is still null.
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
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps the superclass inflater's context for this fragment.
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
          // The inner check stops racing threads from each storing a manager.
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
    ((WeChatDialogFragmentComponent) generatedComponent()).injectWeChatDialogFragment(UnsafeCasts.<WeChatDialogFragment>unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory is preferred; the superclass one covers a null result.
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
