package map;

/**
 * Members injector for MapToFindRoomActivity, which its Hilt base calls; the app's component implements it
 * (app.di2.MacaoAppComponent) and sets the @Inject fields of the instance given.
 */
public interface MapToFindRoomComponent {
    /**
     * The parameter is Object, so the compiler accepts any instance passed here.
     */
    void inject(Object mapToFindRoomActivity);
}
