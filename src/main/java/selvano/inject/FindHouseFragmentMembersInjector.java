/*
 * Declares the single method that injects a FindHouseFragment's dependencies.
 */
package selvano.inject;

import com.cyrotor.centalinemacau.ui.saleOrfindhouse.FindHouseFragment;

public interface FindHouseFragmentMembersInjector {
  void injectFindHouseFragment(FindHouseFragment fragment);
}
