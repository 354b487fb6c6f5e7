/*
 * Sets the app language at startup by reading the saved locale from the private login preferences,
 * defaulting to de, and passing it to Lingver.
 */
package sk.calderen.starbet24

import android.app.Application

import com.yariksoffice.lingver.Lingver

import dagger.hilt.android.HiltAndroidApp

import sk.calderen.starbet24.ui.splash.SplashViewModel

@HiltAndroidApp(Application::class)
class StarsportwettenApplication : Hilt_StarsportwettenApplication() {
    companion object {
        /**
         * Shared static slot; reading it before anything assigns it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var viewModel: SplashViewModel
    }

    override fun onCreate() {
        super.onCreate()
        val sp = getSharedPreferences("login", MODE_PRIVATE)
        val local = sp.getString("locale","de")!!

        Lingver.init(this,local)
    }
}
