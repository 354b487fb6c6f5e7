package sk.calderen.starbet24.ui.sport

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.yariksoffice.lingver.Lingver
import sk.calderen.starbet24.R
import sk.calderen.starbet24.data.model.GameItem
import sk.calderen.starbet24.data.model.Outright
import sk.calderen.starbet24.data.model.Tip
import sk.calderen.starbet24.utils.Utils
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
private fun textStyle(color: Color, bold: Boolean = false) =
    TextStyle(fontFamily = FontRoboto, fontSize = 14.sp, color = color, fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal)

/** Epoch milliseconds of a server date such as "/Date(1700000000000)/". */
private fun dateText(date: String, pattern: String) =
    SimpleDateFormat(pattern, Locale.getDefault()).format(Date(date.replace(Regex("[^0-9]"), "").toLong()))

/** Odds in the app settings' format, as the other lists show them: 0 the server's text, any other value the fraction. */
@Composable
private fun oddsText(displayOdd: String, odds: () -> Double) =
    if (LocalContext.current.getSharedPreferences("login", Context.MODE_PRIVATE).getInt("format", 0) == 0) displayOdd
    else Utils.rationalApprox(odds())!!

/**
 * One game of the list: its league's title above the league's first game, the teams, the start
 * time or the live score, and the tips of its bet. A click on the row opens the game, a click on
 * a tip adds it to the betslip or removes it.
 */
@Composable
fun GameItemContent(items: List<GameItem>, fragment: Fragment, modelItems: List<GameItem>, i: Int, item: GameItem) {
    val dark = colorResource(R.color.colorTextDarkBlue)
    Column(modifier = Modifier.fillMaxWidth()) {
        if (i == 0 || modelItems[i - 1].leagueId != item.leagueId) {
            BasicText(
                text = item.liveLn,
                style = textStyle(dark, bold = true),
                modifier = Modifier.fillMaxWidth().background(colorResource(R.color.colorLeagueItem)).padding(8.dp)
            )
        }
        Column(modifier = Modifier.fillMaxWidth().clickable(onClick = GameClickHandler(item, fragment)).padding(8.dp)) {
            // Running games (liveDataState above 1) show their score, the others their start.
            val time = if (item.liveDataState > 1) "${item.team1Goals}:${item.team2Goals} ${item.gameTime}"
            else dateText(item.gameDate, "dd.MM. HH:mm")
            BasicText(text = time, style = textStyle(colorResource(R.color.colorDarkGray)))
            BasicText(text = item.team1, style = textStyle(dark))
            BasicText(text = item.team2, style = textStyle(dark))
        }
        val tips = item.bet?.tips ?: arrayListOf<Tip>()
        val tipButtonsEnabled = ArrayList(tips.map { it.ac && it.mst >= 1 })
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            for (t in tips.indices) {
                val tip = tips[t]
                val checked = remember(tip.id, tip.checked) { mutableStateOf(tip.checked) }
                val background = if (checked.value) colorResource(R.color.colorYellow) else colorResource(R.color.colorPrimary)
                Column(
                    modifier = Modifier.weight(1f).background(background)
                        .clickable(enabled = tipButtonsEnabled[t], onClick = TipToggleAction(tipButtonsEnabled, t, item, fragment, tips, checked))
                        .padding(6.dp)
                ) {
                    BasicText(text = tip.sn ?: "", style = textStyle(colorResource(R.color.colorGray)))
                    BasicText(
                        text = if (tipButtonsEnabled[t]) oddsText(tip.displayOdd) { tip.od } else "-",
                        style = textStyle(colorResource(R.color.colorWhite), bold = true)
                    )
                }
            }
        }
        // No divider under the last game.
        if (i < items.size - 1) {
            Spacer(modifier = Modifier.fillMaxWidth().height(1.dp).background(colorResource(R.color.colorOddsBgGray)))
        }
    }
}

/**
 * One outright: its title and date, and when expanded its outcomes with their odds. The first
 * three outrights start expanded; a click on the title toggles it, a click on an outcome adds it
 * to the betslip or removes it.
 */
@Composable
fun OutrightItemContent(items: List<Outright>, fragment: Fragment, i: Int, item: Outright) {
    val dark = colorResource(R.color.colorTextDarkBlue)
    val expanded = remember(item.id) { mutableStateOf(i < 3) }
    Column(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.fillMaxWidth().clickable(onClick = ExpandToggleAction(expanded)).padding(8.dp)) {
            BasicText(text = item.text, style = textStyle(dark, bold = true))
            BasicText(text = dateText(item.date, "dd.MM.yy - HH:mm"), style = textStyle(colorResource(R.color.colorDarkGray)))
        }
        if (expanded.value) {
            for (outcome in item.outcomes ?: listOf()) {
                val checked = remember(outcome.id, outcome.checked) { mutableStateOf(outcome.checked) }
                val background = if (checked.value) colorResource(R.color.colorYellow) else Color.Transparent
                Row(
                    modifier = Modifier.fillMaxWidth().background(background)
                        .clickable(onClick = OutrightTipAction(fragment, outcome, checked)).padding(8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    BasicText(text = outcome.text, style = textStyle(dark))
                    // An outcome has only its odds' text, read in the app's locale as OutrightsAdapter reads it.
                    val odds = oddsText(outcome.displayOdd) {
                        NumberFormat.getInstance(Lingver.getInstance().getLocale()).parse(outcome.displayOdd).toDouble()
                    }
                    BasicText(text = odds, style = textStyle(dark, bold = true))
                }
            }
        }
        if (i < items.size - 1) {
            Spacer(modifier = Modifier.fillMaxWidth().height(1.dp).background(colorResource(R.color.colorOddsBgGray)))
        }
    }
}

/** The title between the games and the outrights. */
@Composable
fun GamesListHeader() {
    BasicText(
        text = stringResource(R.string.seasonal_bets),
        style = textStyle(colorResource(R.color.colorWhite), bold = true),
        modifier = Modifier.fillMaxWidth().background(colorResource(R.color.colorPrimary)).padding(8.dp)
    )
}

/** Room below the last row, so the bottom bar and the total odds popup do not cover it. */
@Composable
fun GamesListFooter() {
    Spacer(modifier = Modifier.fillMaxWidth().height(72.dp))
}
