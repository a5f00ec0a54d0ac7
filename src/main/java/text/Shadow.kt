/*
 * A class with no state whose only member is an overridden hashCode.
 */
package text

class Shadow {
    override fun hashCode(): Int = throw NullPointerException()
}
