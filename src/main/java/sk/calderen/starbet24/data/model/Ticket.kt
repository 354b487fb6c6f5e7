/*
 * Holds one betting ticket as read from JSON, with each property bound to its wire key through
 * Gson's SerializedName, so renaming a Kotlin property keeps the mapping intact. Most money values
 * arrive as ready-formatted strings, while the fee figures and the cashout amount are kept as
 * Double.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName
import sk.calderen.starbet24.adaper.Equatable

/**
 * Only the four cashout properties are var, so they can be updated on an existing ticket without
 * copying it. Because this is a data class, equals and hashCode cover every constructor property,
 * those vars included. Changing a cashout value therefore changes equality and hash, which matters
 * if the ticket sits in a hashed set or map. PossibleNettoWin is the only property declared
 * nullable.
 */
data class Ticket(
    @SerializedName("TicketTotalStake") val ticketTotalStake: String = "",
    @SerializedName("TicketDate") val ticketDate: String = "",
    @SerializedName("TicketNumber") val ticketNumber: Int,
    @SerializedName("Username") val username: String = "",
    @SerializedName("Stake") val stake: String = "",
    @SerializedName("PossibleWin") val possibleWin: String = "",
    @SerializedName("Win") val win: String = "",
    @SerializedName("Status") val status: String = "",
    @SerializedName("StatusKuerzel") val statusKuerzel: String = "",
    @SerializedName("System") val system: String = "",
    @SerializedName("PayoutPossible") val payoutPossible: Boolean,
    @SerializedName("PaidOut") val paidOut: Boolean,
    @SerializedName("CancelPossible") val cancelPossible: Boolean,
    @SerializedName("Canceled") val canceled: Boolean,
    @SerializedName("AccountingDate") val accountingDate: String = "",
    @SerializedName("StatusEnum") val statusEnum: Int,
    @SerializedName("AlteratingNumber") val alteratingNumber: Int,
    @SerializedName("AlteratingState") val alteratingState: Boolean,
    @SerializedName("Payout") val payout: String = "",
    @SerializedName("TotalOdd") val totalOdd: String = "",
    @SerializedName("CountOfBets") val countOfBets: Int,
    @SerializedName("StakePerBet") val stakePerBet: String = "",
    @SerializedName("StakeBreakDown") val stakeBreakDown: String = "",
    @SerializedName("Currency") val currency: String = "",
    @SerializedName("CashoutAmount") var cashoutAmount: Double,
    @SerializedName("CashoutAmountText") var cashoutAmountText: String = "",
    @SerializedName("CashoutAvailable") var cashoutAvailable: Boolean,
    @SerializedName("CashedOut") var cashedOut: Boolean,
    @SerializedName("PossibleNettoWin") val possibleNettoWin: String? = "",
    @SerializedName("HasWinFeePercentage") val hasWinFeePercentage: Boolean,
    @SerializedName("WinFeePercentage") val winFeePercentage: Double,
    @SerializedName("HasStakeFeePercentage") val hasStakeFeePercentage: Boolean,
    @SerializedName("StakeFeePercentage") val stakeFeePercentage: Double,
    @SerializedName("StakeFee") val stakeFee: Double,
    @SerializedName("WinFee") val winFee: Double,
    @SerializedName("IsBonusTicket") val isBonusTicket: Boolean

) : Equatable
