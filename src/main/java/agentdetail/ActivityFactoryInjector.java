/*
 * Assigns the given ActivityForResultFactory straight into an AldaVioDetailActivity's field; the
 * value is stored as passed, with no checks.
 */
package agentdetail;

import app.permission.ActivityForResultFactory;

import com.cyrotor.centalinemacau.ui.interaction.agent.detail.AldaVioDetailActivity;

public final class ActivityFactoryInjector {

    // 注入
    public static void injectActivityForResultFactory(AldaVioDetailActivity cActivity, ActivityForResultFactory activityForResultFactory) {


        cActivity.activityForResultFactory=activityForResultFactory;
    }
}
