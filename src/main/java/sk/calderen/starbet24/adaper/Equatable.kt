/*
 * Redeclares Any's equals as a member of this interface type.
 */
package sk.calderen.starbet24.adaper

interface Equatable {
    override fun equals(other: Any?): Boolean
}
