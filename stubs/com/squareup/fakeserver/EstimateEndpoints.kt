// Part of the back-end stand-in: the estimates of the invoices service. Each signed-in account
// keeps its own estimates, newest first; the list pages through those matching the request's
// state filter and search query, and one estimate is fetched by its server token. Accepting,
// archiving, unarchiving, canceling and converting to an invoice change the kept estimate (each
// needs the estimate's current version and bumps it); a conversion adds a draft invoice to the
// invoices. Deleting a draft forgets it (only a draft); cloning keeps a copy as a new draft.
// A saved draft or a delivered (sent) estimate is kept: a new one gets the next server token and,
// lacking one, the next estimate number, and each of its packages lacking a token is given one; a
// kept one must come at its current version. get-estimate-defaults answers the defaults a new
// estimate of the account starts from: its own (`store(server).setDefaults(account, defaults)`),
// else emailed, sent at once, with no expiry, title or message. get-estimate-preview keeps a page
// of the estimate it is given (its title, number, customer and first package's total), served as
// the invoices' previews are, and answers its URL.
package com.squareup.fakeserver

import com.squareup.protos.client.IdPair
import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.client.Status
import com.squareup.protos.client.estimate.AcceptEstimateRequest
import com.squareup.protos.client.estimate.AcceptEstimateResponse
import com.squareup.protos.client.estimate.ArchiveEstimateRequest
import com.squareup.protos.client.estimate.ArchiveEstimateResponse
import com.squareup.protos.client.estimate.CancelEstimateRequest
import com.squareup.protos.client.estimate.CancelEstimateResponse
import com.squareup.protos.client.estimate.CloneEstimateRequest
import com.squareup.protos.client.estimate.CloneEstimateResponse
import com.squareup.protos.client.estimate.ConvertEstimateToInvoiceRequest
import com.squareup.protos.client.estimate.ConvertEstimateToInvoiceResponse
import com.squareup.protos.client.estimate.DeliverEstimateRequest
import com.squareup.protos.client.estimate.DeleteDraftEstimateRequest
import com.squareup.protos.client.estimate.DeleteDraftEstimateResponse
import com.squareup.protos.client.estimate.DeliverEstimateResponse
import com.squareup.protos.client.estimate.Estimate
import com.squareup.protos.client.estimate.EstimateDisplayDetails
import com.squareup.protos.client.estimate.EstimateDisplayDetails.DisplayState
import com.squareup.protos.client.estimate.EstimateDefaults
import com.squareup.protos.client.estimate.GetEstimateDefaultsRequest
import com.squareup.protos.client.estimate.GetEstimateDefaultsResponse
import com.squareup.protos.client.estimate.GetEstimatePreviewRequest
import com.squareup.protos.client.estimate.GetEstimatePreviewResponse
import com.squareup.protos.client.estimate.GetEstimateRequest
import com.squareup.protos.client.estimate.GetEstimateResponse
import com.squareup.protos.client.estimate.ListEstimatesRequest
import com.squareup.protos.client.estimate.ListEstimatesRequest.StateFilter
import com.squareup.protos.client.estimate.ListEstimatesResponse
import com.squareup.protos.client.estimate.SaveDraftEstimateRequest
import com.squareup.protos.client.estimate.SaveDraftEstimateResponse
import com.squareup.protos.client.estimate.UnarchiveEstimateRequest
import com.squareup.protos.client.estimate.UnarchiveEstimateResponse
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.protos.client.invoice.InvoiceTimeline
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.wire.ProtoAdapter
import java.time.Instant
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.UUID

object EstimateEndpoints : Endpoints {
  /** The page size when the request names none. */
  const val PAGE_SIZE = 20

  private val OK = Status(true, null, null)

  /** The defaults of an account that has none of its own. */
  private val DEFAULTS = EstimateDefaults.Builder()
      .delivery_method(Estimate.DeliveryMethod.EMAIL)
      .relative_send_on(0)
      .build()

  class Store {
    private val estimates = HashMap<String, MutableList<EstimateDisplayDetails>>()
    private val defaults = HashMap<String, EstimateDefaults>()

    /** The defaults a new estimate of [account] starts from. */
    @Synchronized
    fun defaults(account: String): EstimateDefaults = defaults[account] ?: DEFAULTS

    @Synchronized
    fun setDefaults(account: String, estimateDefaults: EstimateDefaults) {
      defaults[account] = estimateDefaults
    }

