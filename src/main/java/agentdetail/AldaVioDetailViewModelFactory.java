/*
 * Builds AldaVioDetailViewModel instances from two stored providers plus a SavedStateHandle
 * supplied at creation time.
 */
package agentdetail;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import com.cyrotor.centalinemacau.ui.interaction.agent.detail.AldaVioDetailViewModel;

import di.InstanceProvider;

import com.cyrotor.centalinemacau.data.repositories.MacauRepository;
import app.repository.UserKeyRepository;

import viewmodel.AssistedViewModelFactory;

public final class AldaVioDetailViewModelFactory implements AssistedViewModelFactory<AldaVioDetailViewModel> {

    public  final InstanceProvider<UserKeyRepository> repositoryProvider;
    public  final InstanceProvider<MacauRepository> serviceProvider;

    public AldaVioDetailViewModelFactory(InstanceProvider<UserKeyRepository> repositoryProvider, InstanceProvider<MacauRepository> serviceProvider) {
        this.repositoryProvider = repositoryProvider;
        this.serviceProvider = serviceProvider;
    }

    @NonNull
    @Override
    public AldaVioDetailViewModel create(@NonNull SavedStateHandle handle) {
        // Both providers are asked for their instance on each create call rather than when the
        // factory is built; the handle is passed through unchanged as the third constructor
        // argument.
        return new AldaVioDetailViewModel(repositoryProvider.get(),serviceProvider.get(),handle);
    }
}
