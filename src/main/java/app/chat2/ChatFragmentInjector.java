/*
 * Declares the single member-injection hook for a ChatFragment instance.
 */
package app.chat2;

import com.cyrotor.centalinemacau.ui.chat.ChatFragment;

public interface ChatFragmentInjector {
    void inject(ChatFragment instance);
}