    /** Keeps [estimate] for [account] (replacing the one with its token), as the newest. */
    @Synchronized
    fun put(account: String, estimate: EstimateDisplayDetails) {
      val list = estimates.getOrPut(account) { mutableListOf() }
      list.removeAll { it.token == estimate.token }
      list.add(0, estimate)
    }

    /** Puts [estimate] in place of the one with its token, keeping its place in the list. */
    @Synchronized
    fun replace(account: String, estimate: EstimateDisplayDetails) {
      val list = estimates.getValue(account)
      list[list.indexOfFirst { it.token == estimate.token }] = estimate
    }

    /** Forgets the draft [token] of [account]; false when [account] has no such draft. */
    @Synchronized
    fun removeDraft(account: String, token: String?): Boolean =
      estimates[account]?.removeAll { token != null && it.token == token && it.display_state == DisplayState.DRAFT } == true

    /** How many estimates [account] has had kept, archived ones included. */
    @Synchronized
    fun count(account: String): Int = estimates[account].orEmpty().size

    @Synchronized
    fun get(account: String, token: String?): EstimateDisplayDetails? =
      estimates[account].orEmpty().firstOrNull { token != null && it.token == token }

    /** The estimates of [account] in [filter] whose names, number or customer hold [query]. */
    @Synchronized
    fun matching(account: String, filter: StateFilter?, query: String?): List<EstimateDisplayDetails> {
      val term = query?.trim().orEmpty()
      return estimates[account].orEmpty()
          .filter { inFilter(it, filter ?: StateFilter.ALL) }
          .filter { term.isEmpty() || matches(it, term) }
    }
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  /**
   * Applies [change] to the estimate of [account] named by [idPair], when [version] is its current
   * one, keeping the result with the next version. A missing estimate or a stale version is refused
   * with a failed status.
   */
  private fun update(
    server: FakeServer,
    account: String,
    idPair: IdPair?,
    version: Int?,
    change: (EstimateDisplayDetails.Builder, Estimate) -> Unit
  ): Pair<Status, EstimateDisplayDetails?> {
    val store = store(server)
    synchronized(store) {
      val details = store.get(account, idPair?.server_id)
          ?: return Status(false, "Estimate not found", null) to null
      val estimate = details.estimate
      if (version != estimate.version) {
        return Status(false, "Estimate changed", "This estimate was changed elsewhere. Reload it and try again.") to null
      }
      val builder = details.newBuilder()
          .estimate(estimate.newBuilder().version((estimate.version ?: 0) + 1).build())
      change(builder, estimate)
      val updated = builder.build()
      store.replace(account, updated)
      return OK to updated
    }
  }

  /** A timeline that reads [status]. */
  private fun timeline(status: String): InvoiceTimeline =
    InvoiceTimeline.Builder().primary_status(status).build()

  /** A draft invoice made from [estimate]'s package [packageToken]. */
  private fun draftInvoice(token: String, estimate: Estimate, packageToken: String?): InvoiceDisplayDetails {
    val chosen = estimate.packages.firstOrNull { it.token == packageToken } ?: estimate.packages.firstOrNull()
    return InvoiceDisplayDetails.Builder()
        .display_state(InvoiceDisplayDetails.DisplayState.DRAFT)
        .is_archived(false)
        .invoice(
          Invoice.Builder()
              .id_pair(IdPair.Builder().server_id(token).build())
              .version("1")
              .invoice_name(estimate.estimate_name)
              .description(estimate.description)
              .payer(estimate.payer)
              .cart(chosen?.cart)
              .payment_request(chosen?.payment_requests.orEmpty())
              .build()
        )
        .build()
  }

