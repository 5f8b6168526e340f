package com.squareup.prices.service

import kotlinx.coroutines.flow.Flow

/** Reprices the split states of a ticket: automatic discounts, then taxes. */
interface TicketService {
  fun repriceTickets(
    fosterState: FosterStateData,
    dirtyStateIds: Set<String>,
    splitStatesMap: Map<String, SplitStateData>
  ): Flow<TicketUpdateEvent>
}
