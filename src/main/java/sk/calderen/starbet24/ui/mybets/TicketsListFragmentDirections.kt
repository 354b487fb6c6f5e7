/*
 * Offers one factory for the argument-free action from the tickets list to ticket details, and the
 * class itself cannot be instantiated.
 */
package sk.calderen.starbet24.ui.mybets

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import sk.calderen.starbet24.R

class TicketsListFragmentDirections private constructor() {
  companion object {
    fun actionTicketsListFragmentToTicketDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_ticketsListFragment_to_ticketDetailsFragment)
  }
}
