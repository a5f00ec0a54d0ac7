package aldavio.inject;

import com.cyrotor.centalinemacau.data.repositories.MacauRepository;
import app.repository.UserKeyRepository;

import javax.inject.Provider;

/**
 * Provider of the factory; it and the static creation helper only wrap the providers and resolve
 * nothing until a view model is built.
 */
public final class AldaVioViewModelFactoryCreator implements Provider {
  private final Provider<UserKeyRepository> agentRepositoryProvider;

  private final Provider<MacauRepository> houseRepositoryProvider;

  public AldaVioViewModelFactoryCreator(Provider<UserKeyRepository> agentRepositoryProvider,
      Provider<MacauRepository> houseRepositoryProvider) {
    this.agentRepositoryProvider = agentRepositoryProvider;
    this.houseRepositoryProvider = houseRepositoryProvider;
  }

  @Override
  public AldaVioViewModelFactory get() {
    return create(agentRepositoryProvider, houseRepositoryProvider);
  }

  public static AldaVioViewModelFactory create(
      Provider<UserKeyRepository> agentRepositoryProvider,
      Provider<MacauRepository> houseRepositoryProvider) {
    return new AldaVioViewModelFactory(agentRepositoryProvider, houseRepositoryProvider);
  }
}
