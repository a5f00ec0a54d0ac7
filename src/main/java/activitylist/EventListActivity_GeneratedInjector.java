package activitylist;

/**
 * Members injector for EventListActivity, which its Hilt base calls; the app's component implements it
 * (app.di2.MacaoAppComponent) and sets the @Inject fields of the instance given.
 */
public interface EventListActivity_GeneratedInjector {
    /**
     * The parameter is typed Object, so passing the wrong instance is not caught at compile time.
     */
    void injectEventListActivity(Object eventListActivity);
}
