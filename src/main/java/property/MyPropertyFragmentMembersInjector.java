package property;

/**
 * Members injector for MyPropertyFragment, which its Hilt base calls; the app's component implements it
 * (app.di2.MacaoAppComponent) and sets the @Inject fields of the instance given.
 */
public interface MyPropertyFragmentMembersInjector {
    /**
     * Typed as Object, so no compile-time check ties the argument to the fragment.
     */
    void injectMembers(Object myPropertyFragment);
}
