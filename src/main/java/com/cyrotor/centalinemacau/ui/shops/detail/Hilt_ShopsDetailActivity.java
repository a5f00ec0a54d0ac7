/*
 * Base class for ShopsDetailActivity that hooks Hilt field injection into onCreate. One
 * ActivityComponentManager is created on first request and cached. injectMembers() casts the
 * manager's component to ShopsDetailActivityInjector and injects this activity. Because onCreate
 * injects before calling the parent, fields are ready during BindingActivity's setup. The
 * ViewModel factory is wrapped by Hilt.
 */
package com.cyrotor.centalinemacau.ui.shops.detail;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import estate.cell.ShopsDetailActivityInjector;

import com.cyrotor.centalinemacau.ui.base.BindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ShopsDetailActivity<VB extends ViewBinding> extends BindingActivity<VB> implements GeneratedComponentManager<Object> {
   /**
    * Volatile so the lock-free read in getOrCreateComponentManager observes a fully built manager.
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
      // With no Hilt factory, the parent method is called again and its factory is used.
      return factory != null ? factory : super.getDefaultViewModelProviderFactory();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Must stay ahead of super.onCreate, or the parent's setup would run before injection.
      this.injectMembers();
      super.onCreate(savedInstanceState);
   }

   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   /**
    * The unchecked cast assumes the instance is a ShopsDetailActivity; another subclass would
    * throw ClassCastException.
    */
   public void injectMembers() {
      ((ShopsDetailActivityInjector)this.generatedComponent()).injectMembers((ShopsDetailActivity) UnsafeCasts.unsafeCast(this));
   }

   public final ActivityComponentManager getOrCreateComponentManager() {
      // Outer check for speed once cached; inner check under the lock so only one manager is ever
      // created.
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
