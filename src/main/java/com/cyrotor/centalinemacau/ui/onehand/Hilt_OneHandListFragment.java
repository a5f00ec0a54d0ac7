/*
 * Adds Hilt injection to a fragment base class and ties it to attach rather than create. Both
 * onAttach overloads end in injectIfNecessary. On its first call, injectIfNecessary wraps the host
 * context, stores the wrapper in componentContext and runs inject, which casts the
 * generatedComponent object to OneHandListComponent and passes this fragment as a
 * OneHandListFragment. getContext and onGetLayoutInflater hand out wrapped contexts, and the
 * component comes from one FragmentComponentManager per instance, built lazily under a lock.
 */
package com.cyrotor.centalinemacau.ui.onehand;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cyrotor.centalinemacau.ui.base.BindingFragment;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.article.OneHandListComponent;

public abstract class Hilt_OneHandListFragment<VB extends ViewBinding> extends BindingFragment<VB> implements GeneratedComponentManagerHolder {

  /**
   * Null before the first attach; once set, it also marks that inject has already run.
   */
  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // Returns the wrapper rather than the host context, so this stays null until injectIfNecessary
    // first runs.
    return componentContext;
  }

  // Uses Hilt's factory when one is available, otherwise the default one.
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  // Wraps the host context and injects only on the first attach.
  public final void injectIfNecessary() {
    if (componentContext == null) {
      // super.getContext is used because this class's getContext returns componentContext, which
      // is still null at this point.
      this.componentContext =
            FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNecessary();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // If a wrapper already exists, the new host must be the same activity it wraps; a fragment
    // reattached to a different activity fails this check.
    Preconditions.checkState(wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context as well, so views inflated with it get a context tied to this
    // fragment's component.
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(result, this));
  }

  /**
   * Injects this fragment's dependencies through its generated component.
   */
  public void inject() {
    ((OneHandListComponent) generatedComponent()).injectOneHandListFragment(UnsafeCasts.<OneHandListFragment>unsafeCast(this));
  }

  @Override
  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // The outer test avoids the lock after creation; the inner test keeps two racing threads from
    // creating two managers.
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
