/*
 * A class with no state whose only member is an overridden hashCode.
 */
package text

class TextIndent {
    override fun hashCode(): Int = throw NullPointerException()
}
