/*
 * Hilt injection base for a view-binding fragment: the first onAttach builds a context wrapper
 * around the host and injects the MenuTypeMultiSelectFragment subclass via the fragment component.
 * A single component manager, created on first demand under a lock, serves injection and
 * generatedComponent; getContext returns the wrapper, and ViewModels use a Hilt-aware factory.
 */
package com.cyrotor.centalinemacau.ui.generic.filter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cyrotor.centalinemacau.ui.base.BindingFragment;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import filter.MenuTypeMultiSelectComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
public abstract class Hilt_MenuTypeMultiSelectFragment<VB extends ViewBinding> extends BindingFragment<VB> implements GeneratedComponentManager {

    /**
     * Null before attachment, so getContext also returns null then; only ensureContextWrapper
     * assigns it.
     */
    public ContextWrapper contextWrapper;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    public final void ensureContextWrapper() {
        // The first call wraps and injects; any later call sees the field set and returns at once.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectFragment();
        }
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // If Hilt returns no factory, the fragment keeps the default one from the base class.
        ViewModelProvider.Factory fromHilt = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        return fromHilt != null ? fromHilt : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // An existing wrapper bound to another activity means the fragment was reattached
        // elsewhere, and the check fails. A null wrapper or the same activity passes.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wrapping the base inflater gives views inflated here this fragment's wrapped context.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    public final FragmentComponentManager lazyComponentManager() {
        // Double-checked locking: the outer check avoids the lock after setup, and the inner one
        // stops two racing first callers from each building a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void injectFragment() {
        ((MenuTypeMultiSelectComponent) generatedComponent()).inject(
                (MenuTypeMultiSelectFragment) UnsafeCasts.unsafeCast(this));
    }
}
