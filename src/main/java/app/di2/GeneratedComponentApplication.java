/*
 * Application base that has Hilt's ApplicationComponentManager build the app component on first
 * request, then injects the MacaoApp instance from it before the platform's onCreate continues.
 */
package app.di2;

import android.app.Application;

import com.cyrotor.centalinemacau.MacaoApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class GeneratedComponentApplication extends Application
        implements GeneratedComponentManager<Object> {

    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(
                    new ComponentSupplier() {
                        @Override
                        public Object get() {
                            // Hands this application to ApplicationContextModule so the component
                            // can provide it as the application context.
                            return MacaoAppComponent.builder().applicationModule(new ApplicationContextModule(GeneratedComponentApplication.this)).build();
                        }
                    });

    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // The cast needs the built component to implement MacaoAppInjector, and unsafeCast assumes
        // this object is a MacaoApp. Either mismatch fails at run time.
        MacaoAppInjector injector = (MacaoAppInjector) generatedComponent();
        injector.inject(UnsafeCasts.<MacaoApp>unsafeCast(this));
        super.onCreate();
    }
}
