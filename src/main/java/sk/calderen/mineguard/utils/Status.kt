/*
 * Lists the three states a Resource can report: success, error and loading.
 */
package sk.calderen.mineguard.utils

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
