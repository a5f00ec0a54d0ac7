/*
 * Creates EstateBookDetailEventViewModel instances to satisfy the assisted view model factory
 * contract.
 */
package fragments;

import androidx.lifecycle.SavedStateHandle;

import com.cyrotor.centalinemacau.ui.estatebook.detail.EstateBookDetailEventViewModel;

import viewmodel.AssistedViewModelFactory;

public final class EstateBookDetailEventViewModelFactory implements AssistedViewModelFactory<EstateBookDetailEventViewModel> {

    @Override
    public EstateBookDetailEventViewModel create(SavedStateHandle savedStateHandle) {
        // The SavedStateHandle argument is ignored, because this view model is built with no
        // arguments.
        return new EstateBookDetailEventViewModel();
    }

}
