/*
 * Base class for ShortageRegistrationActivity that performs Hilt injection ahead of the activity's
 * setup. A lazily created ActivityComponentManager is cached under a lock. generatedComponent()
 * supplies its component to injectMembers(), which calls
 * ShortageRegistrationActivityMembersInjector with this activity. onCreate injects and then calls
 * the parent, and the default ViewModel factory passes through Hilt.
 */
package com.cyrotor.centalinemacau.ui.shortage_registration;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import shortage.ShortageRegistrationActivityMembersInjector;

import com.cyrotor.centalinemacau.ui.base.BindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ShortageRegistrationActivity<VB extends ViewBinding> extends BindingActivity<VB> implements GeneratedComponentManager<Object> {
   /**
    * Volatile pairs with componentManagerLock so a manager set by one thread is fully visible to
    * others reading without the lock.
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
      // Falls back to a second call of the parent method when Hilt returns null.
      return factory != null ? factory : super.getDefaultViewModelProviderFactory();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Injection first, so BindingActivity's onCreate runs with the injected fields in place.
      this.injectMembers();
      super.onCreate(savedInstanceState);
   }

   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   /**
    * Requires the runtime object to be a ShortageRegistrationActivity, since the cast is not
    * checked.
    */
   public void injectMembers() {
      ((ShortageRegistrationActivityMembersInjector)this.generatedComponent()).injectMembers((ShortageRegistrationActivity) UnsafeCasts.unsafeCast(this));
   }

   public final ActivityComponentManager getOrCreateComponentManager() {
      // Double-checked locking: cheap after the first call, and the locked re-check prevents
      // creating two managers.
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
