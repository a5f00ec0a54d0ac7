package buildingsearch;

import di.InstanceProvider;

import app.repository.DeviceRepository;
import com.cyrotor.centalinemacau.data.repositories.MacauRepository;

public final class BuildingSearchViewModelFactoryProvider implements InstanceProvider {

    /**
     * Static entry point; each call returns a new factory around the given providers.
     */
    public static BuildingSearchViewModelFactory create(InstanceProvider<DeviceRepository> repositoryProvider, InstanceProvider<MacauRepository> serviceProvider) {
        return new BuildingSearchViewModelFactory(repositoryProvider,serviceProvider);
    }
}
