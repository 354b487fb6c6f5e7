/*
 * Lets the user pick reminders 5 to 30 minutes before the current game starts, with one checkbox
 * for each lead time. When the view is created, the checkboxes are restored from the User.alarms
 * entries for the first game item of CurrentObject.game, and only then are the listeners attached.
 * Toggling a box after that schedules or cancels an AlarmManager broadcast to AlarmReceiver and
 * adds or removes the matching Alarm in User.alarms. A handler loop runs between onResume and
 * onPause while the parent GameFragment reports loaded.
 */
package sk.calderen.starbet24.ui.game

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import sk.calderen.starbet24.data.model.Alarm
import sk.calderen.starbet24.databinding.AlarmFragmentBinding
import sk.calderen.starbet24.service.AlarmReceiver
import sk.calderen.starbet24.utils.CurrentObject
import sk.calderen.starbet24.utils.User

@AndroidEntryPoint(Fragment::class)
class AlarmFragment : Hilt_AlarmFragment() {

    /**
     * A factory with no arguments: the fragment reads its game from CurrentObject, not from
     * arguments.
     */
    companion object {
        fun newInstance() = AlarmFragment()
    }

    private var _binding: AlarmFragmentBinding? = null
    /**
     * Throws IllegalStateException if it is used before onCreateView sets _binding.
     */
    private val binding get() = checkNotNull(_binding)
    /**
     * Created in onCreateView and used by onResume and onPause, so it must exist before the first
     * onResume.
     */
    lateinit var mainHandler: Handler

    /**
     * Re-posts itself every 1000 ms only while the parent GameFragment reports isLoaded; the first
     * time it does not, the loop ends until the next onResume posts it again. The cast requires
     * this fragment to be hosted inside a GameFragment.
     */
    private val updateGame = object : Runnable {
        override fun run() {
            val gameFragment = parentFragment as GameFragment
            if (gameFragment.isLoaded) {
                mainHandler.postDelayed(this, 1000L)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AlarmFragmentBinding.inflate(inflater, container, false)
        val root: View = binding.root

        setCheckboxes()
        mainHandler = Handler(Looper.getMainLooper())
        return root
    }

    private fun setCheckboxes() {
        val alarms = arrayListOf<Alarm>()
        User.alarms.forEach {
            // Only alarms whose gameId equals the first game item's id count; with no game or no
            // items, the !! or get(0) throws.
            if (it.gameId == CurrentObject.game?.gameItems?.get(0)!!.id) {
                alarms.add(it)
            }
        }
        // Boxes are checked before any listener is attached, so restoring state does not call
        // addAlarm a second time. A time outside 5..30 in steps of 5 matches no branch and is
        // ignored.
        if (alarms.isNotEmpty()) {
            alarms.forEach {
                when (it.time) {
                    5 -> {
                        binding.min5.setChecked(true)
                    }
                    10 -> {
                        binding.min10.setChecked(true)
                    }
                    15 -> {
                        binding.min15.setChecked(true)
                    }
                    20 -> {
                        binding.min20.setChecked(true)
                    }
                    25 -> {
                        binding.min25.setChecked(true)
                    }
                    30 -> {
                        binding.min30.setChecked(true)
                    }
                }
            }
        }
        // Each box maps to its lead time in minutes: checking schedules an alarm, unchecking
        // cancels it.
        binding.min5.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                addAlarm(5)
            } else {
                removeAlarm(5)
            }
        }
        binding.min10.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                addAlarm(10)
            } else {
                removeAlarm(10)
            }
        }
        binding.min15.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                addAlarm(15)
            } else {
                removeAlarm(15)
            }
        }
        binding.min20.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                addAlarm(20)
            } else {
                removeAlarm(20)
            }
        }
        binding.min25.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                addAlarm(25)
            } else {
                removeAlarm(25)
            }
        }
        binding.min30.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                addAlarm(30)
            } else {
                removeAlarm(30)
            }
        }
    }

    /**
     * Requires a current game with at least one item, and schedules for the first item only; the
     * Alarm is recorded in User.alarms before AlarmManager receives it.
     */
    private fun addAlarm(time: Int) {
        val gameItem = CurrentObject.game?.gameItems?.get(0)!!
        val regex = "[^0-9]".toRegex()
        // The game date carries the start time in milliseconds; keep only its digits
        var gameDate = gameItem.gameDate?.replace(regex, "")
        // Example: digits 1,000,000,000 with time 10 give 1,000,000,000 − 600,000 = 999,400,000
        // ms. A null gameDate fails at !!, and a date with no digits left makes toLong throw.
        val timestamp = gameDate!!.toLong() - 60000 * time
        // Each lead time has its own request code, the game id times 100 plus the lead time, which
        // the alarm carries as its "id": each fires on its own and removeAlarm cancels it.
        // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions.
        val alarm = Intent(requireActivity(), AlarmReceiver::class.java).putExtra("id", gameItem.id * 100 + time)
        val pendingIntent = PendingIntent.getBroadcast(requireActivity(), gameItem.id * 100 + time, alarm, PendingIntent.FLAG_IMMUTABLE)
        val alarmId = gameItem.id
        val newAlarm = Alarm(gameItem.id, alarmId, time, timestamp, "${gameItem.team1} VS ${gameItem.team2}")
        User.alarms.add(newAlarm)
        val alarmManager = requireActivity().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC_WAKEUP reads the timestamp as wall-clock milliseconds and wakes the device; a
        // timestamp already in the past fires at once.
        alarmManager.set(AlarmManager.RTC_WAKEUP, timestamp, pendingIntent)
    }

    /**
     * Removes every User.alarms entry for this game and lead time. It then cancels by rebuilding a
     * PendingIntent with the same request code and receiver, for example 42 * 100 + 15 = 4215.
     * PendingIntent matching ignores extras, so the missing "id" extra does not stop the match.
     */
    private fun removeAlarm(time: Int) {
        val gameItem = CurrentObject.game?.gameItems?.get(0)
        User.alarms.removeAll {
            it.gameId == gameItem?.id && it.time == time
        }
        val alarm = PendingIntent.getBroadcast(requireActivity(), gameItem!!.id * 100 + time, Intent(requireActivity(), AlarmReceiver::class.java), PendingIntent.FLAG_IMMUTABLE)
        (requireActivity().getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(alarm)
    }

    override fun onResume() {
        super.onResume()
        // Starts the loop at once; onPause removes it, so it never runs while the fragment is
        // paused.
        mainHandler.post(updateGame)
    }

    override fun onPause() {
        super.onPause()
        mainHandler.removeCallbacks(updateGame)
    }
}
