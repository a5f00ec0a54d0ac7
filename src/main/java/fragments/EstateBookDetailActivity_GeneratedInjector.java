package fragments;

/**
 * Members injector for EstateBookDetailActivity, which its Hilt base calls; the app's component implements it
 * (app.di2.MacaoAppComponent lists it) and sets the @Inject fields of the instance given.
 */
public interface EstateBookDetailActivity_GeneratedInjector {
    /**
     * Typed as Object, so no compile-time check ties the argument to the activity.
     */
    void injectEstateBookDetailActivity(Object estateBookDetailActivity);
}
