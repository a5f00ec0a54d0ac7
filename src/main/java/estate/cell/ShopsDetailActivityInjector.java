/*
 * A single method that takes the instance as a plain Object, so its signature names no activity
 * type.
 */
package estate.cell;

/**
 * Members injector for ShopsDetailActivity, which its Hilt base calls; the app's component implements it
 * (app.di2.MacaoAppComponent) and sets the @Inject fields of the instance given.
 */
public interface ShopsDetailActivityInjector {
    void injectMembers(Object shopsDetailActivity);
}
