/*
 * Font weight type declared comparable with other font weights, holding no state.
 */
package app.font

class FontWeight : Comparable<FontWeight>{

	override fun compareTo(other: FontWeight):Int {
		throw NullPointerException()
	}

	override fun hashCode():Int {
		throw NullPointerException()
	}
}
