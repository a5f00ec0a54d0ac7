package app.chat2;

import repository.MacauRepository;

/**
 * Provider of ConversationViewModelFactory. It keeps the repository provider and does not resolve
 * it.
 */
public final class ConversationViewModelFactoryFactory implements bh.a_2 {

    private final bh.a_2<MacauRepository> repositoryProvider;

    public ConversationViewModelFactoryFactory(
            bh.a_2<MacauRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ConversationViewModelFactory newInstance(
            bh.a_2<MacauRepository> repositoryProvider) {
        // The provider is handed over as it is and not resolved, so the repository is fetched only
        // when a view model is built.
        return new ConversationViewModelFactory(repositoryProvider);
    }

    @Override
    public ConversationViewModelFactory get() {
        // Each call makes a new factory, and nothing here caches one.
        ConversationViewModelFactory result = newInstance(repositoryProvider);
        return result;
    }
}
