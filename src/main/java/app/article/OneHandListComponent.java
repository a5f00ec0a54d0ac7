package app.article;

/**
 * Members injector for OneHandListFragment, which its Hilt base calls; the app's component implements it
 * (app.di2.MacaoAppComponent) and sets the @Inject fields of the instance given.
 */
public interface OneHandListComponent {
    void injectOneHandListFragment(Object oneHandListFragment);
}
