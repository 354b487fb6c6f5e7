/*
 * One HomeData section, holding games, tips, bets and a Count value, each null when its
 * capitalised JSON key is absent.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

data class HomeCategory(
    @SerializedName("Games")
    var gameItems: List<GameItem>? = null,

    @SerializedName("Tipps")
    var tips: List<Tip>? = null,

    @SerializedName("Bets")
    var bets: List<Bet>? = null,

    @SerializedName("Count")
    var count: Int? = null,
)
