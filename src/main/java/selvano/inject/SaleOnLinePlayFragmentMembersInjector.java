/*
 * Declares the single method that injects a SaleOnLinePlayFragment's dependencies.
 */
package selvano.inject;

import com.cyrotor.centalinemacau.ui.saleOrfindhouse.SaleOnLinePlayFragment;

public interface SaleOnLinePlayFragmentMembersInjector {
  void injectSaleOnLinePlayFragment(SaleOnLinePlayFragment fragment);
}
