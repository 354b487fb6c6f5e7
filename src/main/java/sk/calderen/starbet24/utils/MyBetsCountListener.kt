/*
 * A single callback with no arguments, so the listener must fetch any new count itself.
 */
package sk.calderen.starbet24.utils

interface MyBetsCountListener {
    fun onCountChange()
}
