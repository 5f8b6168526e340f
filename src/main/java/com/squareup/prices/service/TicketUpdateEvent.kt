package com.squareup.prices.service

/** What a reprice of split tickets changed, in the order [TicketService.repriceTickets] finds it. */
sealed class TicketUpdateEvent {
  /** A split state whose reprice changed it; carries the state as it was before the reprice. */
  data class StateChangeEvent(
    val splitStateData: SplitStateData
  ) : TicketUpdateEvent()

  /** The repriced split state to store under [splitStateId]. */
  data class SplitStateMapChangeEvent(
    val splitStateId: String,
    val splitStateData: SplitStateData
  ) : TicketUpdateEvent()

  /** The foster after the automatic discounts of a reprice. */
  data class FosterStateChangeEvent(
    val fosterStateData: FosterStateData
  ) : TicketUpdateEvent()
}
