/*
 * Builds BuildingSearchViewModel instances from a DeviceRepository provider, a MacauRepository
 * provider and a SavedStateHandle given at creation time.
 */
package buildingsearch;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import com.cyrotor.centalinemacau.ui.search.BuildingSearchViewModel;

import di.InstanceProvider;

import app.repository.DeviceRepository;
import com.cyrotor.centalinemacau.data.repositories.MacauRepository;

import viewmodel.AssistedViewModelFactory;

public final class BuildingSearchViewModelFactory implements AssistedViewModelFactory<BuildingSearchViewModel>{

    public  final InstanceProvider<DeviceRepository> repositoryProvider;
    public  final InstanceProvider<MacauRepository> serviceProvider;

    public BuildingSearchViewModelFactory(InstanceProvider<DeviceRepository> repositoryProvider, InstanceProvider<MacauRepository> serviceProvider) {
        this.repositoryProvider = repositoryProvider;
        this.serviceProvider = serviceProvider;
    }

    @NonNull
    @Override
    public BuildingSearchViewModel create(@NonNull SavedStateHandle handle) {
        // Each create call fetches fresh values from both providers rather than holding
        // repositories captured at construction; the SavedStateHandle goes through unchanged as
        // the last constructor argument.
        return new BuildingSearchViewModel(repositoryProvider.get(),serviceProvider.get(),handle);
    }
}
