/*
 * Sets up Dagger Hilt injection for EvaluationApplyFragment. On attach, initContext wraps the host
 * context in a fragment-bound ContextWrapper and stores it as componentContext. It then injects
 * the fragment through the component of a lazily cached FragmentComponentManager. getContext and
 * the layout inflater both hand out such wrappers, and ViewModels are built through Hilt's
 * fragment factory, with the inherited factory as fallback.
 */
package com.cyrotor.centalinemacau.ui.personal.evaluation;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cyrotor.centalinemacau.ui.base.BindingFragment;

import evaluation.EvaluationApplyFragmentInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_EvaluationApplyFragment<VB extends ViewBinding> extends BindingFragment<VB> implements GeneratedComponentManager<Object> {

    /**
     * Null until the first attach, and getContext returns it directly, so getContext yields null
     * before onAttach has run.
     */
    public ContextWrapper componentContext;

    /**
     * Volatile so that a manager set inside the lock is fully visible to the unlocked first check.
     */
    public volatile FragmentComponentManager cachedComponentManager;

    public final Object componentManagerLock = new Object();

    public final void initContext() {
        // The null check keeps wrapping and injection to a single run, even when both onAttach
        // overloads reach here for one attach.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectFragment();
        }
    }

    /**
     * The cast fails with ClassCastException unless this object is an EvaluationApplyFragment and
     * the component implements EvaluationApplyFragmentInjector.
     */
    public void injectFragment() {
        ((EvaluationApplyFragmentInjector) generatedComponent()).injectEvaluationApplyFragment((EvaluationApplyFragment) UnsafeCasts.unsafeCast(this));
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public GeneratedComponentManager<Object> componentManager() {
        return fragmentComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Wrapping the inherited inflater's context gives views inflated for this fragment the
        // fragment-bound context instead of the plain one.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    // Created lazily with double-checked locking
    public final FragmentComponentManager fragmentComponentManager() {
        if (this.cachedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The first attach passes because no wrapper exists yet. A later attach fails with the
        // given message when its activity differs from the one the stored wrapper was built on.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
    }
}
