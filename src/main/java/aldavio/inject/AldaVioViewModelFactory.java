/*
 * Builds AldaVioViewModel instances on demand, pairing a caller-supplied SavedStateHandle with
 * repositories taken from two providers. The providers are held, not resolved, until a view model
 * is requested.
 */
package aldavio.inject;

import androidx.lifecycle.SavedStateHandle;

import com.cyrotor.centalinemacau.data.repositories.MacauRepository;
import app.repository.UserKeyRepository;

import javax.inject.Provider;

import com.cyrotor.centalinemacau.ui.interaction.agent.AldaVioViewModel;

import u1.ViewModelAssistedFactory;

@SuppressWarnings("unchecked")
public final class AldaVioViewModelFactory implements ViewModelAssistedFactory<AldaVioViewModel> {
  public final Provider<UserKeyRepository> agentRepositoryProvider;

  public final Provider<MacauRepository> houseRepositoryProvider;

  public AldaVioViewModelFactory(Provider<UserKeyRepository> agentRepositoryProvider,
      Provider<MacauRepository> houseRepositoryProvider) {
    this.agentRepositoryProvider = agentRepositoryProvider;
    this.houseRepositoryProvider = houseRepositoryProvider;
  }

  @Override
  public AldaVioViewModel a(SavedStateHandle savedStateHandle) {
    // Each call asks both providers again, so every view model gets whatever instances they return
    // at that moment.
    return new AldaVioViewModel(agentRepositoryProvider.get(), houseRepositoryProvider.get(), savedStateHandle);
  }
}
