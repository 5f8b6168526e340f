package com.squareup.splitticket

import com.squareup.protos.client.bills.Cart
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import mortar.bundler.Bundler

/** Handles all operations for creating, updating, and splitting tickets to and from the transaction.
 */
interface TicketSplitter : Bundler {

  val parentTicketBaseName: String

  fun setCoroutineScope(coroutineScope: CoroutineScope)

  /** Split ticket states that should be displayed in the view. */
  val splitStates: Collection<SplitState>

  val splitStatesByViewIndex: Collection<SplitState>

  /**
   * Returns null when no split state exists for ticketId.
   */
  fun splitStateForTicket(ticketId: String): SplitState?

  val onAsyncStateChange: Observable<SplitState>

  /**
   * Returns the state of the newly created split.
   */
  fun createNewSplitTicket(): SplitState

  val selectedEntriesCountAcrossAllTickets: Int

  /** Moves the selected items to the split ticket [ticketId]. */
  fun moveSelectedItemsTo(ticketId: String): SplitState?

  val splitTicketsCount: Int

  fun printAllTickets()

  fun printOneTicket(ticketId: String)

  /**
   * When removeStateAfterSave is true, the split's state is also dropped after it is saved.
   */
  fun saveOneTicket(ticketId: String, removeStateAfterSave: Boolean): Boolean

  fun saveAllTickets(): Int

  val savedTicketsCount: Int

  fun removeOneTicket(ticketId: String): Boolean

  fun updateTicket(
    ticketId: String,
    name: String,
    note: String?,
    predefinedTicket: Cart.FeatureDetails.OpenTicket.PredefinedTicket?
  ): Boolean
}
