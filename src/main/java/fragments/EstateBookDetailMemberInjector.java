/*
 * Static helpers that each assign one permission or activity-result factory straight into a public
 * field of the given EstateBookDetailActivity, with no checks. A null activity throws
 * NullPointerException.
 */
package fragments;

import com.cyrotor.centalinemacau.ui.estatebook.detail.EstateBookDetailActivity;

import app.permission.ActivityForResultFactory;
import app.permission.PermissionForFragmentFactory;

public final class EstateBookDetailMemberInjector {

    public static void injectActivityForResultFactory(EstateBookDetailActivity instance, ActivityForResultFactory activityForResultFactory) {
        instance.activityForResultFactory = activityForResultFactory;
    }

    public static void injectPermissionForFragmentResultFactory(EstateBookDetailActivity instance, PermissionForFragmentFactory permissionForFragmentResultFactory) {
        instance.permissionForFragmentResultFactory = permissionForFragmentResultFactory;
    }

}
