/*
 * Creates a ConversationViewModel backed by a repository from the injected provider.
 */
package app.chat2;

import androidx.lifecycle.j0_2;

import com.cyrotor.centalinemacau.ui.chat.ConversationViewModel;

import com.cyrotor.centalinemacau.data.repositories.MacauRepository;

import u1.b_2;

public final class ConversationViewModelFactory implements b_2<ConversationViewModel> {

    public final javax.inject.Provider<MacauRepository> repositoryProvider;

    public ConversationViewModelFactory(
            javax.inject.Provider<MacauRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ConversationViewModel a(j0_2 state) {
        // The state argument is not used, and the provider is asked for the repository on each
        // call rather than once when the factory is built.
        return new ConversationViewModel(repositoryProvider.get());
    }
}
