/*
 * ofDp returns its argument unchanged, so Half, Zero and NegativeHalf are the plain floats 0.5, 0
 * and -0.5.
 */
package text

class Dimens {
    companion object {
        fun ofDp(multiplier: Float) = multiplier
        fun toBits(f: Float) = f.toBits()

        val Half = ofDp(0.5f)
        val Zero = ofDp(0.0f)
        val NegativeHalf = ofDp(-0.5f)
    }
    val value: Float get() = throw NullPointerException()
}
