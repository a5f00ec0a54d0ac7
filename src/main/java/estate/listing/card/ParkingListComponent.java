package estate.listing.card;

/**
 * Members injector for ParkingListActivity, which its Hilt base calls; the app's component implements it
 * (app.di2.MacaoAppComponent) and sets the @Inject fields of the instance given.
 */
public interface ParkingListComponent {
    void injectParkingListActivity(Object parkingListActivity);
}
