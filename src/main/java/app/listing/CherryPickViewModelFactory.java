/*
 * Builds a CherryPickViewModel on request, taking its repository from the stored provider each
 * time.
 */
package app.listing;

import androidx.lifecycle.j0_2;

import bh.a_2;

import com.cyrotor.centalinemacau.ui.cherry_pick.CherryPickViewModel;

import com.cyrotor.centalinemacau.data.repositories.MacauRepository;

import u1.b_2;

public final class CherryPickViewModelFactory implements b_2<CherryPickViewModel> {
    public final a_2<MacauRepository> repositoryProvider;

    public CherryPickViewModelFactory(a_2<MacauRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CherryPickViewModel a(j0_2 extras) {
        // The extras argument is ignored, and each call asks the provider anew for the repository.
        return new CherryPickViewModel(repositoryProvider.get());
    }
}
