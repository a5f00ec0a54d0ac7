package login;

/**
 * Members injector for LoginUserFragment, which its Hilt base calls; the app's component implements it
 * (app.di2.MacaoAppComponent) and sets the @Inject fields of the instance given.
 */
public interface LoginUserFragment_GeneratedInjector {
    /**
     * Typed as Object, so no compile-time check ties the argument to the fragment.
     */
    void injectLoginUserFragment(Object loginUserFragment);
}
