/*
 * Declares a one-method contract for supplying an AldaVioDetailActivity's dependencies in one
 * call.
 */
package agentdetail;

import com.cyrotor.centalinemacau.ui.interaction.agent.detail.AldaVioDetailActivity;

public interface ActivityMembersInjector {
    void injectMembers(AldaVioDetailActivity activity);
}
