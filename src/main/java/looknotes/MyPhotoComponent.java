package looknotes;

/**
 * Members injector for MyPhotoActivity, which its Hilt base calls; the app's component implements it
 * (app.di2.MacaoAppComponent) and sets the @Inject fields of the instance given.
 */
public interface MyPhotoComponent {
    /**
     * The parameter is Object, so the compiler accepts any instance passed here.
     */
    void inject(Object myPhotoActivity);
}
