package take360;

/**
 * Members injector for Take360Activity, which its Hilt base calls; the app's component implements it
 * (app.di2.MacaoAppComponent) and sets the @Inject fields of the instance given.
 */
public interface Take360ActivityMembersInjector {
    /**
     * Typed as Object, so no compile-time check ties the argument to the activity.
     */
    void injectMembers(Object take360Activity);
}
