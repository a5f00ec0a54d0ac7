/*
 * Builds SchoolFilterBuildingViewModelFactory instances from a stored a_2 handle for
 * MacauRepository; get() delegates to the static create, so both entry points construct the
 * factory the same way.
 */
package school.filter;

import bh.a_2;

import com.cyrotor.centalinemacau.data.repositories.MacauRepository;

public final class SchoolFilterBuildingViewModelFactoryProvider implements a_2 {
    private final a_2<MacauRepository> repositoryProvider;

    public SchoolFilterBuildingViewModelFactoryProvider(a_2<MacauRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SchoolFilterBuildingViewModelFactory get() {
        return create(repositoryProvider);
    }

    public static SchoolFilterBuildingViewModelFactory create(a_2<MacauRepository> repositoryProvider) {
        // A new factory for each call, given the handle itself rather than a repository taken from
        // it.
        return new SchoolFilterBuildingViewModelFactory(repositoryProvider);
    }
}
