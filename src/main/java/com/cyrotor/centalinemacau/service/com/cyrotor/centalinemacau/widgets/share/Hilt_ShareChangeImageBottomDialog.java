/*
 * Base class for ShareChangeImageBottomDialog, a bottom-sheet dialog fragment that Hilt injects.
 * The first attach goes through ensureContextAndInject, which wraps the host context and injects
 * the fragment. Later attaches find the wrapper already set and skip both steps. getContext and
 * onGetLayoutInflater expose the wrapped context. A lazily created manager supplies the component,
 * and ViewModel factories fall back to the inherited factory.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.widgets.share;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import share.ShareChangeImageBottomDialogInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ShareChangeImageBottomDialog extends BottomSheetDialogFragment implements GeneratedComponentManager {
  /**
   * Set on the first attach and kept afterwards. Being non-null means injection is done.
   */
  public ContextWrapper contextWrapper;
  /**
   * Read outside componentManagerLock in getComponentManager, so it is volatile. This lets other
   * threads see the manager once it is assigned.
   */
  public volatile FragmentComponentManager componentManagerHolder;
  public final Object componentManagerLock = new Object();

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Null until onAttach has run. After that, callers always receive the wrapper instead of the
    // host context.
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
    ((ShareChangeImageBottomDialogInjector) generatedComponent()).injectShareChangeImageBottomDialog((ShareChangeImageBottomDialog) UnsafeCasts.unsafeCast(this));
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
    // super.onAttach comes first so that super.getContext inside ensureContextAndInject returns
    // the host context.
    ensureContextAndInject();
  }

  public final void ensureContextAndInject() {
    if (contextWrapper == null) {
      // This calls super.getContext, not getContext, since the override would return the
      // still-null wrapper.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // inject runs right after the wrapper is set. Any later call sees a non-null wrapper and
      // skips both steps.
      inject();
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Wrapping the inflater's context ties inflated views to this fragment's wrapper instead of
    // the bare activity context.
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
    // Passes when this is the first attach, or when the activity matches the one behind the
    // existing wrapper. A different activity fails the state check, since the wrapper is never
    // replaced.
    Preconditions.checkState(newContext == null || FragmentComponentManager.findActivity(newContext) == activity,
            "onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained.");

    ensureContextAndInject();
  }
}
