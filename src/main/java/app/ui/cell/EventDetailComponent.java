package app.ui.cell;

/**
 * Members injector for EventDetailActivity, which its Hilt base calls; the app's component implements it
 * (app.di2.MacaoAppComponent) and sets the @Inject fields of the instance given.
 */
public interface EventDetailComponent {
    void inject(Object eventDetailActivity);
}
