/*
 * Holds one statistics record parsed by Gson: an action code, a minute, a player, a team, score
 * text and numeric ids for source, company, week and year.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

/**
 * ExtensionData is typed Any, so Gson stores whatever JSON value arrives there, such as a map,
 * list, string or number.
 */
data class StatisticsList(
    @SerializedName("Action") val action: Int,
    @SerializedName("ExternalID") val externalID: Int,
    @SerializedName("iD") val id: Int,
    @SerializedName("Minute") val minute: Int,
    @SerializedName("Player") val player: String = "",
    @SerializedName("scoreForGoal") val scoreForGoal: String = "",
    @SerializedName("Team") val team: Int,
    @SerializedName("SportSourceID") val sportSourceID: Int,
    @SerializedName("ExtensionData") val extensionData: Any = "",
    @SerializedName("CompanyID") val companyID: Int,
    @SerializedName("Week") val week: Int,
    @SerializedName("Year") val year: Int,
)
