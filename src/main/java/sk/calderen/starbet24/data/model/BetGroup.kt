/*
 * Names a group of bets; bets stays null unless a list is passed in.
 */
package sk.calderen.starbet24.data.model

import sk.calderen.starbet24.adaper.Equatable

data class BetGroup (
    var betName: String,
    var bets : ArrayList<Bet>? = null
): Equatable
