/*
 * Creates ArticleViewModel instances by pairing a repository from the held provider with the
 * caller's SavedStateHandle.
 */
package article;

import androidx.lifecycle.SavedStateHandle;

import com.cyrotor.centalinemacau.ui.news.ArticleViewModel;

import com.cyrotor.centalinemacau.data.repositories.MacauRepository;

import inject.Provider;

import viewmodel.AssistedViewModelFactory;

public final class ArticleViewModelFactory implements AssistedViewModelFactory<ArticleViewModel> {

    public final Provider<MacauRepository> repositoryProvider;

    public ArticleViewModelFactory(Provider<MacauRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ArticleViewModel create(SavedStateHandle savedStateHandle) {
        // The provider is asked for the repository at each create call, not when the factory is
        // constructed.
        return new ArticleViewModel(repositoryProvider.get(), savedStateHandle);
    }

}
