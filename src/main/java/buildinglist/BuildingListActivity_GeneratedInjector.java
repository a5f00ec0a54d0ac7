package buildinglist;

/**
 * Members injector for BuildingListActivity, which its Hilt base calls; the app's component implements it
 * (app.di2.MacaoAppComponent) and sets the @Inject fields of the instance given.
 */
public interface BuildingListActivity_GeneratedInjector {
    void injectBuildingListActivity(Object buildingListActivity);
}
