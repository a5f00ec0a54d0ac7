package estate;

/**
 * Members injector for EstateBookListActivity, which its Hilt base calls; the app's component implements it
 * (app.di2.MacaoAppComponent) and sets the @Inject fields of the instance given.
 */
public interface EstateBookListActivity_GeneratedInjector {
    void injectEstateBookListActivity(Object estateBookListActivity);
}
