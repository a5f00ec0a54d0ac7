/*
 * Keeps the focus state of one FocusModifier, which starts Inactive by default. requestFocus sets
 * it Active only when the node's tryRequestFocus succeeds. focusTransactions is built from
 * properties that cannot take focus and whose onRequestFocus calls requestFocus(), and it creates
 * the node that modifier returns.
 */
package focus

import modifier.FocusModifier
import modifier.FocusModifierNode
import properties.FocusProperties
import properties.FocusTransactions

class FocusOwnerImpl(val focusModifier: FocusModifier = FocusModifier(FocusState.Inactive)) :
    FocusOwner {
    val focusTransactions = FocusTransactions(
        FocusProperties().apply {
            onRequestFocus = { requestFocus() }
            canFocus = false
        }
    )

    override fun requestFocus(previouslyFocused: Boolean) {
        if (focusModifier.focusNode.tryRequestFocus(previouslyFocused)) {
            focusModifier.focusState = FocusState.Active
        }
    }

    fun modifier(): FocusModifierNode = focusTransactions.createModifier(focusModifier)

    fun grabFocus() {
        focusModifier.focusNode.tryRequestFocus(previouslyFocused = true)
    }

    /**
     * Only Inactive moves to Active; any other state is kept.
     */
    fun activate() {
        if (focusModifier.focusState == FocusState.Inactive) {
            focusModifier.focusState = FocusState.Active
        }
    }

}
