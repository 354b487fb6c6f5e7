/*
 * Broadcast receiver that shows a notification built from the extras of the intent it receives.
 * The title and text extras become the content, and the int id becomes the notification id, so a
 * later broadcast with the same id replaces the earlier notification. A tap opens MainActivity and
 * dismisses the notification.
 */
package sk.calderen.starbet24.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import dagger.hilt.android.AndroidEntryPoint
import sk.calderen.starbet24.MainActivity
import sk.calderen.starbet24.R

/**
 * Posts a notification with the "title" and "text" of the broadcast under its "id"; a tap opens
 * the app.
 */
@AndroidEntryPoint(BroadcastReceiver::class)
class NotificationReceiver : Hilt_NotificationReceiver() {

    companion object {
        const val CHANNEL_ID = "game_alarms"
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The Hilt base class injects dependencies in its own onReceive, so this call must come
        // first.
        super.onReceive(context, intent)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from Android 8.0. Creating an existing channel again
        // only updates its name, so doing it on every broadcast does no harm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.alarms), NotificationManager.IMPORTANCE_HIGH)
            )
        }
        // Android 12 and later require a mutability flag. With request code 0 and the same intent,
        // every notification shares one PendingIntent.
        val open = PendingIntent.getActivity(
            context, 0, Intent(context, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_alarm)
            .setContentTitle(intent.getStringExtra("title"))
            .setContentText(intent.getStringExtra("text"))
            .setContentIntent(open)
            .setAutoCancel(true)
            .build()
        // A broadcast without an id extra posts under id 0.
        manager.notify(intent.getIntExtra("id", 0), notification)
    }
}
