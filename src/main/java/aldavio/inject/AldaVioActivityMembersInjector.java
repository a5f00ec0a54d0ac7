package aldavio.inject;

import com.cyrotor.centalinemacau.ui.interaction.agent.AldaVioActivity;

/**
 * Member injection entry point for AldaVioActivity.
 */
public interface AldaVioActivityMembersInjector {
  void injectAldaVioActivity(AldaVioActivity activity);
}
