/*
 * Declares the hook that GeneratedComponentApplication.onCreate calls to inject the MacaoApp
 * instance.
 */
package app.di2;

import com.cyrotor.centalinemacau.MacaoApp;

public interface MacaoAppInjector {
    void inject(MacaoApp macaoApp);
}
