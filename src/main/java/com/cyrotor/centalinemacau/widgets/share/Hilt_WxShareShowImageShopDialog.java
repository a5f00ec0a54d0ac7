package com.cyrotor.centalinemacau.widgets.share;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import di.WxShareShowImageShopComponent;

/**
 * Base for the dialog that sets up its injection component and wraps its context before any
 * injected field is used.
 */
public abstract class Hilt_WxShareShowImageShopDialog extends DialogFragment implements GeneratedComponentManager {
    /**
     * volatile lets other threads see the manager only once it is fully built, which the
     * double-checked lock below relies on.
     */
    public volatile FragmentComponentManager cachedComponentManager;
    public final Object componentManagerLock = new Object();
    public ContextWrapper baseContext;

    @Override
    public final Object generatedComponent() {
        // The component is reached through the manager, so it is created on first use.
        return getComponentManager().generatedComponent();
    }

    /**
     * Called at most once per instance, through getComponentManager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    // Creates the component manager once, guarded by double-checked locking.
    public final FragmentComponentManager getComponentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read once, so the check below tests the context from any earlier attach.
        ContextWrapper contextWrapper = baseContext;
        // A second attach is allowed only with the same activity; reattaching to a different one
        // fails here instead of keeping objects tied to the old activity.
        Preconditions.checkState(
                contextWrapper == null ||  FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // After super.onAttach, so injected fields are not yet set while the superclass runs.
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both overloads end here; injectIfNeeded makes every call after the first do nothing.
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // super first, so the wrapper builds on the inflater of the host activity.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation goes through a context built from this fragment, so views see the component
        // and not just the activity.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Runs at most once per instance: a non-null baseContext marks injection as done, so the
     * second onAttach overload calling this does nothing.
     */
    public final void injectIfNeeded() {
        if (baseContext == null) {
            // The wrapper has to exist before inject(), because getContext() returns baseContext
            // and would be null until this line runs.
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    /**
     * generatedComponent has to be this dialog's component type, or the cast fails at attach.
     */
    public void inject() {
        ((WxShareShowImageShopComponent) generatedComponent()).injectWxShareShowImageShopDialog((WxShareShowImageShopDialog) UnsafeCasts.unsafeCast(this));
    }

    /**
     * Returns the wrapped context, so this is null before the first onAttach.
     */
    @Override
    public Context getContext() {
        return baseContext;
    }

    /**
     * Falls back to the superclass factory only when no fragment factory is provided.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory viewModelFactory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        return viewModelFactory != null
                ? viewModelFactory
                : super.getDefaultViewModelProviderFactory();
    }
}
