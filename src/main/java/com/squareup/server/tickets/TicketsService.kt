package com.squareup.server.tickets

import com.squareup.protos.client.tickets.v2.ListRequest
import com.squareup.protos.client.tickets.v2.ListResponse
import com.squareup.protos.client.tickets.v2.UpdateRequest
import com.squareup.protos.client.tickets.v2.UpdateResponse
import com.squareup.server.StatusResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The open tickets endpoints: list the tickets the server has (against the ticket versions the
 * client knows) and update one ticket. A response counts as a success only when its status says
 * so.
 */
interface TicketsService {
  @POST("/1.0/tickets/v2/list")
  fun listTickets(@Body request: ListRequest): StatusResponse<ListResponse>

  @POST("/1.0/tickets/v2/update")
  fun updateTicket(@Body request: UpdateRequest): StatusResponse<UpdateResponse>
}
