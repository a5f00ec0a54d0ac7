/*
 * Assigns the given FragmentForResultFactory straight into an AldaVioFragment's public field, with
 * no checks or other steps.
 */
package aldavio.inject;

import com.cyrotor.centalinemacau.ui.interaction.agent.AldaVioFragment;

import app.permission.FragmentForResultFactory;

public final class AldaVioFragmentInjector {
  public static void injectFragmentForResultFactory(AldaVioFragment instance,
      FragmentForResultFactory fragmentForResultFactory) {
    instance.fragmentForResultFactory = fragmentForResultFactory;
  }
}