  /**
   * Keeps [estimate] of [account] in [state]: a new one (no server token) with the next token and,
   * lacking one, the next number, at version 1; a kept one only at its current version, bumping it.
   */
  private fun keep(
    server: FakeServer,
    account: String,
    estimate: Estimate?,
    state: DisplayState,
    status: String
  ): Pair<Status, EstimateDisplayDetails?> {
    if (estimate == null || estimate.packages.isEmpty()) return Status(false, "Estimate incomplete", null) to null
    val store = store(server)
    synchronized(store) {
      val token = estimate.id_pair?.server_id
      val kept = store.get(account, token)
      val builder = estimate.newBuilder()
      if (token == null) {
        val next = generateSequence(store.count(account) + 1) { it + 1 }.first { store.get(account, "estimate-$it") == null }
        builder.id_pair((estimate.id_pair?.newBuilder() ?: IdPair.Builder()).server_id("estimate-$next").build())
            .version(1)
        if (estimate.merchant_estimate_number.isNullOrEmpty()) builder.merchant_estimate_number("%04d".format(next))
      } else if (kept == null) {
        return Status(false, "Estimate not found", null) to null
      } else if (estimate.version != kept.estimate.version) {
        return Status(false, "Estimate changed", "This estimate was changed elsewhere. Reload it and try again.") to null
      } else {
        builder.version((estimate.version ?: 0) + 1)
      }
      builder.packages(estimate.packages.map {
        if (it.token != null) it else it.newBuilder().token("package-${UUID.randomUUID()}").build()
      })
      val now = ISO8601Date.Builder()
          .date_string(Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()).build()
      val details = EstimateDisplayDetails.Builder()
          .estimate(builder.build())
          .display_state(state)
          .is_archived(false)
          .delivered_at(if (state == DisplayState.DRAFT) null else now)
          .estimate_timeline(timeline(status))
          .build()
      store.put(account, details)
      return OK to details
    }
  }

  /** Whether [day] is after today. */
  private fun isLater(day: YearMonthDay?): Boolean =
    day != null && LocalDate.of(day.year, day.month_of_year, day.day_of_month).isAfter(LocalDate.now())

  private val EstimateDisplayDetails.token: String?
    get() = estimate?.id_pair?.server_id

  /** Archived estimates show only under ARCHIVED; the other filters name display states. */
  private fun inFilter(details: EstimateDisplayDetails, filter: StateFilter): Boolean {
    if (filter == StateFilter.ARCHIVED) return details.is_archived == true
    if (details.is_archived == true) return false
    val state = details.display_state
    return when (filter) {
      StateFilter.UNKNOWN, StateFilter.ALL -> true
      StateFilter.DRAFT -> state == DisplayState.DRAFT
      StateFilter.SCHEDULED -> state == DisplayState.SCHEDULED
      StateFilter.PENDING -> state == DisplayState.DELIVERED
      StateFilter.ACCEPTED -> state == DisplayState.ACCEPTED
      StateFilter.EXPIRED -> state == DisplayState.EXPIRED
      StateFilter.INVOICED -> state == DisplayState.INVOICED
      StateFilter.UNSUCCESSFUL -> state == DisplayState.CANCELED || state == DisplayState.UNDELIVERED
      StateFilter.ARCHIVED -> false
    }
  }

  private fun matches(details: EstimateDisplayDetails, term: String): Boolean {
    val estimate = details.estimate ?: return false
    return listOfNotNull(
        estimate.estimate_name, estimate.merchant_estimate_number, estimate.description,
        estimate.payer?.buyer_name, estimate.payer?.buyer_email
    ).any { it.contains(term, ignoreCase = true) }
  }

  private fun <Q : Any, A : Any> FakeServer.rpc(
    name: String,
    requests: ProtoAdapter<Q>,
    answers: ProtoAdapter<A>,
    handle: (String, Q) -> A
  ) {
    route("POST", "/1.0/invoices/estimates/$name", authenticated = true) { request ->
      protoReply(answers, handle(request.session!!.account, request.proto(requests)))
    }
  }

