/*
 * Static helpers that each write one factory straight into a public field of the given
 * BuildingListActivity, with no checks. A null activity therefore throws NullPointerException.
 */
package app.building3;

import com.cyrotor.centalinemacau.ui.building.List.BuildingListActivity;

import app.permission.ActivityForResultFactory;
import app.permission.PermissionForFragmentFactory;

public final class BuildingListMemberInjector {

    public static void injectActivityForResultFactory(BuildingListActivity instance, ActivityForResultFactory activityForResultFactory) {
        instance.activityForResultFactory = activityForResultFactory;
    }

    public static void injectPermissionForFragmentResultFactory(BuildingListActivity instance, PermissionForFragmentFactory permissionForFragmentResultFactory) {
        instance.permissionForFragmentResultFactory = permissionForFragmentResultFactory;
    }

}
