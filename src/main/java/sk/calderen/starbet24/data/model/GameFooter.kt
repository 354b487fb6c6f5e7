/*
 * Stateless Equatable whose equals returns false for every argument, itself included.
 */
package sk.calderen.starbet24.data.model

import sk.calderen.starbet24.adaper.Equatable

class GameFooter: Equatable {
    override fun equals(other: Any?): Boolean = false
}
