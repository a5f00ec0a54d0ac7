/*
 * Base class for PosterAdDialogFragment that wires the dialog fragment into Hilt. On attach,
 * ensureContextAndInject wraps the host context and injects the fragment once. getContext then
 * hands out that wrapper, and onGetLayoutInflater wraps inflaters the same way. The component
 * comes from a manager created once per instance under a lock. ViewModel factories go through
 * Hilt, with the inherited factory as the fallback.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import posterad.PosterAdDialogFragmentInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PosterAdDialogFragment extends DialogFragment implements GeneratedComponentManager {
  /**
   * Null until the first attach and never cleared afterwards. It also serves as the marker that
   * injection has already happened.
   */
  public ContextWrapper contextWrapper;
  public volatile FragmentComponentManager componentManagerHolder;
  public final Object componentManagerLock = new Object();

  private void ensureContextAndInject() {
    // The null check makes repeat calls no-ops, so the fragment is injected only once even when
    // both onAttach overloads reach here.
    if (contextWrapper == null) {
      // super.getContext is used because this class's getContext returns contextWrapper, which is
      // still null at this point.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns the wrapper rather than the host context, and null before the first attach.
    return contextWrapper;
  }

  /**
   * Creates the manager that holds this fragment's generated component.
   * @return The component manager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects this fragment's dependencies through the generated component.
   */
  public void inject() {
    ((PosterAdDialogFragmentInjector) generatedComponent()).injectPosterAdDialogFragment((PosterAdDialogFragment) UnsafeCasts.unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());

    return factory == null
            ? super.getDefaultViewModelProviderFactory()
            : factory;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Runs after super.onAttach so that the host context is already available when the wrapper is
    // built.
    ensureContextAndInject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // The inflater's context is wrapped for this fragment, so views inflated through it resolve
    // against the fragment's wrapper.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Lazily creates the component manager with double-checked locking.
  public final FragmentComponentManager getComponentManager() {
    if (componentManagerHolder == null) {
      synchronized (componentManagerLock) {
        if (componentManagerHolder == null) {
          componentManagerHolder = createComponentManager();
        }
      }
    }
    return componentManagerHolder;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper newContext = contextWrapper;
    // If a wrapper exists from an earlier attach, the new activity must be the one it wraps.
    // Because contextWrapper is never reset, reattaching to a different activity fails this check.
    Preconditions.checkState(newContext == null || FragmentComponentManager.findActivity(newContext) == activity,
            "onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained.");

    ensureContextAndInject();
  }
}
