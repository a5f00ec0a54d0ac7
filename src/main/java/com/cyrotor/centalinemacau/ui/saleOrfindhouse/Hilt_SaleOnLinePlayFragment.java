/*
 * Base class for SaleOnLinePlayFragment that injects its fields with Hilt when the fragment is
 * first attached. initContextWrapper, called from either onAttach overload, wraps the host context
 * with FragmentComponentManager once and then calls injectMembers. injectMembers obtains
 * SaleOnLinePlayFragmentMembersInjector from a lazily cached component manager. The same wrapping
 * is applied to the layout inflater, and getContext exposes the wrapper. The default ViewModel
 * factory is routed through Hilt.
 */
package com.cyrotor.centalinemacau.ui.saleOrfindhouse;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import selvano.inject.SaleOnLinePlayFragmentMembersInjector;

import com.cyrotor.centalinemacau.ui.base.BindingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SaleOnLinePlayFragment<VB extends ViewBinding> extends BindingFragment<VB> implements GeneratedComponentManager<Object> {
   public volatile FragmentComponentManager cachedComponentManager;
   /**
    * Set only in initContextWrapper; it stays null before attach, which is also what getContext
    * returns then.
    */
   public ContextWrapper contextWrapper;
   public final Object componentManagerLock = new Object();

   public final void initContextWrapper() {
      // Runs once: a non-null wrapper means injection already happened, so a repeat attach is a
      // no-op. super.getContext is used because the overridden getContext still returns null at
      // this point.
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
      // Before the first onAttach this is null, not the host context.
      return this.contextWrapper;
   }

   @Override
   public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      androidx.lifecycle.ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      // A null Hilt factory leads to a second call to the parent method, whose factory is used.
      return factory != null ? factory : super.getDefaultViewModelProviderFactory();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflated views receive a context wrapped for this fragment rather than the bare inflater
      // context from the parent.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   /**
    * Casts this to SaleOnLinePlayFragment without checking, so only that subclass can be injected
    * here.
    */
   public void injectMembers() {
      ((SaleOnLinePlayFragmentMembersInjector)this.generatedComponent()).injectSaleOnLinePlayFragment((SaleOnLinePlayFragment) UnsafeCasts.unsafeCast(this));
   }

   public final FragmentComponentManager getOrCreateComponentManager() {
      // The first check avoids the lock after creation; the second, inside the lock, stops racing
      // threads from building two managers.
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
      // Allowed when no wrapper exists yet or when the existing wrapper leads back to this same
      // activity. Attaching to another activity afterwards throws IllegalStateException, because
      // the fragment is bound to its first host.
      Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // The Context overload also initializes, and the guarded helper makes a second call
      // harmless.
      this.initContextWrapper();
   }
}
