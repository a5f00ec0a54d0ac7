/*
 * Attaches Dagger Hilt injection to a fragment. On the first onAttach it wraps the host context
 * and injects the subclass from a FragmentComponentManager, which is created lazily. Repeat
 * attaches do nothing unless the activity differs, which throws. getContext and the layout
 * inflater expose contexts wrapped for this fragment. The default ViewModel factory comes through
 * the library too.
 */
package com.cyrotor.centalinemacau.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cyrotor.centalinemacau.ui.base.BindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.chat2.ChatFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ChatFragment<VB extends ViewBinding> extends BindingFragment<VB> implements GeneratedComponentManager<Object> {
  /**
   * Stays null until attachment, and getContext returns it as is, so getContext yields null before
   * onAttach.
   */
  public ContextWrapper baseContextWrapper;

  /**
   * Built once on demand under componentManagerLock; volatile so unlocked readers see the
   * completed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final void initContext() {
    // Guarded by the null check, so injection runs at most once per instance even though both
    // onAttach overloads call this method.
    if (baseContextWrapper == null) {
      // Calls super.getContext because this class's getContext would still return the unset field.
      baseContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  public GeneratedComponentManager<Object> componentManager() {
    return getFragmentComponentManager();
  }

  public void inject() {
    ChatFragmentInjector generatedInjector = (ChatFragmentInjector) generatedComponent();
    ChatFragment chatFragment = UnsafeCasts.unsafeCast(this);
    // The component must implement this injector interface, or the cast just above throws
    // ClassCastException.
    generatedInjector.inject(chatFragment);
  }

  @Override
  public final Object generatedComponent() {
    return getFragmentComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    return baseContextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Falls back to the superclass's factory when the library returns null.
    ViewModelProvider.Factory activityViewModelFactory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    return activityViewModelFactory != null ? activityViewModelFactory : super.getDefaultViewModelProviderFactory();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The inflater is built over a context wrapped for this fragment, so views inflated through it
    // use the wrapper rather than the bare host context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  public final FragmentComponentManager getFragmentComponentManager() {
    // Double-checked locking: the inner check under the lock keeps a single manager when threads
    // race.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
    ContextWrapper wrappedActivity = baseContextWrapper;
    // If a wrapper already exists, its activity must be the one now passed in; otherwise
    // checkState throws IllegalStateException.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
  }
}
