/*
 * Holds one ticket's stake, possible wins, fees and status as plain values, with money amounts
 * kept as strings and fee amounts and percentages as doubles.
 */
package sk.calderen.starbet24.data.model

data class TicketBundle(
    val id: Int,
    val possibleWin: String,
    val possibleNettoWin: String,
    val stake: String,
    val statusEnum: Int,
    val system: String,
    val hasWinFeePercentage: Boolean,
    val winFeePercentage: Double,
    val hasStakeFeePercentage: Boolean,
    val stakeFeePercentage: Double,
    val stakeFee: Double,
    val winFee: Double,
    val ticketTotalStake: String,
    val isBonusTicket: Boolean,
    val ticketDate: String,
    val cashedOut: Boolean
)
