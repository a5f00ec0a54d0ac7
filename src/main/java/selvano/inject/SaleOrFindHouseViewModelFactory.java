/*
 * Creates SaleOrFindHouseViewModel instances through the assisted-factory method a, holding only a
 * repository provider. Each call resolves that provider again and passes its result as the view
 * model's sole constructor argument, so separate view models may get different repository
 * instances.
 */
package selvano.inject;

import androidx.lifecycle.SavedStateHandle;

import com.cyrotor.centalinemacau.data.repositories.MacauRepository;

import javax.inject.Provider;

import com.cyrotor.centalinemacau.ui.saleOrfindhouse.SaleOrFindHouseViewModel;

import u1.ViewModelAssistedFactory;

@SuppressWarnings("unchecked")
public final class SaleOrFindHouseViewModelFactory implements ViewModelAssistedFactory<SaleOrFindHouseViewModel> {
  public final Provider<MacauRepository> houseRepositoryProvider;

  public SaleOrFindHouseViewModelFactory(Provider<MacauRepository> houseRepositoryProvider) {
    this.houseRepositoryProvider = houseRepositoryProvider;
  }

  @Override
  public SaleOrFindHouseViewModel a(SavedStateHandle savedStateHandle) {
    return new SaleOrFindHouseViewModel(houseRepositoryProvider.get());
  }
}
