package app.invite;

/**
 * Members injector for MyExtensionActivity, which its Hilt base calls; the app's component implements it
 * (app.di2.MacaoAppComponent) and sets the @Inject fields of the instance given.
 */
public interface MyExtensionActivityInjector {
    /**
     * Typed Object, so nothing here checks that a MyExtensionActivity is passed.
     */
    void injectMyExtensionActivity(Object myExtensionActivity);
}
