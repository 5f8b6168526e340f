// Part of the back-end stand-in: recurring invoice series. Each signed-in account keeps the series
// it scheduled (`/1.0/invoices/schedule-recurring`): the template invoice, its schedule (start date
// and RRULE text) and the relative service date, kept active under a new token.
package com.squareup.fakeserver

import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.Status
import com.squareup.protos.client.invoice.RecurringSeriesDisplayDetails
import com.squareup.protos.client.invoice.RecurringSeriesDisplayDetails.DisplayState
import com.squareup.protos.client.invoice.ScheduleRecurringSeriesRequest
import com.squareup.protos.client.invoice.ScheduleRecurringSeriesResponse
import java.time.Instant
import java.time.temporal.ChronoUnit

object RecurringInvoiceEndpoints : Endpoints {
  /** One account's series, by server token, in the order they were scheduled. */
  class Series {
    val byToken = LinkedHashMap<String, RecurringSeriesDisplayDetails>()
  }

  class Store {
    private val accounts = HashMap<String, Series>()

    @Synchronized
    fun <T> with(account: String, block: (Series) -> T): T = block(accounts.getOrPut(account) { Series() })
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/invoices/schedule-recurring", authenticated = true) { request ->
      val series = request.proto(ScheduleRecurringSeriesRequest.ADAPTER).recurring_invoice
      val kept = store(server).with(request.session!!.account) { all ->
        val template = series.template
        val token = template.id_pair?.server_id ?: "series-${all.byToken.size + 1}"
        val details = RecurringSeriesDisplayDetails.Builder()
            .display_state(DisplayState.ACTIVE)
            .recurring_series_template(
                series.newBuilder()
                    .template(
                        template.newBuilder()
                            .id_pair((template.id_pair?.newBuilder() ?: IdPair.Builder()).server_id(token).build())
                            .build()
                    )
                    .build()
            )
            .created_at(ISO8601Date.Builder().date_string(Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()).build())
            .build()
        all.byToken[token] = details
        details
      }
      protoReply(ScheduleRecurringSeriesResponse.ADAPTER, ScheduleRecurringSeriesResponse(Status(true, null, null), kept))
    }
  }
}
