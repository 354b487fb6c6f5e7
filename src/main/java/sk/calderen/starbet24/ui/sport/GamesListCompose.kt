/*
 * Renders the sport screen's games and outrights in one lazily built scrolling column, reading
 * both lists from the view model's flows so the list recomposes whenever either emits. Games come
 * first, then an optional separating header and the outrights, then a footer. The fragment is
 * passed down to each row so row callbacks can reach it.
 */
package sk.calderen.starbet24.ui.sport

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.fragment.app.Fragment
import sk.calderen.starbet24.R
import sk.calderen.starbet24.data.model.GameItem

val FontRoboto = FontFamily(
    Font(R.font.roboto_condensed_regular, FontWeight.Normal)
)
@Composable
fun GamesListCompose(viewModel: SportViewModel, fragment: Fragment) {
    // Both flows start as empty lists, so the first frame shows nothing until a flow emits.
    val items = viewModel.itemsFlow.collectAsState(initial = listOf()).value
    val outrightItems = viewModel.outrightsFlow.collectAsState(initial = listOf()).value

    val listState = rememberLazyListState()

    // With no games and no outrights, nothing is rendered, not even the footer.
    if (items.isNotEmpty() || outrightItems.isNotEmpty()) {
        LazyColumn(state = listState) {
            itemsIndexed(items) { i: Int, item: GameItem ->
                GameItemContent(items = items, fragment = fragment, modelItems = items, i = i, item = item)
            }

            if (outrightItems.isNotEmpty()) {
                // Header separating games from outrights, only when both are shown
                if (items.isNotEmpty()) {
                    item {
                        GamesListHeader()
                    }
                }
                itemsIndexed(outrightItems) { i, item ->
                    OutrightItemContent(items = outrightItems, fragment = fragment, i = i, item = item)
                }
            }

            // The footer closes the list whenever at least one game or outright exists.
            item {
                GamesListFooter()
            }

        }
    }
}
