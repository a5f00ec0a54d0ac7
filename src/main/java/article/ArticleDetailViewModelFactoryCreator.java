/*
 * Produces ArticleDetailViewModelFactory objects around the stored repository provider. get
 * delegates to the static newInstance, so both paths build a new factory on each call, and every
 * factory shares that same provider.
 */
package article;

import com.cyrotor.centalinemacau.data.repositories.MacauRepository;

import inject.Provider;

public final class ArticleDetailViewModelFactoryCreator implements Provider<ArticleDetailViewModelFactory> {

    private final Provider<MacauRepository> repositoryProvider;

    public ArticleDetailViewModelFactoryCreator(Provider<MacauRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ArticleDetailViewModelFactory get() {
        return newInstance(repositoryProvider);
    }

    public static ArticleDetailViewModelFactory newInstance(Provider<MacauRepository> repositoryProvider) {
        return new ArticleDetailViewModelFactory(repositoryProvider);
    }



}
