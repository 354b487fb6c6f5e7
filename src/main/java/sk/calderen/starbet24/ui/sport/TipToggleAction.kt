/*
 * Click callback for one odds button of a game that adds or removes that tip in the hosting
 * fragment. Index i selects both the enable flag and the tip. For the live, home and today
 * fragments the checked state is read as it stands and left untouched. For the league games
 * fragment the action reads the state before the change and flips it itself.
 */
package sk.calderen.starbet24.ui.sport

import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import sk.calderen.starbet24.data.model.GameItem
import sk.calderen.starbet24.data.model.Tip
import sk.calderen.starbet24.ui.home.HomeFragment
import sk.calderen.starbet24.ui.home.TodayFragment
import sk.calderen.starbet24.ui.live.LiveFragment

internal class TipToggleAction(
    private val tipButtonsEnabled: ArrayList<Boolean>,
    private val i: Int,
    private val game: GameItem,
    private val fragment: Fragment,
    private val tips: ArrayList<Tip>,
    private val checked: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        // A false flag at index i makes the click do nothing, and an i outside either list throws.
        if (this.tipButtonsEnabled[this.i]) {
            // True only for liveDataState 2, as in the game click; only the home and league
            // fragments receive it.
            val isLive: Boolean = (this.game.liveDataState - 1) == 1
            if (this.fragment.isAdded) {
                if (this.fragment is LiveFragment) {
                    if (this.checked.value) {
                        // bet must be non-null here; a null bet throws before any tip is added or
                        // removed.
                        this.fragment.addTip(this.tips[this.i].id, this.game.bet!!.gameId)
                        return
                    }
                    this.fragment.removeTip(this.tips[this.i].id, this.game.bet!!.gameId)
                    return
                }

                if (this.fragment is HomeFragment) {
                    if (this.checked.value) {
                        this.fragment.addTip(this.tips[this.i].id, isLive, this.game.bet!!.gameId)
                        return
                    }
                    this.fragment.removeTip(this.tips[this.i].id, this.game.bet!!.gameId)
                    return
                }

                if (this.fragment is TodayFragment) {
                    if (this.checked.value) {
                        this.fragment.addTip(this.tips[this.i].id, this.game.bet!!.gameId)
                        return
                    }
                    this.fragment.removeTip(this.tips[this.i].id, this.game.bet!!.gameId)
                    return
                }

                if (this.fragment is CountriesLeagueGamesFragment) {

                    // Here an unchecked state means the tip is being selected: for example, false
                    // adds the tip and the state then becomes true.
                    if (!this.checked.value) {
                        this.fragment.addTip(this.tips[this.i].id, isLive, this.game.bet!!.gameId)
                    } else {
                        this.fragment.removeTip(this.tips[this.i].id, this.game.bet!!.gameId)
                    }
                    this.checked.value = !this.checked.value
                    return
                }
                return
            }
        }
    }
}
