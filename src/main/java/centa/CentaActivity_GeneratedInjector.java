package centa;

/**
 * Members injector for CentaActivity, which its Hilt base calls; the app's component implements it
 * (app.di2.MacaoAppComponent) and sets the @Inject fields of the instance given.
 */
public interface CentaActivity_GeneratedInjector {
    void injectCentaActivity(Object centaActivity);
}
