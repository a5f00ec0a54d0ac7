/*
 * Builds CherryPickViewModelFactory instances from a stored a_2 handle for MacauRepository; get()
 * and the static create share one construction path.
 */
package app.listing;

import bh.a_2;

import com.cyrotor.centalinemacau.data.repositories.MacauRepository;

public final class CherryPickViewModelFactoryProvider implements a_2 {
    private final a_2<MacauRepository> repositoryProvider;

    public CherryPickViewModelFactoryProvider(a_2<MacauRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CherryPickViewModelFactory get() {
        // Every call returns a new factory, and the handle is passed on as is, without calling its
        // get here.
        return create(repositoryProvider);
    }

    public static CherryPickViewModelFactory create(a_2<MacauRepository> repositoryProvider) {
        return new CherryPickViewModelFactory(repositoryProvider);
    }
}
