package app.estate.list;

/**
 * Members injector for FavoriteListActivity, which its Hilt base calls; the app's component implements it
 * (app.di2.MacaoAppComponent) and sets the @Inject fields of the instance given.
 */
public interface FavoriteListComponent {
    /**
     * Typed Object, so nothing here checks that a FavoriteListActivity is passed.
     */
    void inject(Object favoriteListActivity);
}
