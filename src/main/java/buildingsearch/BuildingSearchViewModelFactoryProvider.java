package buildingsearch;

import di.InstanceProvider;

import app.repository.DeviceRepository;
import repository.MacauRepository;

public final class BuildingSearchViewModelFactoryProvider implements InstanceProvider {

    public static BuildingSearchViewModelFactory create(InstanceProvider<DeviceRepository> repositoryProvider, InstanceProvider<MacauRepository> serviceProvider) {
        return new BuildingSearchViewModelFactory(repositoryProvider,serviceProvider);
    }
}
