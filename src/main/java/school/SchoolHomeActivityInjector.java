/*
 * A single method that takes the activity as a plain Object, so the signature names no activity
 * type.
 */
package school;

/**
 * Members injector for SchoolHomeActivity, which its Hilt base calls; the app's component implements it
 * (app.di2.MacaoAppComponent) and sets the @Inject fields of the instance given.
 */
public interface SchoolHomeActivityInjector {
    void injectSchoolHomeActivity(Object schoolHomeActivity);
}
