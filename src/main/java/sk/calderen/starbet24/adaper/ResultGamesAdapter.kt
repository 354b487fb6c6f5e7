/*
 * Binds finished games to rows showing both teams, date and time, the full score and the
 * first-period score, and exposes lookups by position for score text, team names and game id.
 * Every lookup and bind reads the same nullable list, so a null list gives zero rows and null
 * results.
 */
package sk.calderen.starbet24.adaper

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sk.calderen.starbet24.data.model.ResultGame
import sk.calderen.starbet24.databinding.ResultGameItemBinding

class ResultGamesAdapter(val context: Context, private var games: List<ResultGame>?) : RecyclerView.Adapter<ResultGamesAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return games?.size ?: 0
    }

    fun getScore(position: Int): String {
        // Builds "home : away", so homeScore 2 and awayScore 1 give "2 : 1"; a missing game or
        // score is written as the text null.
        return "${this.games?.get(position)?.homeScore} : ${this.games?.get(position)?.awayScore}"
    }

    fun getTeamHome(position: Int): String? {
        return games?.get(position)?.home
    }

    fun getTeamAway(position: Int): String? {
        return games?.get(position)?.away
    }

    fun getGameId(position: Int): Long? {
        return games?.get(position)?.gameId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ResultGameItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val game = this.games?.get(position)
        holder.binding.team1.text = game?.home
        holder.binding.team2.text = game?.away
        // Joins date and time with " - ". Here and in the score lines below, a null value is shown
        // as the text null, not an empty view.
        holder.binding.dateTime.text = "${game?.date} - ${game?.time}"
        holder.binding.score1.text = game?.homeScore.toString()
        holder.binding.score2.text = game?.awayScore.toString()
        val periodResults = game?.periodResults
        // Only the first period's home and away scores are shown. With no periods, these two views
        // are cleared.
        if (periodResults?.isNotEmpty() == true) {
            holder.binding.scorePer1.text = periodResults[0].home.toString()
            holder.binding.scorePer2.text = periodResults[0].away.toString()
        } else {
            holder.binding.scorePer1.text = ""
            holder.binding.scorePer2.text = ""
        }
    }

    inner class ViewHolder(val binding: ResultGameItemBinding) : RecyclerView.ViewHolder(binding.root)
}
