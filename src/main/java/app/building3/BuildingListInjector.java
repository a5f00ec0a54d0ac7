/*
 * Declares one inject method that takes a BuildingListActivity instance.
 */
package app.building3;

import com.cyrotor.centalinemacau.ui.building.List.BuildingListActivity;

public interface BuildingListInjector {

    void inject(BuildingListActivity instance);

}
