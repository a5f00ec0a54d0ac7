package buildingdetail;

/**
 * Members injector for BuildingDetailActivity, which its Hilt base calls; the app's component implements it
 * (app.di2.MacaoAppComponent) and sets the @Inject fields of the instance given.
 */
public interface BuildingDetailActivity_GeneratedInjector {
    void injectBuildingDetailActivity(Object buildingDetailActivity);
}
