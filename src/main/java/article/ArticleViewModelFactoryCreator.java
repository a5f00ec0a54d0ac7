/*
 * Supplies ArticleViewModelFactory objects built around the stored repository provider. get
 * forwards to the static newInstance, which constructs a new factory on every call.
 */
package article;

import com.cyrotor.centalinemacau.data.repositories.MacauRepository;

import inject.Provider;

public final class ArticleViewModelFactoryCreator implements Provider<ArticleViewModelFactory> {

    private final Provider<MacauRepository> repositoryProvider;

    public ArticleViewModelFactoryCreator(Provider<MacauRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ArticleViewModelFactory get() {
        return newInstance(repositoryProvider);
    }

    public static ArticleViewModelFactory newInstance(Provider<MacauRepository> repositoryProvider) {
        return new ArticleViewModelFactory(repositoryProvider);
    }
}
