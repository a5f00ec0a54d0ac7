/*
 * Creates a SchoolFilterBuildingViewModel from a repository obtained through the stored provider,
 * ignoring the extras passed in.
 */
package school.filter;

import androidx.lifecycle.j0_2;

import bh.a_2;

import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.school.list.SchoolFilterBuildingViewModel;

import com.cyrotor.centalinemacau.data.repositories.MacauRepository;

import u1.b_2;

public final class SchoolFilterBuildingViewModelFactory implements b_2<SchoolFilterBuildingViewModel> {
    public final a_2<MacauRepository> repositoryProvider;

    public SchoolFilterBuildingViewModelFactory(a_2<MacauRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SchoolFilterBuildingViewModel a(j0_2 extras) {
        // The provider is queried on every call, so whether instances share one repository depends
        // on that provider.
        return new SchoolFilterBuildingViewModel(repositoryProvider.get());
    }
}
