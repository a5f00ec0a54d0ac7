/*
 * Creates ArticleDetailViewModel instances from the held repository provider and the
 * SavedStateHandle passed to create.
 */
package article;

import androidx.lifecycle.SavedStateHandle;

import com.cyrotor.centalinemacau.ui.news.ArticleDetailViewModel;

import com.cyrotor.centalinemacau.data.repositories.MacauRepository;

import inject.Provider;

import viewmodel.AssistedViewModelFactory;

public final class ArticleDetailViewModelFactory implements AssistedViewModelFactory<ArticleDetailViewModel> {

    public final Provider<MacauRepository> repositoryProvider;

    public ArticleDetailViewModelFactory(Provider<MacauRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ArticleDetailViewModel create(SavedStateHandle savedStateHandle) {
        // The repository is requested from the provider on each create call, not once at
        // construction.
        return new ArticleDetailViewModel(repositoryProvider.get(), savedStateHandle);
    }

}
