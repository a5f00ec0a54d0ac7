/*
 * Sets a SaleOrFindHouseActivity's public permission factory field to the given value; a null
 * instance throws NullPointerException.
 */
package selvano.inject;

import com.cyrotor.centalinemacau.ui.saleOrfindhouse.SaleOrFindHouseActivity;

import app.permission.PermissionForFragmentFactory;

public final class SaleOrFindHouseActivityInjector {
  public static void injectPermissionForFragmentResultFactory(SaleOrFindHouseActivity instance,
      PermissionForFragmentFactory permissionForFragmentResultFactory) {
    instance.permissionForFragmentResultFactory = permissionForFragmentResultFactory;
  }
}
