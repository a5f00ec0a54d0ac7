package estate;

/**
 * Members injector for EstateBookListFragment, which its Hilt base calls; the app's component implements it
 * (app.di2.MacaoAppComponent) and sets the @Inject fields of the instance given.
 */
public interface EstateBookListFragment_GeneratedInjector {
    void injectEstateBookListFragment(Object estateBookListFragment);
}
