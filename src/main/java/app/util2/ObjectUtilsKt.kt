/*
 * Provides a null-safe identity hash, where null gives 0, and a shortcut to an object's runtime
 * class.
 */
package app.util2

fun Any?.identityHash(): Int {
    return if (this == null) 0 else System.identityHashCode(this)
}

fun Any.getClassOf(): Class<out Any?> {
    return this.javaClass
}
