/*
 * Marks a Cell that also carries a Long id.
 */
package app.adapter

interface Identifiable: Cell {

    val id: Long
}
