/*
 * Supplies ConversationViewModelFactory objects, each given the repository provider this class
 * holds.
 */
package app.chat2;

import com.cyrotor.centalinemacau.data.repositories.MacauRepository;

public final class ConversationViewModelFactoryFactory implements javax.inject.Provider<ConversationViewModelFactory> {

    private final javax.inject.Provider<MacauRepository> repositoryProvider;

    public ConversationViewModelFactoryFactory(
            javax.inject.Provider<MacauRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ConversationViewModelFactory newInstance(
            javax.inject.Provider<MacauRepository> repositoryProvider) {
        return new ConversationViewModelFactory(repositoryProvider);
    }

    @Override
    public ConversationViewModelFactory get() {
        // Each get builds a new factory through newInstance. The provider is passed on unresolved,
        // so the repository is requested only when that factory makes a view model.
        ConversationViewModelFactory result = newInstance(repositoryProvider);
        return result;
    }
}
