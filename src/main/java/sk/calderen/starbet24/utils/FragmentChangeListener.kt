/*
 * Callback that CurrentObject invokes whenever fragmentMode is assigned.
 */
package sk.calderen.starbet24.utils

interface FragmentChangeListener {
    fun onFragmentChange()
}
