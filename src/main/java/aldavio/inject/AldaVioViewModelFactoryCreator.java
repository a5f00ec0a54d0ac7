package aldavio.inject;

import com.cyrotor.centalinemacau.data.repositories.MacauRepository;
import app.repository.UserKeyRepository;

import javax.inject.Provider;

/**
 * Static creation helper; it only wraps the providers and resolves nothing until a view model is
 * built.
 */
public final class AldaVioViewModelFactoryCreator implements Provider {
  public static AldaVioViewModelFactory create(
      Provider<UserKeyRepository> agentRepositoryProvider,
      Provider<MacauRepository> houseRepositoryProvider) {
    return new AldaVioViewModelFactory(agentRepositoryProvider, houseRepositoryProvider);
  }
}
