package com.squareup.tickets.service

import com.squareup.server.AcceptedResponse
import com.squareup.tickets.TicketIdentifierResponse
import retrofit2.http.POST

/** Hands out the next number of the merchant's ticket counter, used to name new order tickets. */
interface TicketIdentifierService {
  @POST("/1.0/tickets/next-identifier")
  fun getTicketIdentifier(): AcceptedResponse<TicketIdentifierResponse>
}
