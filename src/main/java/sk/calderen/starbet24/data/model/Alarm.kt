/*
 * Data class tying an alarm to a game id, with the name defaulting to empty.
 */
package sk.calderen.starbet24.data.model

data class Alarm(val id: Int,
                 val gameId: Int,
                 val time: Int,
                 val start: Long,
                 val name: String = "")
