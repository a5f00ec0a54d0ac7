package selvano.inject;

import com.cyrotor.centalinemacau.data.repositories.MacauRepository;

import javax.inject.Provider;

/**
 * Static creation helper that only wraps the repository provider.
 */
public final class SaleOrFindHouseViewModelFactoryCreator implements Provider {
  public static SaleOrFindHouseViewModelFactory create(
      Provider<MacauRepository> houseRepositoryProvider) {
    return new SaleOrFindHouseViewModelFactory(houseRepositoryProvider);
  }
}
