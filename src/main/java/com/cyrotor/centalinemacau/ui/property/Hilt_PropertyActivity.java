/*
 * Base class for PropertyActivity that performs Hilt field injection at creation.
 * getOrCreateComponentManager builds one ActivityComponentManager on first use and reuses it.
 * generatedComponent() reads the component from it, and injectMembers() hands this activity to
 * PropertyActivityMembersInjector. The order is fixed: inject first, then the parent onCreate.
 * ViewModels are obtained through a factory that Hilt wraps around the default one.
 */
package com.cyrotor.centalinemacau.ui.property;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.cyrotor.centalinemacau.ui.base.BindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import property.PropertyActivityMembersInjector;

public abstract class Hilt_PropertyActivity<VB extends ViewBinding> extends BindingActivity<VB> implements GeneratedComponentManager<Object> {
   /**
    * Volatile so a manager published inside the synchronized block is visible to threads that read
    * it without locking.
    */
   public volatile ActivityComponentManager cachedComponentManager;
   public final Object componentManagerLock = new Object();

   public GeneratedComponentManager<Object> componentManager() {
      return this.getOrCreateComponentManager();
   }

   @Override
   public final Object generatedComponent() {
      return this.getOrCreateComponentManager().generatedComponent();
   }

   @Override
   public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      androidx.lifecycle.ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      // Falls back to the parent factory if Hilt supplies none, calling the parent method again to
      // get it.
      return factory != null ? factory : super.getDefaultViewModelProviderFactory();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Must precede super.onCreate so BindingActivity's setup runs with injected fields already
      // present.
      this.injectMembers();
      super.onCreate(savedInstanceState);
   }

   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   /**
    * Relies on this instance really being a PropertyActivity; the unchecked cast fails with
    * ClassCastException otherwise.
    */
   public void injectMembers() {
      ((PropertyActivityMembersInjector)this.generatedComponent()).injectMembers((PropertyActivity) UnsafeCasts.unsafeCast(this));
   }

   public final ActivityComponentManager getOrCreateComponentManager() {
      // Checked again inside the lock so concurrent first calls still create exactly one manager.
      if (this.cachedComponentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.cachedComponentManager == null) {
               this.cachedComponentManager = this.createComponentManager();
            }
         }
      }

      return this.cachedComponentManager;
   }
}
