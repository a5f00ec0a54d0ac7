package agentdetail;

import di.InstanceProvider;

import com.cyrotor.centalinemacau.data.repositories.MacauRepository;
import app.repository.UserKeyRepository;

public final class AldaVioDetailViewModelFactoryProvider implements InstanceProvider {

    /**
     * Static entry point; each call returns a new factory around the same two providers.
     */
    public static AldaVioDetailViewModelFactory create(InstanceProvider<UserKeyRepository> repositoryProvider, InstanceProvider<MacauRepository> serviceProvider) {
        return new AldaVioDetailViewModelFactory(repositoryProvider,serviceProvider);
    }
}
