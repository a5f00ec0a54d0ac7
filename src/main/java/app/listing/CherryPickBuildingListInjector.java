/*
 * Declares the single hook that fills a CherryPickBuildingListActivity's injected dependencies.
 */
package app.listing;

import com.cyrotor.centalinemacau.ui.cherry_pick.CherryPickBuildingListActivity;

public interface CherryPickBuildingListInjector {

    void injectActivity(CherryPickBuildingListActivity activity);
}
