/*
 * Sets up Hilt dependency injection for SchoolTabFragment, which extends this class. On the first
 * attach, the fragment wraps the host context and injects its fields once. getContext then returns
 * that wrapper, and layout inflaters are rebuilt on a wrapped context, so code using them goes
 * through this fragment's component. A re-attach to a different activity fails a state check, so
 * instances must not be retained across hosts. The component is created lazily under a lock and
 * also provides the default ViewModel factory.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.school;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import school.SchoolTabFragmentMembersInjector;

import com.cyrotor.centalinemacau.ui.base.BindingFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SchoolTabFragment<VB extends ViewBinding> extends BindingFragment<VB> implements GeneratedComponentManager {
  /**
   * Null until getComponentManager first runs. Volatile so an unlocked read sees a fully built
   * manager.
   */
  public volatile FragmentComponentManager componentManagerInstance;

  /**
   * Used only to serialise creation of componentManagerInstance.
   */
  public final Object componentLock = new Object();

  // Wrapped host context, created on the first attach.
  public ContextWrapper baseContext;

  /**
   * Called at most once per fragment instance, from inside the lock in getComponentManager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: once the manager exists no lock is taken, and the inner check stops
    // racing threads from each creating one.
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
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = baseContext;
    // The check passes on the first attach, when baseContext is null, or when re-attaching to the
    // same activity. Any other activity fails with the given message.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
  }

  public final void initContext() {
    // A null baseContext marks the first attach, so wrapping and injection each happen only once.
    if (baseContext == null) {
      // super.getContext supplies the raw host context, because the getContext override here would
      // return the still-null baseContext.
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Runs after baseContext is assigned, so getContext already returns the wrapper while
      // injection runs.
      injectMembers();
    }
  }

  public GeneratedComponentManager componentManager() { return getComponentManager(); }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Null before the first attach; nothing in this class resets it later.
    return baseContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt wraps the fragment's own factory; a null result falls back to the superclass factory.
    ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    return defaultFactory != null ? defaultFactory : super.getDefaultViewModelProviderFactory();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // If super.onAttach(context) already reached onAttach(Activity), baseContext is set and this
    // call does nothing.
    initContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a context wrapped around this fragment instead of
    // the bare host context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(defaultInflater, this));
  }

  /**
   * The cast throws ClassCastException unless the component implements
   * SchoolTabFragmentMembersInjector.
   */
  public void injectMembers() {
    ((SchoolTabFragmentMembersInjector) generatedComponent()).injectMembers((SchoolTabFragment) UnsafeCasts.unsafeCast(this));
  }
}
