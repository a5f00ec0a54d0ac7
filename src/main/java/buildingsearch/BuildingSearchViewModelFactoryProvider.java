/*
 * Supplies BuildingSearchViewModelFactory instances for dependency injection: it holds providers
 * for a DeviceRepository and a MacauRepository, and on each get call it builds a new factory
 * around those providers without resolving them itself.
 */
package buildingsearch;

import di.InstanceProvider;

import app.repository.DeviceRepository;
import com.cyrotor.centalinemacau.data.repositories.MacauRepository;

public final class BuildingSearchViewModelFactoryProvider implements InstanceProvider {
    private final InstanceProvider<DeviceRepository> repositoryProvider;
    private final InstanceProvider<MacauRepository> serviceProvider;

    public BuildingSearchViewModelFactoryProvider(InstanceProvider<DeviceRepository> repositoryProvider, InstanceProvider<MacauRepository> serviceProvider) {
        this.repositoryProvider = repositoryProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public BuildingSearchViewModelFactory get() {
        return create(repositoryProvider, serviceProvider);
    }

    /**
     * Static so that a factory can be built from the two providers without a provider instance;
     * get only delegates here, so each call yields a fresh factory.
     */
    public static BuildingSearchViewModelFactory create(InstanceProvider<DeviceRepository> repositoryProvider, InstanceProvider<MacauRepository> serviceProvider) {
        return new BuildingSearchViewModelFactory(repositoryProvider,serviceProvider);
    }
}
