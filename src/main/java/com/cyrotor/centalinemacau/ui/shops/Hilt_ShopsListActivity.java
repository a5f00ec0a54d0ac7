/*
 * Base class for ShopsListActivity that supplies Hilt injection at creation.
 * getOrCreateComponentManager lazily makes and caches one ActivityComponentManager.
 * generatedComponent() returns its component, which injectMembers() treats as
 * ShopsListActivityMembersInjector to populate this activity. Injection happens before the parent
 * onCreate, and ViewModel creation goes through a Hilt-wrapped factory.
 */
package com.cyrotor.centalinemacau.ui.shops;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import shop.detail.ShopsListActivityMembersInjector;

import com.cyrotor.centalinemacau.ui.base.BindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ShopsListActivity<VB extends ViewBinding> extends BindingActivity<VB> implements GeneratedComponentManager<Object> {
   /**
    * Published once inside the lock; volatile makes the unsynchronized null check reliable.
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
      // Uses the parent factory, fetched a second time, when Hilt provides none.
      return factory != null ? factory : super.getDefaultViewModelProviderFactory();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Placed before super.onCreate so injected fields exist before BindingActivity runs its
      // setup.
      this.injectMembers();
      super.onCreate(savedInstanceState);
   }

   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   /**
    * Works only when the concrete object is a ShopsListActivity, since the cast is unchecked.
    */
   public void injectMembers() {
      ((ShopsListActivityMembersInjector)this.generatedComponent()).injectMembers((ShopsListActivity) UnsafeCasts.unsafeCast(this));
   }

   public final ActivityComponentManager getOrCreateComponentManager() {
      // The re-check under the lock stops two first callers from each creating a manager.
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
