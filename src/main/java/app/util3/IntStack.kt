/*
 * Array-backed int stack whose capacity starts at 10 and doubles when full; for example, the 11th
 * push grows it to 20.
 */
package app.util3

/**
 * Growable stack of primitive ints.
 */
class IntStack {
  private var elements: IntArray = IntArray(10)

  var size: Int = 0
    private set

  val isEmpty: Boolean
    get() = size == 0

  fun peek(): Int = elements[size - 1]

  fun peekOrDefault(default: Int): Int = if (size > 0) peek() else default

  fun pop(): Int = elements[--size]

  /**
   * Only resets the count; old values are overwritten by later pushes.
   */
  fun clear() {
    size = 0
  }

  fun push(element: Int) {
    if (size >= elements.size) {
      elements = elements.copyOf(elements.size * 2)
    }
    elements[size++] = element
  }
}
