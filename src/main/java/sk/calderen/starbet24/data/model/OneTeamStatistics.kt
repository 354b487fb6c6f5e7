/*
 * Pairs an action code with a time string for one team.
 */
package sk.calderen.starbet24.data.model

data class OneTeamStatistics(

        val action: Int,
        val time: String = ""
)
