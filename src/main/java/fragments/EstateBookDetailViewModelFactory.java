/*
 * Creates EstateBookDetailViewModel instances by combining a repository drawn from the held
 * provider with the SavedStateHandle the caller passes in.
 */
package fragments;

import androidx.lifecycle.SavedStateHandle;

import com.cyrotor.centalinemacau.ui.estatebook.detail.EstateBookDetailViewModel;

import com.cyrotor.centalinemacau.data.repositories.MacauRepository;

import javax.inject.Provider;

import viewmodel.AssistedViewModelFactory;

public final class EstateBookDetailViewModelFactory implements AssistedViewModelFactory<EstateBookDetailViewModel> {

    public final Provider<MacauRepository> repositoryProvider;

    public EstateBookDetailViewModelFactory(Provider<MacauRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public EstateBookDetailViewModel create(SavedStateHandle savedStateHandle) {
        // The provider is asked for the repository on every create call, not when this factory is
        // constructed.
        return new EstateBookDetailViewModel(repositoryProvider.get(), savedStateHandle);
    }

}
