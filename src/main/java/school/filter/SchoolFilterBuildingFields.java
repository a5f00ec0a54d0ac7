/*
 * Writes injected factories straight into public fields of SchoolFilterBuildingActivity, with one
 * static setter per field, so that code outside the activity's package can fill them.
 */
package school.filter;

import app.permission.ActivityForResultFactory;
import app.permission.PermissionForFragmentFactory;
public final class SchoolFilterBuildingFields {

    public static void setActivityForResultFactory(com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.school.list.SchoolFilterBuildingActivity activity, ActivityForResultFactory activityForResultFactory) {
        activity.activityForResultFactory = activityForResultFactory;
    }

    /**
     * Each setter overwrites its field unconditionally, so passing null clears it.
     */
    public static void setPermissionForFragmentResultFactory(
        com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.school.list.SchoolFilterBuildingActivity activity,
        PermissionForFragmentFactory permissionForFragmentResultFactory) {
        activity.permissionForFragmentResultFactory = permissionForFragmentResultFactory;
    }
}
