/*
 * Base class for FindHouseFragment that ties Hilt injection to the fragment's attach step. On the
 * first onAttach, initContextWrapper wraps the host context with FragmentComponentManager and then
 * injects fields through FindHouseFragmentMembersInjector. That injector comes from a component
 * manager created lazily once and cached. getContext and onGetLayoutInflater both hand out wrapped
 * contexts, so code and views using them reach the fragment's component. The ViewModel factory is
 * also wrapped by Hilt.
 */
package com.cyrotor.centalinemacau.ui.saleOrfindhouse;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import selvano.inject.FindHouseFragmentMembersInjector;

import com.cyrotor.centalinemacau.ui.base.BindingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FindHouseFragment<VB extends ViewBinding> extends BindingFragment<VB> implements GeneratedComponentManager<Object> {
   public volatile FragmentComponentManager cachedComponentManager;
   /**
    * Null until the first attach; because getContext returns this field, callers get null before
    * onAttach.
    */
   public ContextWrapper contextWrapper;
   public final Object componentManagerLock = new Object();

   public final void initContextWrapper() {
      // The null check limits wrapping and injection to one run per instance, even when both
      // onAttach overloads call this. The context comes from super.getContext, because this
      // class's own getContext would return the still-null wrapper.
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.injectMembers();
      }
   }

   public GeneratedComponentManager<Object> componentManager() {
      return this.getOrCreateComponentManager();
   }

   @Override
   public final Object generatedComponent() {
      return this.getOrCreateComponentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Returns the wrapper rather than the host context, so anything resolving dependencies from
      // this context uses the fragment's component.
      return this.contextWrapper;
   }

   @Override
   public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      androidx.lifecycle.ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      // If Hilt returns no factory, the parent factory is fetched again and used.
      return factory != null ? factory : super.getDefaultViewModelProviderFactory();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // Wraps the inflater from the parent, so layouts inflated for this fragment get a context
      // bound to the fragment's component.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   /**
    * The unchecked cast requires the runtime object to be a FindHouseFragment, or this throws
    * ClassCastException.
    */
   public void injectMembers() {
      ((FindHouseFragmentMembersInjector)this.generatedComponent()).injectFindHouseFragment((FindHouseFragment) UnsafeCasts.unsafeCast(this));
   }

   public final FragmentComponentManager getOrCreateComponentManager() {
      // Double-checked with the volatile field: the unlocked read avoids locking after creation,
      // and the locked re-check prevents a second manager.
      if (this.cachedComponentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.cachedComponentManager == null) {
               this.cachedComponentManager = this.createComponentManager();
            }
         }
      }

      return this.cachedComponentManager;
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrappedContext = this.contextWrapper;
      // Passes on first attach, when there is no wrapper yet, or on re-attach to the same
      // activity. A wrapper already bound to a different activity makes checkState throw
      // IllegalStateException, because the wrapper and injected fields belong to the old host.
      Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // Both overloads may run for one attach; the guard in initContextWrapper keeps the second
      // call from wrapping or injecting again.
      this.initContextWrapper();
   }
}
