// Part of the back-end stand-in: recurring invoice series. Each signed-in account keeps the series
// it scheduled (`/1.0/invoices/schedule-recurring`) or saved as a draft (`save-draft-recurring`):
// the template invoice, its schedule (start date and RRULE text) and the relative service date,
// kept active or as a draft under its template's server id or a new token. list-recurring
// pages through them narrowed by the request's state filter and query; get-recurring answers one by
// its token; end-recurring ends an active one at its template's current version;
// delete-draft-recurring forgets a draft one. get-series-preview answers the URL of a page showing
// the template invoice and its schedule (as InvoiceEndpoints' previews).
package com.squareup.fakeserver

import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.Status
import com.squareup.protos.client.invoice.DeleteDraftRecurringSeriesRequest
import com.squareup.protos.client.invoice.DeleteDraftRecurringSeriesResponse
import com.squareup.protos.client.invoice.EndRecurringSeriesRequest
import com.squareup.protos.client.invoice.EndRecurringSeriesResponse
import com.squareup.protos.client.invoice.GetRecurringSeriesRequest
import com.squareup.protos.client.invoice.GetSeriesPreviewRequest
import com.squareup.protos.client.invoice.GetSeriesPreviewResponse
import com.squareup.protos.client.invoice.GetRecurringSeriesResponse
import com.squareup.protos.client.invoice.ListRecurringSeriesRequest
import com.squareup.protos.client.invoice.ListRecurringSeriesResponse
import com.squareup.protos.client.invoice.RecurringSeries
import com.squareup.protos.client.invoice.RecurringSeriesDisplayDetails
import com.squareup.protos.client.invoice.RecurringSeriesDisplayDetails.DisplayState
import com.squareup.protos.client.invoice.SaveDraftRecurringSeriesRequest
import com.squareup.protos.client.invoice.SaveDraftRecurringSeriesResponse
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

  private val OK = Status(true, null, null)

  /** Keeps [series] in [state] under its template's server id, or a new token when it has none. */
  private fun keep(all: Series, series: RecurringSeries, state: DisplayState): RecurringSeriesDisplayDetails {
    val template = series.template
    val token = template.id_pair?.server_id ?: generateSequence(all.byToken.size + 1) { it + 1 }
        .map { "series-$it" }.first { it !in all.byToken }
    val details = RecurringSeriesDisplayDetails.Builder()
        .display_state(state)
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
    return details
  }

  private fun passes(filter: ListRecurringSeriesRequest.StateFilter?, series: RecurringSeriesDisplayDetails) =
    when (filter) {
      null -> true
      ListRecurringSeriesRequest.StateFilter.ACTIVE -> series.display_state == DisplayState.ACTIVE
      ListRecurringSeriesRequest.StateFilter.DRAFT -> series.display_state == DisplayState.DRAFT
      ListRecurringSeriesRequest.StateFilter.ENDED -> series.display_state == DisplayState.ENDED
    }

  private fun matches(series: RecurringSeriesDisplayDetails, term: String): Boolean {
    val template = series.recurring_series_template?.template ?: return false
    return listOfNotNull(
        template.invoice_name, template.description, template.payer?.buyer_name,
        template.payer?.buyer_email, template.payer?.buyer_company_name
    ).any { it.contains(term, ignoreCase = true) }
  }

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/invoices/schedule-recurring", authenticated = true) { request ->
      val series = request.proto(ScheduleRecurringSeriesRequest.ADAPTER).recurring_invoice
      val kept = store(server).with(request.session!!.account) { keep(it, series, DisplayState.ACTIVE) }
      protoReply(ScheduleRecurringSeriesResponse.ADAPTER, ScheduleRecurringSeriesResponse(OK, kept))
    }
    server.route("POST", "/1.0/invoices/save-draft-recurring", authenticated = true) { request ->
      val series = request.proto(SaveDraftRecurringSeriesRequest.ADAPTER).recurring_invoice
      val kept = store(server).with(request.session!!.account) { keep(it, series, DisplayState.DRAFT) }
      protoReply(SaveDraftRecurringSeriesResponse.ADAPTER, SaveDraftRecurringSeriesResponse(OK, kept))
    }
    server.route("POST", "/1.0/invoices/list-recurring", authenticated = true) { request ->
      val body = request.proto(ListRecurringSeriesRequest.ADAPTER)
      val term = body.query?.trim().orEmpty()
      val found = store(server).with(request.session!!.account) { all ->
        all.byToken.values.filter { passes(body.state_filter, it) && (term.isEmpty() || matches(it, term)) }
      }.reversed()
      val start = body.paging_key?.toIntOrNull() ?: 0
      val end = minOf(found.size, start + (body.limit?.takeIf { it > 0 } ?: found.size))
      val page = if (start < end) found.subList(start, end) else emptyList()
      protoReply(
          ListRecurringSeriesResponse.ADAPTER,
          ListRecurringSeriesResponse(OK, page, if (end < found.size) end.toString() else null)
      )
    }
    server.route("POST", "/1.0/invoices/get-recurring", authenticated = true) { request ->
      val token = request.proto(GetRecurringSeriesRequest.ADAPTER).token
      val series = store(server).with(request.session!!.account) { it.byToken[token] }
      protoReply(
          GetRecurringSeriesResponse.ADAPTER,
          GetRecurringSeriesResponse(if (series == null) Status(false, "Series not found", null) else OK, series)
      )
    }
    server.route("POST", "/1.0/invoices/end-recurring", authenticated = true) { request ->
      val body = request.proto(EndRecurringSeriesRequest.ADAPTER)
      val status = store(server).with(request.session!!.account) { all ->
        val kept = all.byToken[body.token]
        val version = kept?.recurring_series_template?.template?.version
        when {
          kept == null -> Status(false, "Series not found", null)
          kept.display_state != DisplayState.ACTIVE -> Status(false, "Only an active series can be ended", null)
          version != null && version != body.version -> Status(false, "The series has changed", null)
          else -> OK.also { all.byToken[body.token] = kept.newBuilder().display_state(DisplayState.ENDED).build() }
        }
      }
      protoReply(EndRecurringSeriesResponse.ADAPTER, EndRecurringSeriesResponse(status))
    }
    server.route("POST", "/1.0/invoices/delete-draft-recurring", authenticated = true) { request ->
      val token = request.proto(DeleteDraftRecurringSeriesRequest.ADAPTER).id_pair?.server_id
      val status = store(server).with(request.session!!.account) { all ->
        when (all.byToken[token]?.display_state) {
          null -> Status(false, "Series not found", null)
          DisplayState.DRAFT -> OK.also { all.byToken.remove(token) }
          else -> Status(false, "Only a draft series can be deleted", null)
        }
      }
      protoReply(DeleteDraftRecurringSeriesResponse.ADAPTER, DeleteDraftRecurringSeriesResponse(status))
    }
    server.route("POST", "/1.0/invoices/get-series-preview", authenticated = true) { request ->
      val series = request.proto(GetSeriesPreviewRequest.ADAPTER).recurring_series_template
      val schedule = series.recurrence_schedule
      val more = listOfNotNull(
          schedule?.start_date?.let { "Starts %04d-%02d-%02d".format(it.year, it.month_of_year, it.day_of_month) },
          schedule?.recurrence_rule?.let { "Repeats: $it" }
      )
      protoReply(GetSeriesPreviewResponse.ADAPTER, GetSeriesPreviewResponse(OK, InvoiceEndpoints.preview(server, series.template, more)))
    }
  }
}
