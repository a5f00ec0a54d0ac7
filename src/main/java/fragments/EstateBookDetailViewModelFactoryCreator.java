/*
 * Supplies EstateBookDetailViewModelFactory objects that wrap the stored repository provider. get
 * forwards to the static newInstance, so each call constructs a separate factory, and all of them
 * share that provider.
 */
package fragments;

import com.cyrotor.centalinemacau.data.repositories.MacauRepository;

import javax.inject.Provider;

public final class EstateBookDetailViewModelFactoryCreator implements Provider<EstateBookDetailViewModelFactory> {

    private final Provider<MacauRepository> repositoryProvider;

    public EstateBookDetailViewModelFactoryCreator(Provider<MacauRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public EstateBookDetailViewModelFactory get() {
        return newInstance(repositoryProvider);
    }

    public static EstateBookDetailViewModelFactory newInstance(Provider<MacauRepository> repositoryProvider) {
        return new EstateBookDetailViewModelFactory(repositoryProvider);
    }
}
