/*
 * Hilt injection base for a view-binding fragment that injects the
 * MenuTypeMultiSelectSimpleFragment subclass. Attachment wraps the host context once and, in the
 * same step, runs injection through a fragment component obtained from a lazily made manager.
 * getContext returns that wrapper; inflation and the ViewModel factory are also routed through
 * Hilt.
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
import filter.MenuTypeMultiSelectSimpleComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
public abstract class Hilt_MenuTypeMultiSelectSimpleFragment<VB extends ViewBinding> extends BindingFragment<VB> implements GeneratedComponentManager {

    /**
     * Assigned only in ensureContextWrapper, on the first onAttach; until then getContext returns
     * null.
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
        // Because injection sits inside this null check, it runs once per instance even if
        // onAttach is called again.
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
        // The base onAttach must run first so super.getContext has the host context that gets
        // wrapped.
        super.onAttach(context);
        ensureContextWrapper();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // When a wrapper already exists, its activity must be the one passed here; a reattach to a
        // different activity fails the check, and a first attach always passes.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater from the base class is wrapped so views inflated by this fragment carry its
        // wrapped context.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    public final FragmentComponentManager lazyComponentManager() {
        // After the first call the unlocked read returns directly. Under the lock the second check
        // makes sure only one manager is assigned when threads race.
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
        ((MenuTypeMultiSelectSimpleComponent) generatedComponent()).inject(
                (MenuTypeMultiSelectSimpleFragment) UnsafeCasts.unsafeCast(this));
    }
}
