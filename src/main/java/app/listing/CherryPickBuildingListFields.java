/*
 * Sets the injected permission-for-fragment factory directly on a CherryPickBuildingListActivity's
 * field, from code outside the activity's own package.
 */
package app.listing;

import com.cyrotor.centalinemacau.ui.cherry_pick.CherryPickBuildingListActivity;

import app.permission.PermissionForFragmentFactory;
public final class CherryPickBuildingListFields {

    public static void setPermissionForFragmentResultFactory(CherryPickBuildingListActivity activity, PermissionForFragmentFactory permissionForFragmentResultFactory) {
        activity.permissionForFragmentResultFactory = permissionForFragmentResultFactory;
    }
}
