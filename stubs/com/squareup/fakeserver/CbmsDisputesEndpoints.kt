// Part of the back-end stand-in: the disputes of the seller's card payments and the forms that ask
// for evidence. Each account's disputes are kept in the server's state, newest first: the
// unresolved ones are listed whole with the totals, the resolved ones in pages from a cursor (0
// when there are no more). Its forms are kept by their token.
package com.squareup.fakeserver

import com.squareup.protos.client.cbms.DisputedPayment
import com.squareup.protos.client.cbms.DisputedPayment.Resolution
import com.squareup.protos.client.cbms.GetDisputeSummaryAndListDisputesResponse
import com.squareup.protos.client.cbms.ListDisputesRequest
import com.squareup.protos.client.cbms.ListDisputesResponse
import com.squareup.protos.client.irf.GetFormRequest
import com.squareup.protos.client.irf.GetFormResponse
import com.squareup.protos.client.irf.InformationRequestDetail
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import java.util.concurrent.ConcurrentHashMap

object CbmsDisputesEndpoints : Endpoints {
  /** The resolutions of a dispute that is over. */
  private val RESOLVED = setOf(Resolution.WON, Resolution.LOST, Resolution.ACCEPTED, Resolution.REVERSED)

  /** Resolved disputes per page when the request gives no limit. */
  private const val DEFAULT_LIMIT = 10

  class Store {
    private val disputes = mutableListOf<DisputedPayment>()
    private val forms = mutableMapOf<String, InformationRequestDetail>()

    /** Files [dispute]; it is listed before the disputes filed earlier. */
    @Synchronized
    fun file(dispute: DisputedPayment) {
      disputes.add(0, dispute)
    }

    /** Keeps the evidence form [form] under [token]. */
    @Synchronized
    fun addForm(token: String, form: InformationRequestDetail) {
      forms[token] = form
    }

    @Synchronized
    fun list(): List<DisputedPayment> = disputes.toList()

    /** Whether a dispute is not over yet (the account status tells the app so). */
    @Synchronized
    fun hasActive(): Boolean = disputes.any { it.resolution !in RESOLVED }

    @Synchronized
    fun form(token: String): InformationRequestDetail? = forms[token]
  }

  class Stores : ConcurrentHashMap<String, Store>()

  /** The disputes and forms of [account]. */
  fun store(server: FakeServer, account: String): Store = server.state { Stores() }.getOrPut(account) { Store() }

  /** The disputes of payments made within the request's range, both ends included when given. */
  private fun inRange(ask: ListDisputesRequest, all: List<DisputedPayment>): List<DisputedPayment> =
    all.filter {
      val at = it.payment_created_at?.instant_usec ?: return@filter true
      (ask.created_at_min?.instant_usec?.let { min -> at >= min } ?: true) &&
        (ask.created_at_max?.instant_usec?.let { max -> at <= max } ?: true)
    }

  /** The page of [resolved] starting at the request's cursor, and the cursor of the next page. */
  private fun page(ask: ListDisputesRequest, resolved: List<DisputedPayment>): Pair<List<DisputedPayment>, Int> {
    val start = ask.cursor ?: 0
    val size = ask.limit ?: DEFAULT_LIMIT
    if (start < 0 || size < 0) throw BadRequest("bad page")
    val end = minOf(resolved.size, start + size)
    val page = if (start < resolved.size) resolved.subList(start, end) else emptyList()
    return page to (if (end < resolved.size) end else 0)
  }

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/cbms/get-dispute-summary-and-list-disputes", authenticated = true) { request ->
      val ask = request.proto(ListDisputesRequest.ADAPTER)
      val all = inRange(ask, store(server, request.session!!.account).list())
      val (resolvedPage, next) = page(ask, all.filter { it.resolution in RESOLVED })
      val amounts = all.mapNotNull { it.current_disputed_amount }
      val currency = amounts.firstOrNull()?.currency_code ?: CurrencyCode.USD
      protoReply(
        GetDisputeSummaryAndListDisputesResponse.ADAPTER,
        GetDisputeSummaryAndListDisputesResponse(
          null,
          all.size.toLong(),
          Money(amounts.filter { it.currency_code == currency }.sumOf { it.amount ?: 0L }, currency),
          all.filter { it.resolution !in RESOLVED },
          resolvedPage,
          next
        )
      )
    }
    server.route("POST", "/1.0/cbms/list-resolved-disputes", authenticated = true) { request ->
      val ask = request.proto(ListDisputesRequest.ADAPTER)
      val (resolvedPage, next) = page(ask, inRange(ask, store(server, request.session!!.account).list()).filter { it.resolution in RESOLVED })
      protoReply(ListDisputesResponse.ADAPTER, ListDisputesResponse(null, resolvedPage, next))
    }
    server.route("POST", "/1.0/irf/get-form", authenticated = true) { request ->
      val token = request.proto(GetFormRequest.ADAPTER).token ?: throw BadRequest("missing token")
      val form = store(server, request.session!!.account).form(token) ?: return@route Reply.error(404, "no form $token")
      protoReply(GetFormResponse.ADAPTER, GetFormResponse(null, form))
    }
  }
}
