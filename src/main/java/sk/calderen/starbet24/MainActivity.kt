/*
 * Hosts the main screen and runs two repeating background checks while it is in the foreground.
 * onCreate sets up the Play in-app update manager, shows the offline banner and creates two
 * main-thread handlers. onResume restores alarms, sends the current language and posts two
 * self-rescheduling runnables: a 15-second network check that toggles the banner, and a 60-second
 * message poll that shows each unread message in an HTML dialog. onPause cancels both loops and
 * saves alarms. onDestroy also blanks the language cookies and clears the shared tip lists. The
 * handlers must exist before onResume posts to them.
 */
package sk.calderen.starbet24

import android.app.ComponentCaller
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.yariksoffice.lingver.Lingver

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import sk.calderen.mineguard.utils.Status
import sk.calderen.starbet24.data.model.Alarm
import sk.calderen.starbet24.service.Message
import sk.calderen.starbet24.ui.splash.SplashViewModel
import sk.calderen.starbet24.utils.ConnectionLiveData
import sk.calderen.starbet24.utils.CurrentObject
import sk.calderen.starbet24.utils.User
import sk.calderen.starbet24.utils.Utils

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {
    private val viewModel: SplashViewModel by viewModels()
    lateinit var connectionLiveData: ConnectionLiveData
    lateinit var appUpdateManager: AppUpdateManager
    /**
     * Because this is IMMEDIATE, the FLEXIBLE-only listener registration and removal are skipped,
     * and onResume re-launches an interrupted update.
     */
    private val updateType = AppUpdateType.IMMEDIATE
    /**
     * Both handlers use the main looper so their runnables can change views directly.
     */
    lateinit var networkHandler: Handler
    lateinit var messagesHandler: Handler
    /**
     * Holds message ids already shown by this activity instance, so an unread message is not shown
     * again on every 60-second poll. The list starts empty again when the activity is recreated.
     */
    val shownMessages: ArrayList<Int> = ArrayList()

    /**
     * Reschedules itself after each run, so one post in onResume gives checks at 0 s, 15 s, 30 s
     * and so on until onPause removes it.
     */
    private val updateNetwork: Runnable = object : Runnable {
        override fun run() {
            CurrentObject.isNetwork = Utils.isNetworkConnected(applicationContext)
            if(CurrentObject.isNetwork)
                hideNetworkHotification()
            else
                showNetworkNotification()
            networkHandler.postDelayed(this, 15000)
        }
    }

    /**
     * Uses the same self-rescheduling pattern as updateNetwork, with a 60-second period.
     */
    private val uploadMessages: Runnable = object : Runnable {
        override fun run() {
            getMessages()
            messagesHandler.postDelayed(this, 60000)
        }
    }

    /**
     * On DOWNLOADED it waits 5 seconds, then completeUpdate installs the update and restarts the
     * app. The delay runs in lifecycleScope, so it is cancelled if the activity is destroyed
     * first.
     */
    private val installStateUpdateListener = InstallStateUpdatedListener { installState ->
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            Toast.makeText(applicationContext, "Download will start in 5 seconds", Toast.LENGTH_SHORT).show()
            lifecycleScope.launch {
                delay(5.seconds)
                appUpdateManager.completeUpdate()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Must be assigned before checkForAppUpdates and onResume use it.
        appUpdateManager = AppUpdateManagerFactory.create(applicationContext)

        if (updateType == AppUpdateType.FLEXIBLE) appUpdateManager.registerListener(installStateUpdateListener)
        checkForAppUpdates()

        // Until the first updateNetwork run in onResume, the app assumes it is offline and shows
        // the banner.
        showNetworkNotification()
        CurrentObject.isNetwork = false
        networkHandler = Handler(Looper.getMainLooper())
        messagesHandler = Handler(Looper.getMainLooper())
    }

    private fun getMessages() {
        val response = viewModel.getUserMessages()
        // Every poll gets a fresh LiveData observed with this activity as owner. The observer is
        // removed once a final result arrives.
        response.observe(this@MainActivity) {
            if (it != null) {
                // Intermediate LOADING values keep the observer, and the final value removes it,
                // so repeated polls do not pile up observers.
                if (it.status != Status.LOADING) response.removeObservers(this@MainActivity)
                when (it.status) {
                    Status.LOADING -> {
                    }
                    Status.SUCCESS -> {
                        if(it.data!!.messages != null) {
                            for(message in it.data.messages) {
                                // find returns null when the id has not been shown yet.
                                val isShown = shownMessages.find { e -> e == message.messageId }
                                if(!message.readStatus && isShown == null) {
                                    // The id is recorded before the dialog opens, so the next poll
                                    // skips this message even while the dialog is still on screen.
                                    shownMessages.add(message.messageId)
                                    showMessageNotification(message)
                                }
                            }
                        }
                    }
                    Status.ERROR -> {
                    }
                }
            }
        }
    }

    private fun showMessageNotification(message: Message) {
        showHtmlDialog(this, message)
    }

    @Suppress("DEPRECATION")
    fun fromHtml(html: String): Spanned {
        // From API 24 the legacy mode is passed explicitly; older versions use the one-argument
        // form that @Suppress covers.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(html)
        }
    }

    fun showHtmlDialog(context: Context, message: Message) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(message.messageHeader)

        // LinkMovementMethod makes links in the HTML clickable. Padding is in pixels, in the order
        // left, top, right, bottom.
        val messageTextView = TextView(context)
        messageTextView.text = fromHtml(message.messageText)
        messageTextView.setPadding(64, 32, 32, 64)
        messageTextView.movementMethod = LinkMovementMethod.getInstance()
        builder.setView(messageTextView)

        // Pressing OK sends the read status for this message id. Both SUCCESS and ERROR dismiss
        // the dialog.
        builder.setPositiveButton("OK") { dialog, _ ->
            val response = viewModel.setUserMessageRead(message.messageId)
            response.observe(this@MainActivity) {
                if (it != null) {
                    when (it.status) {
                        Status.LOADING -> {
                        }
                        Status.SUCCESS -> {
                            dialog.dismiss()
                        }
                        Status.ERROR -> {
                            dialog.dismiss()
                        }
                    }
                }
            }
        }

        val dialog = builder.create()
        dialog.show()
    }

    private fun setLang() {
        // Lowercasing with Locale.ROOT keeps the code the same whatever the device locale is.
        val lang = Lingver.getInstance().getLanguage().lowercase(Locale.ROOT)
        val response = viewModel.setLanguage(lang)
        response.observe(this@MainActivity) {
            if (it != null) {
                when (it.status) {
                    Status.LOADING -> {
                    }
                    Status.SUCCESS -> {
                    }
                    Status.ERROR -> {
                    }
                }
            }
        }
    }

    private fun showNetworkNotification() {
        // The view is looked up on every call rather than cached.
        val notification = findViewById<TextView>(R.id.network_notification)
        notification.visibility = View.VISIBLE
    }

    private fun hideNetworkHotification() {
        val notification = findViewById<TextView>(R.id.network_notification)
        notification.visibility = View.GONE
    }

    override fun onPause() {
        super.onPause()
        // Stops both loops while the activity is in the background. Without this, the posts in
        // onResume would start a second copy of each loop.
        networkHandler.removeCallbacks(updateNetwork)
        messagesHandler.removeCallbacks(uploadMessages)
        saveAlarmsToPrefs()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (updateType == AppUpdateType.FLEXIBLE) appUpdateManager.unregisterListener(
            installStateUpdateListener
        )
        saveAlarmsToPrefs()
        // The cookie keys are overwritten with empty strings, not removed. commit writes
        // synchronously before the method continues.
        val sharedPreferences = getSharedPreferences("cookie", MODE_PRIVATE)
        val editor2 = sharedPreferences.edit()
        editor2.putString("langCookie", "")
        editor2.putString("langCookie2", "")
        editor2.commit()
        // These shared collections outlive the activity, so they are emptied here.
        CurrentObject.currentTips.clear()
        CurrentObject.currentGamesWithTips.clear()
    }

    override fun onResume() {
        super.onResume()
        // Resume an immediate update that was already started
        if (updateType == AppUpdateType.IMMEDIATE)
            // Re-launches the update screen if an immediate update was already running, for
            // example after the user left the app during it.
            appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo1: AppUpdateInfo ->
                if (appUpdateInfo1.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    // Request code 123 matches the one in checkForAppUpdates. The outcome arrives
                    // in onActivityResult.
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo1, updateType, this, 123
                    )
                }
            }
        // Alarms are loaded before the polling loops start.
        getAlarmsFromPrefs()
        setLang()
        // post queues the first run right away; from then on each run schedules the next.
        networkHandler.post(updateNetwork)
        messagesHandler.post(uploadMessages)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, caller: ComponentCaller) {
        super.onActivityResult(requestCode, resultCode, data, caller)
        // A result other than OK, such as a cancelled update, is only printed, and the activity
        // carries on.
        if (resultCode != RESULT_OK) {
            println("Something went wrong")
        }
    }

    private fun saveAlarmsToPrefs() {
        // getPreferences uses a preferences file private to this activity.
        val sharedPref: SharedPreferences = getPreferences(MODE_PRIVATE)
        with(sharedPref.edit()) {
            // The whole User.alarms list is stored as one JSON string.
            putString("alarms", Gson().toJson(User.alarms))
            commit()
        }
    }

    private fun getAlarmsFromPrefs() {
        val sharedPref: SharedPreferences = getPreferences(MODE_PRIVATE)
        val gsonString = sharedPref.getString("alarms", null)
        // A missing or empty value leaves User.alarms unchanged. The TypeToken tells Gson to build
        // an ArrayList<Alarm>.
        if (!gsonString.isNullOrEmpty()) User.alarms =
            Gson().fromJson(gsonString, object : TypeToken<ArrayList<Alarm>>() {}.type)
    }

    private fun checkForAppUpdates() {
        // The update info is fetched asynchronously, and the listener runs later with the result.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info: AppUpdateInfo ->
            val isUpdateAvailable = (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE)
            var isUpdateAllowed = false
            when (updateType) {
                AppUpdateType.FLEXIBLE -> isUpdateAllowed =
                    info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                AppUpdateType.IMMEDIATE -> isUpdateAllowed =
                    info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            }
            // An update starts only when one is available and the Play Store allows the chosen
            // update type.
            if (isUpdateAvailable && isUpdateAllowed) {
                appUpdateManager.startUpdateFlowForResult(
                    info, updateType, this, 123
                )
            }
        }
    }
}
