// Part of the back-end stand-in: the estimates of the invoices service. Each signed-in account
// keeps its own estimates, newest first; the list pages through those matching the request's
// state filter and search query, and one estimate is fetched by its server token.
package com.squareup.fakeserver

import com.squareup.protos.client.Status
import com.squareup.protos.client.estimate.EstimateDisplayDetails
import com.squareup.protos.client.estimate.EstimateDisplayDetails.DisplayState
import com.squareup.protos.client.estimate.GetEstimateRequest
import com.squareup.protos.client.estimate.GetEstimateResponse
import com.squareup.protos.client.estimate.ListEstimatesRequest
import com.squareup.protos.client.estimate.ListEstimatesRequest.StateFilter
import com.squareup.protos.client.estimate.ListEstimatesResponse
import com.squareup.wire.ProtoAdapter

object EstimateEndpoints : Endpoints {
  /** The page size when the request names none. */
  const val PAGE_SIZE = 20

  private val OK = Status(true, null, null)

  class Store {
    private val estimates = HashMap<String, MutableList<EstimateDisplayDetails>>()

    /** Keeps [estimate] for [account] (replacing the one with its token), as the newest. */
    @Synchronized
    fun put(account: String, estimate: EstimateDisplayDetails) {
      val list = estimates.getOrPut(account) { mutableListOf() }
      list.removeAll { it.token == estimate.token }
      list.add(0, estimate)
    }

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
  }
}
