/*
 * A single method taking the activity as a plain Object, so its signature names no activity type
 * at all.
 */
package estate360;

/**
 * Members injector for Estate360DetailActivity, which its Hilt base calls; the app's component implements it
 * (app.di2.MacaoAppComponent) and sets the @Inject fields of the instance given.
 */
public interface Estate360DetailInjector {
    void injectActivity(Object estate360DetailActivity);
}
