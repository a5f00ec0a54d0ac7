/*
 * Supplies AldaVioDetailViewModelFactory instances for dependency injection: it holds providers
 * for a UserKeyRepository and a MacauRepository, and on each get call it builds a new factory
 * around those providers without resolving them itself.
 */
package agentdetail;

import di.InstanceProvider;

import com.cyrotor.centalinemacau.data.repositories.MacauRepository;
import app.repository.UserKeyRepository;

public final class AldaVioDetailViewModelFactoryProvider implements InstanceProvider {
    private final InstanceProvider<UserKeyRepository> repositoryProvider;
    private final InstanceProvider<MacauRepository> serviceProvider;

    public AldaVioDetailViewModelFactoryProvider(InstanceProvider<UserKeyRepository> repositoryProvider, InstanceProvider<MacauRepository> serviceProvider) {
        this.repositoryProvider = repositoryProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public AldaVioDetailViewModelFactory get() {
        return create(repositoryProvider, serviceProvider);
    }

    /**
     * Static so that a factory can be built from the two providers without a provider instance;
     * get only delegates here, so each call yields a fresh factory.
     */
    public static AldaVioDetailViewModelFactory create(InstanceProvider<UserKeyRepository> repositoryProvider, InstanceProvider<MacauRepository> serviceProvider) {
        return new AldaVioDetailViewModelFactory(repositoryProvider,serviceProvider);
    }
}
