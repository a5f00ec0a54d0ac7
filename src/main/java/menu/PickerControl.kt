/*
 * Controls a picker's open state and its current index.
 */
package menu

interface PickerControl {
    fun open()
    val currentIndex: Int
    fun setCurrentIndex(index: Int)
    fun isOpen(): Boolean
}
