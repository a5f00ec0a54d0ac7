/*
 * Hilt injection base for a view-binding fragment: attaching wraps the host context once, and on
 * that first attach it injects the MenuTypeMoreFragment subclass through the fragment component.
 * The component manager is built lazily and then reused, while getContext, layout inflation and
 * the ViewModel factory all go through Hilt.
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
import filter.MenuTypeMoreComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
public abstract class Hilt_MenuTypeMoreFragment<VB extends ViewBinding> extends BindingFragment<VB> implements GeneratedComponentManager {

    /**
     * Set by the first onAttach and assigned nowhere else; getContext returns it, so before
     * attachment getContext yields null.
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
        // Wrapping and injection happen together and only once; repeated onAttach calls skip both
        // because the field is already set.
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
        // The base attach runs first so that super.getContext has a host context to wrap.
        super.onAttach(context);
        ensureContextWrapper();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // If a wrapper exists, its activity must equal the one being attached, and a different
        // activity fails the check. With no wrapper yet, the check passes.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated by this fragment get a context wrapped for this fragment, built from the
        // inflater the base class supplies.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    public final FragmentComponentManager lazyComponentManager() {
        // The unlocked read lets later calls skip synchronization; the recheck under the lock
        // prevents a second manager when two threads race on the first call.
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
        ((MenuTypeMoreComponent) generatedComponent()).inject(
                (MenuTypeMoreFragment) UnsafeCasts.unsafeCast(this));
    }
}
