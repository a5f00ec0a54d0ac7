package app.di2;

import android.app.Application;

import com.cyrotor.centalinemacau.MacaoApp;

/**
 * Application base that builds the component once, lazily, through the component manager and
 * injects the app before the platform onCreate runs.
 */
public abstract class GeneratedComponentApplication extends Application
        implements mg.b_2 {

    public final kg.d_2 componentManager =
            new kg.d_2(
                    new kg.e_2() {
                        @Override
                        public Object get() {
                            // Called from the provider only when the manager first needs the
                            // component. The application itself is given to the module.
                            return MacaoAppComponent.builder().applicationModule(new lg.c_2(GeneratedComponentApplication.this)).build();
                        }
                    });

    public final kg.d_2 getComponentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection happens before super.onCreate, so injected fields are set before any work the
        // parent onCreate starts. The cast fails if the component does not implement
        // MacaoAppInjector.
        MacaoAppInjector injector = (MacaoAppInjector) generatedComponent();
        injector.inject((MacaoApp) mg.d_2.a(this));
        super.onCreate();
    }
}
