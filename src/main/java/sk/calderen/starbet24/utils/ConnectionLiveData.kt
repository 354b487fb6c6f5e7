package sk.calderen.starbet24.utils

/**
 * This is top-level, so every file in this package can use it without an import.
 */
val TAG = "C-Manager"
