package aldavio.inject;

import com.cyrotor.centalinemacau.ui.interaction.agent.AldaVioFragment;

/**
 * Member injection entry point for AldaVioFragment.
 */
public interface AldaVioFragmentMembersInjector {
  void injectAldaVioFragment(AldaVioFragment fragment);
}
