package app.emoji

/**
 * The emoji that the chat panels offer, in panel order (the panels show 7 a row).
 */
object EmojiData {
    /**
     * Builds a new list on each call. A tapped emoji's position indexes into this order.
     */
    fun emojis(): List<String> = listOf(
        "😀", "😁", "😂", "🤣", "😊", "😍", "😘",
        "😉", "😎", "🤔", "😐", "😴", "😢", "😭",
        "😡", "😱", "😳", "🙄", "😅", "🤗", "🙏",
        "👍", "👎", "👏", "👌", "💪", "❤️", "🌹",
        "🎉", "🏠", "🔑", "💰", "📞", "✅", "❌"
    )
}
