package app.estate.list;

/**
 * Members injector for FavoriteAgentFragment, which its Hilt base calls; the app's component implements it
 * (app.di2.MacaoAppComponent) and sets the @Inject fields of the instance given.
 */
public interface FavoriteAgentComponent {
    /**
     * Typed Object, so nothing here checks that a FavoriteAgentFragment is passed.
     */
    void inject(Object favoriteAgentFragment);
}
