/*
 * Supplies SaleOrFindHouseViewModelFactory objects built from one held repository provider.
 */
package selvano.inject;

import com.cyrotor.centalinemacau.data.repositories.MacauRepository;

import javax.inject.Provider;

/**
 * Provider of the factory; it and the static creation helper only wrap the repository provider.
 */
public final class SaleOrFindHouseViewModelFactoryCreator implements Provider {
  private final Provider<MacauRepository> houseRepositoryProvider;

  public SaleOrFindHouseViewModelFactoryCreator(Provider<MacauRepository> houseRepositoryProvider) {
    this.houseRepositoryProvider = houseRepositoryProvider;
  }

  /**
   * Each call builds a new factory rather than caching one, so repeated get calls return distinct
   * instances.
   */
  @Override
  public SaleOrFindHouseViewModelFactory get() {
    return create(houseRepositoryProvider);
  }

  /**
   * Static helper shared with get, letting callers build a factory from a provider without
   * creating this wrapper.
   */
  public static SaleOrFindHouseViewModelFactory create(
      Provider<MacauRepository> houseRepositoryProvider) {
    return new SaleOrFindHouseViewModelFactory(houseRepositoryProvider);
  }
}
