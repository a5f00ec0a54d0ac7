/*
 * Base class for Take360Activity that links Hilt dependency injection to the activity lifecycle.
 * One ActivityComponentManager is created lazily and cached. generatedComponent() takes its
 * component from that manager, and injectMembers() casts the component to
 * Take360ActivityMembersInjector to fill this activity's fields. onCreate runs that injection
 * before the parent onCreate, and the default ViewModel factory is wrapped by Hilt.
 */
package com.cyrotor.centalinemacau.ui.personal.take360;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.cyrotor.centalinemacau.ui.base.BindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import take360.Take360ActivityMembersInjector;

public abstract class Hilt_Take360Activity<VB extends ViewBinding> extends BindingActivity<VB> implements GeneratedComponentManager<Object> {
   /**
    * Assigned once under componentManagerLock; volatile so the unlocked null check in
    * getOrCreateComponentManager sees a fully built manager set by another thread.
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
      // Uses the plain parent factory when Hilt returns null; in that case the parent method is
      // called a second time.
      return factory != null ? factory : super.getDefaultViewModelProviderFactory();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Injection comes before super.onCreate, so injected fields are already set when
      // BindingActivity's onCreate and anything it calls run.
      this.injectMembers();
      super.onCreate(savedInstanceState);
   }

   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   /**
    * Casts this to Take360Activity, so the concrete instance must be that subclass, or this throws
    * ClassCastException.
    */
   public void injectMembers() {
      ((Take360ActivityMembersInjector)this.generatedComponent()).injectMembers((Take360Activity) UnsafeCasts.unsafeCast(this));
   }

   public final ActivityComponentManager getOrCreateComponentManager() {
      // Double-checked locking: the outer check skips the lock once a manager is cached, and the
      // inner check stops two threads that both saw null from each creating one.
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
