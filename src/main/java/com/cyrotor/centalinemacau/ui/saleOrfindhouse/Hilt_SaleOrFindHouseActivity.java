/*
 * Base class for SaleOrFindHouseActivity that wires in Hilt injection before the activity's own
 * setup. A single ActivityComponentManager is built lazily and cached. generatedComponent() draws
 * on it, and injectMembers() passes this activity to SaleOrFindHouseActivityMembersInjector.
 * onCreate injects first and then lets BindingActivity continue. ViewModels are created through a
 * factory that Hilt wraps around the parent's.
 */
package com.cyrotor.centalinemacau.ui.saleOrfindhouse;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import selvano.inject.SaleOrFindHouseActivityMembersInjector;

import com.cyrotor.centalinemacau.ui.base.BindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SaleOrFindHouseActivity<VB extends ViewBinding> extends BindingActivity<VB> implements GeneratedComponentManager<Object> {
   /**
    * Read without locking on the fast path; volatile guarantees other threads see the completed
    * manager.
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
      // When Hilt yields null, the parent factory is requested again and returned.
      return factory != null ? factory : super.getDefaultViewModelProviderFactory();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Running injection before super.onCreate means the parent's onCreate can already rely on
      // injected fields.
      this.injectMembers();
      super.onCreate(savedInstanceState);
   }

   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   /**
    * The instance must actually be a SaleOrFindHouseActivity, or the unchecked cast throws
    * ClassCastException.
    */
   public void injectMembers() {
      ((SaleOrFindHouseActivityMembersInjector)this.generatedComponent()).injectSaleOrFindHouseActivity((SaleOrFindHouseActivity) UnsafeCasts.unsafeCast(this));
   }

   public final ActivityComponentManager getOrCreateComponentManager() {
      // Double-checked locking keeps the manager unique while avoiding the lock once it is cached.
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
