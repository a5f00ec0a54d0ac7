/*
 * Connects the fragment to Dagger Hilt. On the first onAttach, injectIfNeeded wraps the host
 * context through FragmentComponentManager and then injects through the component, which a lazily
 * built FragmentComponentManager supplies. Later attaches skip both steps. getContext and the
 * layout inflater expose the wrapped context, and the default ViewModel factory comes from
 * DefaultViewModelFactories around the base factory.
 */
package com.cyrotor.centalinemacau.ui.estatebook;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cyrotor.centalinemacau.ui.base.BindingFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import estate.EstateBookListFragment_GeneratedInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_EstateBookListFragment<VB extends ViewBinding> extends BindingFragment<VB> implements GeneratedComponentManager {
  /**
   * Volatile so that a thread reading it outside the lock in getComponentManager sees a fully
   * assigned manager; null until first use.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Null before the first attach and set once by injectIfNeeded; once it is non-null, the fragment
   * counts as injected.
   */
  public ContextWrapper contextWrapper;

  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  /**
   * getComponentManager calls this under componentLock, and only while componentManager is still
   * null.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Lazily creates the component manager (double-checked locking).
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // A repeat attach must land on the same activity as the first, since the wrapper and injected
    // fields belong to it; a different activity makes checkState throw IllegalStateException.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both onAttach overloads lead here, and the null check in injectIfNeeded keeps injection to a
    // single run even if both fire.
    injectIfNeeded();
  }

  @Override
  public Context getContext() {
    // Returns the wrapper rather than the host context, so before the first attach this is null.
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapped for this fragment instead of the bare host inflater's
    // context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Wraps the host context and injects only on the first attach.
  public final void injectIfNeeded() {
    if (contextWrapper == null) {
      // Uses super.getContext() because this class's getContext would return the still-null
      // wrapper.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  /**
   * Casts this to EstateBookListFragment, so a subclass of any other type fails here with
   * ClassCastException.
   */
  public void inject() {
    ((EstateBookListFragment_GeneratedInjector) generatedComponent()).injectEstateBookListFragment((EstateBookListFragment) UnsafeCasts.unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The base factory is passed in as the delegate, so ViewModels the Hilt factory does not
    // handle still come from it.
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    // Falls back to the plain base factory when no factory is returned.
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
