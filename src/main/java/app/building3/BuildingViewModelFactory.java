/*
 * Creates BuildingViewModel instances on request by pairing a repository taken from the held
 * provider with the SavedStateHandle the caller supplies.
 */
package app.building3;

import androidx.lifecycle.SavedStateHandle;

import com.cyrotor.centalinemacau.ui.building.List.BuildingViewModel;

import com.cyrotor.centalinemacau.data.repositories.MacauRepository;

import javax.inject.Provider;
import viewmodel.AssistedViewModelFactory;

public final class BuildingViewModelFactory implements AssistedViewModelFactory<BuildingViewModel> {

    public final Provider<MacauRepository> repositoryProvider;

    public BuildingViewModelFactory(Provider<MacauRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public BuildingViewModel create(SavedStateHandle savedStateHandle) {
        // The repository is requested from the provider on each create call, not when the factory
        // is constructed.
        return new BuildingViewModel(repositoryProvider.get(), savedStateHandle);
    }

}
