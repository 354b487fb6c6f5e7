package sk.calderen.starbet24.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import sk.calderen.starbet24.R
import sk.calderen.starbet24.utils.User

/**
 * Woken by AlarmFragment's alarm. The alarm carries no data (one PendingIntent per game), so every
 * stored alarm whose time has come is due: each is handed to NotificationReceiver and dropped. An
 * alarm unchecked in the meantime is no longer stored and gives no notification.
 */
class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val now = System.currentTimeMillis()
        val due = User.alarms.filter { it.start <= now }
        due.forEach { alarm ->
            val notification = Intent(context, NotificationReceiver::class.java)
            notification.putExtra("id", alarm.id * 100 + alarm.time)
            notification.putExtra("title", alarm.name)
            notification.putExtra("text", context.getString(R.string.starts_in) + " " + alarm.time + " min.")
            context.sendBroadcast(notification)
        }
        User.alarms.removeAll(due)
    }
}
