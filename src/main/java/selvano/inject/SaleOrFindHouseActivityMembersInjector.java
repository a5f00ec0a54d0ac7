/*
 * Declares the one entry point that injects a SaleOrFindHouseActivity's dependencies.
 */
package selvano.inject;

import com.cyrotor.centalinemacau.ui.saleOrfindhouse.SaleOrFindHouseActivity;

public interface SaleOrFindHouseActivityMembersInjector {
  void injectSaleOrFindHouseActivity(SaleOrFindHouseActivity activity);
}
