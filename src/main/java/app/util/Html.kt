package app.util

/**
 * Wraps an HTML fragment from the backend in a page sized to the screen, with images fitted to
 * its width; a missing fragment gives an empty page.
 */
fun wrapHtml(content: String?): String =
    "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
        "<style>img{max-width:100%;height:auto;}</style></head><body>${content ?: ""}</body></html>"
