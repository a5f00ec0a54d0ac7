package app.home;

/**
 * Members injector for HomeTabFragment, which its Hilt base calls; the app's component implements it
 * (app.di2.MacaoAppComponent) and sets the @Inject fields of the instance given.
 */
public interface HomeTabFragmentComponent {
    /**
     * Typed Object, so nothing here checks that a HomeTabFragment is passed.
     */
    void inject(Object homeTabFragment);
}
