/*
 * Hilt injection base for a view-binding fragment that injects the MenuTypeMoreMultiSelectFragment
 * subclass. On the first onAttach it wraps the host context and then runs injection through a
 * lazily created fragment component; later attaches to the same activity do neither. The wrapper
 * also backs getContext, and inflation and ViewModel creation are routed through Hilt.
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
import filter.MenuTypeMoreMultiSelectComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
public abstract class Hilt_MenuTypeMoreMultiSelectFragment<VB extends ViewBinding> extends BindingFragment<VB> implements GeneratedComponentManager {

    /**
     * Stays null until onAttach has run, and only ensureContextWrapper sets it; getContext hands
     * out this field directly.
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
        // The null check ties injection to wrapper creation, so members are injected exactly once
        // per instance.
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
        ViewModelProvider.Factory fromHilt = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        return fromHilt != null ? fromHilt : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach comes first so super.getContext returns the host context to be wrapped.
        super.onAttach(context);
        ensureContextWrapper();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A reattach must target the same activity the existing wrapper was built on; otherwise
        // this fails. On a first attach the wrapper is null and the check passes.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The base inflater is wrapped so that inflated views see this fragment's wrapped context.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    public final FragmentComponentManager lazyComponentManager() {
        // Example: a first call finds null, takes the lock, rechecks and creates the manager.
        // Every later call returns at the unlocked check, and volatile makes the assigned
        // reference visible to other threads.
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
        ((MenuTypeMoreMultiSelectComponent) generatedComponent()).inject(
                (MenuTypeMoreMultiSelectFragment) UnsafeCasts.unsafeCast(this));
    }
}
