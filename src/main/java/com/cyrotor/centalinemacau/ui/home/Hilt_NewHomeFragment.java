/*
 * Base class for NewHomeFragment that hooks Hilt injection into attachment. On the first onAttach,
 * initializeContext wraps the host context with this fragment. It then injects through a
 * NewHomeFragmentComponent taken from a lazily created FragmentComponentManager. Both onAttach
 * overloads end in initializeContext, and the Activity overload also rejects re-attachment to
 * another activity. Inflaters and the default ViewModel factory are wrapped so views and view
 * models built here reach this fragment's bindings.
 */
package com.cyrotor.centalinemacau.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cyrotor.centalinemacau.ui.base.BindingFragment;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import homefragments.NewHomeFragmentComponent;

public abstract class Hilt_NewHomeFragment<VB extends ViewBinding> extends BindingFragment<VB>
        implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * Set once by initializeContext and never cleared in this class, so it also marks that
     * injection has happened; it can outlive a detach, which is why getContext checks the
     * superclass first.
     */
    public ContextWrapper contextWrapper;

    @Override
    public Context getContext() {
        // Returns null until onAttach has run initializeContext, even though the superclass may
        // already hold a context. Returns null again once the fragment is detached.
        if (super.getContext() == null) {
            return null;
        }
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory for Hilt view models; a null result falls back to a second
        // superclass lookup.
        ViewModelProvider.Factory result = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        return result != null ? result : super.getDefaultViewModelProviderFactory();
    }

    public final void initializeContext() {
        // This guard makes injection run once per instance, even though both onAttach overloads
        // reach this method.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectFragment();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With an activity host, super.onAttach(context) also reaches onAttach(Activity), which
        // usually initializes first, so this call does nothing; otherwise this is the only
        // initialization.
        initializeContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context that carries this fragment, so Hilt
        // views can find its component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public GeneratedComponentManager<?> componentManager() {
        return fragmentComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    // Created lazily with double-checked locking.
    public final FragmentComponentManager fragmentComponentManager() {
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
        ((NewHomeFragmentComponent) generatedComponent()).inject(
                UnsafeCasts.<NewHomeFragment>unsafeCast(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The fragment must not be attached again to a different activity.
        ContextWrapper wrapper = contextWrapper;
        // The check passes on the first attach because wrapper is null, and on a repeat attach
        // only if the wrapper's activity is the new one; otherwise checkState throws with the
        // message below.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initializeContext();
    }
}
