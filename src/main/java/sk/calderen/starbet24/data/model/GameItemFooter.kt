/*
 * Never equals any object, itself included, because equals always returns false.
 */
package sk.calderen.starbet24.data.model

import sk.calderen.starbet24.adaper.Equatable

class GameItemFooter() : Equatable {
    override fun equals(other: Any?): Boolean = false
}
