/*
 * Click callback for a game row that opens the game in its hosting fragment, passing the game id
 * and a live flag.
 */
package sk.calderen.starbet24.ui.sport

import androidx.fragment.app.Fragment
import sk.calderen.starbet24.data.model.GameItem
import sk.calderen.starbet24.ui.home.HomeFragment
import sk.calderen.starbet24.ui.live.LiveFragment

internal class GameClickHandler(
    private val game: GameItem,
    private val fragment: Fragment,
) : Function0<Unit> {
    override fun invoke() {
        // True only when liveDataState is 2, since 2 - 1 = 1; values such as 1 or 3 give not live.
        val isLive: Boolean = (this.game.liveDataState - 1) == 1
        // A detached fragment or an unmatched fragment type leaves the click with no effect.
        if (fragment.isAdded) {
            if (fragment is LiveFragment) {
                fragment.showGame(this.game.id, isLive)
                return
            }

            if (fragment is CountriesLeagueGamesFragment) {
                fragment.showGame(this.game.id, isLive)
                return
            }

            if (fragment is HomeFragment) {
                fragment.showGame(game.id, isLive, game.sportSourceId)
                return
            }
        }
    }
}
