/*
 * Supplies BuildingViewModelFactory objects that share the repository provider given here. get and
 * the static newInstance each construct a new factory on every call; newInstance needs no creator
 * instance.
 */
package app.building3;

import javax.inject.Provider;
import com.cyrotor.centalinemacau.data.repositories.MacauRepository;

public final class BuildingViewModelFactoryCreator implements Provider<BuildingViewModelFactory>{

    private final Provider<MacauRepository> repositoryProvider;

    public BuildingViewModelFactoryCreator(Provider<MacauRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public BuildingViewModelFactory get() {
        return new BuildingViewModelFactory(repositoryProvider);
    }

    public static BuildingViewModelFactory newInstance(Provider<MacauRepository> repositoryProvider) {
        return new BuildingViewModelFactory(repositoryProvider);
    }

}