  override fun install(server: FakeServer) {
    server.rpc("get-estimate-defaults", GetEstimateDefaultsRequest.ADAPTER, GetEstimateDefaultsResponse.ADAPTER) { account, _ ->
      GetEstimateDefaultsResponse(OK, store(server).defaults(account))
    }
    server.rpc("list-estimates", ListEstimatesRequest.ADAPTER, ListEstimatesResponse.ADAPTER) { account, req ->
      val all = store(server).matching(account, req.state_filter, req.query)
      val from = req.paging_key?.toIntOrNull() ?: 0
      val page = all.drop(from).take(req.limit?.takeIf { it > 0 } ?: PAGE_SIZE)
      val next = from + page.size
      ListEstimatesResponse(OK, page, if (next < all.size) next.toString() else null)
    }
    server.rpc("get-estimate", GetEstimateRequest.ADAPTER, GetEstimateResponse.ADAPTER) { account, req ->
      val details = store(server).get(account, req.id_pair?.server_id)
      if (details == null) GetEstimateResponse(Status(false, "Estimate not found", null), null)
      else GetEstimateResponse(OK, details)
    }
    server.rpc("accept-estimate", AcceptEstimateRequest.ADAPTER, AcceptEstimateResponse.ADAPTER) { account, req ->
      val (status, details) = update(server, account, req.token_pair, req.version) { builder, _ ->
        builder.display_state(DisplayState.ACCEPTED)
            .selected_package_token(req.package_token)
            .estimate_timeline(timeline("Accepted"))
      }
      AcceptEstimateResponse(status, details)
    }
    server.rpc("archive-estimate", ArchiveEstimateRequest.ADAPTER, ArchiveEstimateResponse.ADAPTER) { account, req ->
      val (status, details) = update(server, account, req.id_pair, req.version) { builder, _ ->
        builder.is_archived(true)
      }
      ArchiveEstimateResponse(status, details)
    }
    server.rpc("unarchive-estimate", UnarchiveEstimateRequest.ADAPTER, UnarchiveEstimateResponse.ADAPTER) { account, req ->
      val (status, details) = update(server, account, req.id_pair, req.version) { builder, _ ->
        builder.is_archived(false)
      }
      UnarchiveEstimateResponse(status, details)
    }
    server.rpc("convert-estimate-to-invoice", ConvertEstimateToInvoiceRequest.ADAPTER, ConvertEstimateToInvoiceResponse.ADAPTER) { account, req ->
      val invoiceToken = "invoice-from-${req.token_pair?.server_id}"
      val (status, details) = update(server, account, req.token_pair, req.version) { builder, estimate ->
        InvoiceEndpoints.add(server, account, draftInvoice(invoiceToken, estimate, req.package_token))
        builder.display_state(DisplayState.INVOICED)
            .selected_package_token(req.package_token)
            .linked_invoice_token(invoiceToken)
            .estimate_timeline(timeline("Invoiced"))
      }
      ConvertEstimateToInvoiceResponse(status, details)
    }
    server.rpc("save-draft-estimate", SaveDraftEstimateRequest.ADAPTER, SaveDraftEstimateResponse.ADAPTER) { account, req ->
      val (status, details) = keep(server, account, req.estimate, DisplayState.DRAFT, "Draft")
      SaveDraftEstimateResponse(status, details)
    }
    server.rpc("deliver-estimate", DeliverEstimateRequest.ADAPTER, DeliverEstimateResponse.ADAPTER) { account, req ->
      val scheduled = isLater(req.estimate?.scheduled_on)
      val (status, details) = keep(
          server, account, req.estimate,
          if (scheduled) DisplayState.SCHEDULED else DisplayState.DELIVERED,
          if (scheduled) "Scheduled" else "Sent"
      )
      DeliverEstimateResponse(status, details)
    }
    server.rpc("cancel-estimate", CancelEstimateRequest.ADAPTER, CancelEstimateResponse.ADAPTER) { account, req ->
      val (status, details) = update(server, account, req.token_pair, req.version) { builder, _ ->
        builder.display_state(DisplayState.CANCELED).estimate_timeline(timeline("Canceled"))
      }
      CancelEstimateResponse(status, details)
    }
    server.rpc("delete-draft-estimate", DeleteDraftEstimateRequest.ADAPTER, DeleteDraftEstimateResponse.ADAPTER) { account, req ->
      val deleted = store(server).removeDraft(account, req.token_pair?.server_id)
      DeleteDraftEstimateResponse(if (deleted) OK else Status(false, "Draft estimate not found", null))
    }
    server.rpc("get-estimate-preview", GetEstimatePreviewRequest.ADAPTER, GetEstimatePreviewResponse.ADAPTER) { _, req ->
      val estimate = req.estimate
      if (estimate == null) {
        GetEstimatePreviewResponse(Status(false, "Estimate incomplete", null), null)
      } else {
        val number = listOfNotNull(estimate.merchant_estimate_number?.let { "Estimate #$it" })
        GetEstimatePreviewResponse(OK, InvoiceEndpoints.preview(server, draftInvoice("", estimate, null).invoice, number))
      }
    }
    server.rpc("clone-estimate", CloneEstimateRequest.ADAPTER, CloneEstimateResponse.ADAPTER) { account, req ->
      val copy = req.estimate?.newBuilder()
          ?.id_pair(null)?.merchant_estimate_number(null)?.version(null)
          ?.packages(req.estimate.packages.map { it.newBuilder().token(null).build() })
          ?.build()
      val (status, details) = keep(server, account, copy, DisplayState.DRAFT, "Draft")
      CloneEstimateResponse(status, details)
    }
  }
}
