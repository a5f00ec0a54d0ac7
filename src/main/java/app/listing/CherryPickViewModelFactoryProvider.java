package app.listing;

import bh.a_2;

import com.cyrotor.centalinemacau.data.repositories.MacauRepository;

public final class CherryPickViewModelFactoryProvider implements a_2 {
    /**
     * Each call builds a new factory around the same provider.
     */
    public static CherryPickViewModelFactory create(a_2<MacauRepository> repositoryProvider) {
        return new CherryPickViewModelFactory(repositoryProvider);
    }
}
