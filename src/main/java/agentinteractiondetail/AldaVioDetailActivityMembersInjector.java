package agentinteractiondetail;

import com.cyrotor.centalinemacau.ui.interaction.agent.detail.AldaVioDetailActivity;

/**
 * Member injection entry point for AldaVioDetailActivity, which its Hilt base calls; the app's
 * component implements it.
 */
public interface AldaVioDetailActivityMembersInjector {
  /**
   * Typed to the activity class, so only its instances can be passed in.
   */
  void injectMembers(AldaVioDetailActivity activity);
}
