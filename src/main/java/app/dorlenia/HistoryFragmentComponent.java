package app.dorlenia;

/**
 * Members injector for HistoryFragment, which its Hilt base calls; the app's component implements it
 * (app.di2.MacaoAppComponent) and sets the @Inject fields of the instance given.
 */
public interface HistoryFragmentComponent {
    /**
     * The parameter is Object, so nothing here checks that a HistoryFragment is what gets passed.
     */
    void inject(Object historyFragment);
}
