/*
 * Injects DorleNiaFragment the first time it attaches, using the component of a lazily built
 * FragmentComponentManager. That first attach also creates contextWrapper, which then serves as
 * the fragment's context and is checked on later attaches. Layouts are inflated through a context
 * wrapped with this fragment. generatedComponent() and componentManager() share the one manager.
 */
package com.cyrotor.centalinemacau.ui.look;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cyrotor.centalinemacau.ui.base.BindingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dorlenia.DorleNiaFragmentComponent;

public abstract class Hilt_DorleNiaFragment<VB extends ViewBinding> extends BindingFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Null before the first attach. After injectIfNeeded sets it, it is never reassigned, and
     * getContext() returns it, so getContext() gives null until then.
     */
    public ContextWrapper contextWrapper;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void injectIfNeeded() {
        if (contextWrapper == null) {
            // super.getContext() is used here because this class's getContext() returns
            // contextWrapper, which is still null at this point. The wrapper is stored before
            // injectFragment runs, so any later call skips injection.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
            injectFragment();
        }
    }

    public GeneratedComponentManager<Object> componentManager() {
        return getComponentManager();
    }

    public void injectFragment() {
        ((DorleNiaFragmentComponent) generatedComponent()).inject(((DorleNiaFragment) UnsafeCasts.unsafeCast(this)));
    }

    @Override
    final public Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads call injectIfNeeded. Its null check makes every call after the
        // first one do nothing.
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the superclass inflater's context in a new wrapper tied to this
        // fragment, so views inflated from it resolve against that wrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(original, this));
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock){
                // This re-check under the lock stops two racing threads from each building a
                // manager.
                if(componentManager == null){
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The check passes on the first attach, or when the activity matches the one found from
        // the existing wrapper. Otherwise checkState throws with the message below.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        injectIfNeeded();
    }
}
