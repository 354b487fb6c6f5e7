package sk.calderen.starbet24.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import sk.calderen.starbet24.R
import sk.calderen.starbet24.data.model.Alarm
import sk.calderen.starbet24.utils.User

/**
 * Woken by AlarmFragment's alarm of one game and lead time, whose "id" is the game id times 100 plus
 * the lead time: that stored alarm is handed to NotificationReceiver and dropped. When the app's
 * process has ended since, the list in memory is empty and the alarms are read where MainActivity
 * stores them (its preferences); the list left is stored there again.
 */
class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val stored = context.getSharedPreferences("MainActivity", Context.MODE_PRIVATE)
        if (User.alarms.isEmpty()) User.alarms = Gson().fromJson(stored.getString("alarms", "[]"), object : TypeToken<ArrayList<Alarm>>() {}.type)
        val due = User.alarms.filter { it.id * 100 + it.time == intent.getIntExtra("id", 0) }
        due.forEach { alarm ->
            val notification = Intent(context, NotificationReceiver::class.java)
            notification.putExtra("id", alarm.id * 100 + alarm.time)
            notification.putExtra("title", alarm.name)
            notification.putExtra("text", context.getString(R.string.starts_in) + " " + alarm.time + " min.")
            context.sendBroadcast(notification)
        }
        User.alarms.removeAll(due)
        stored.edit().putString("alarms", Gson().toJson(User.alarms)).commit()
    }
}
