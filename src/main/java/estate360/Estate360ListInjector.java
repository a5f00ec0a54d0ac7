package estate360;

/**
 * Members injector for Estate360ListActivity, which its Hilt base calls; the app's component implements it
 * (app.di2.MacaoAppComponent) and sets the @Inject fields of the instance given.
 */
public interface Estate360ListInjector {
    void injectActivity(Object estate360ListActivity);
}
