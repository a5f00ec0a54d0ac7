/*
 * Declares one injection call that takes the OneHandActivity instance typed as Object.
 */
package app.article;

/**
 * Members injector for OneHandActivity, which its Hilt base calls; the app's component implements it
 * (app.di2.MacaoAppComponent) and sets the @Inject fields of the instance given.
 */
public interface OneHandActivityComponent {
    void injectOneHandActivity(Object oneHandActivity);
}
