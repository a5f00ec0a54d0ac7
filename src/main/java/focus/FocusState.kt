package focus

/**
 * Focus state of a focusable composable.
 */
enum class FocusState {
    Active,
    ActiveParent,
    Captured,
    Disabled,
    /**
     * FocusOwnerImpl starts in this state by default.
     */
    Inactive
}
