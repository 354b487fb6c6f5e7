// Stand-in for the Lingver library (com.yariksoffice:lingver), which no registry here serves.
// Only the members the app calls: it keeps the chosen language in the app's preferences and
// applies it as the locale of the process and of the application's resources.
package com.yariksoffice.lingver

import android.app.Application
import android.content.Context
import java.util.Locale

class Lingver private constructor(private val application: Application) {

    fun getLocale(): Locale = Locale.getDefault()

    fun getLanguage(): String = getLocale().language

    fun setLocale(context: Context, language: String) {
        application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString(KEY_LANGUAGE, language).apply()
        apply(context, Locale(language))
    }

    private fun apply(context: Context, locale: Locale) {
        Locale.setDefault(locale)
        for (resources in setOf(application.resources, context.resources)) {
            val config = resources.configuration
            config.setLocale(locale)
            @Suppress("DEPRECATION")
            resources.updateConfiguration(config, resources.displayMetrics)
        }
    }

    companion object {
        private const val PREFERENCES = "lingver"
        private const val KEY_LANGUAGE = "language"
        private var instance: Lingver? = null

        fun getInstance(): Lingver = checkNotNull(instance) { "Lingver.init was not called" }

        /** Applies the stored language, or [defaultLanguage] when none was chosen yet. */
        fun init(application: Application, defaultLanguage: String): Lingver {
            val lingver = Lingver(application)
            instance = lingver
            val stored = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                .getString(KEY_LANGUAGE, null)
            lingver.apply(application, Locale(stored ?: defaultLanguage))
            return lingver
        }
    }
}
