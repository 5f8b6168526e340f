// Part of the back-end stand-in: the transaction search and the instant deposit balance. The
// search works its rows out from the signed-in account's bills that BillHistoryEndpoints keeps (a
// payment's row from its bill; a refund's from its refund bill, the amount given back negated,
// described as its sale; no row names a tender, as the bill the app loads for it names none) and
// pages through the matching ones, newest first, up to the empty page that ends a search. Each
// account's balance summary is kept as set up in the server's state.
package com.squareup.fakeserver

import com.squareup.protos.client.bills.Bill
import com.squareup.protos.client.bills.Tender
import com.squareup.protos.client.deposits.GetBalanceSummaryRequest
import com.squareup.protos.client.deposits.GetBalanceSummaryResponse
import com.squareup.protos.common.Money
import com.squareup.protos.common.time.DateTime
import com.squareup.protos.transactionsfe.ListTransactionsRequest
import com.squareup.protos.transactionsfe.ListTransactionsResponse
import com.squareup.protos.transactionsfe.TransactionSummary
import java.time.Instant

object TransactionHistoryEndpoints : Endpoints {
  const val PAGE_SIZE = 20

  class Store {
    private val balances = HashMap<String, GetBalanceSummaryResponse>()

    @Synchronized
    fun setBalanceSummary(account: String, summary: GetBalanceSummaryResponse) {
      balances[account] = summary
    }

    @Synchronized
    fun balanceSummary(account: String): GetBalanceSummaryResponse =
      balances[account] ?: GetBalanceSummaryResponse()
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  /** The transactions of [account] matching [request], newest first. */
  fun matching(server: FakeServer, account: String, request: ListTransactionsRequest): List<TransactionSummary> {
    val bills = BillHistoryEndpoints.store(server)
    val start = request.start_time?.instant_usec
    val end = request.end_time?.instant_usec
    val query = request.query_string?.trim()?.lowercase()
    return bills.matching(account, null).map { summary(bills, account, it) }
        .filter { start == null || (it.created_at?.instant_usec ?: 0) >= start }
        .filter { end == null || (it.created_at?.instant_usec ?: 0) < end }
        .filter {
          query.isNullOrEmpty() ||
              it.description?.lowercase()?.contains(query) == true ||
              it.server_id?.lowercase() == query || it.client_id?.lowercase() == query
        }
        .sortedByDescending { it.created_at?.instant_usec ?: 0 }
  }

  /** The row of [bill]: a payment's total and items, or a refund's amount negated and its sale's items. */
  private fun summary(bills: BillHistoryEndpoints.Store, account: String, bill: Bill): TransactionSummary {
    val sale = bill.refund.firstOrNull()?.let { bills.byId(account, it.write_only_linked_bill_server_token) } ?: bill
    val paid = bill.tender.mapNotNull { it.amounts?.total_money }
    val givenBack = bill.refund.mapNotNull { it.amount_money }
    return TransactionSummary(
      client_id = bill.bill_id_pair.client_id, server_id = bill.bill_id_pair.server_id,
      has_card_tender = bill.tender.any { it.type == Tender.Type.CARD },
      description = sale.cart?.line_items?.itemization.orEmpty()
        .mapNotNull { it.read_only_display_details?.item?.name }.joinToString(", "),
      total_money = Money(paid.sumOf { it.amount ?: 0L } - givenBack.sumOf { it.amount ?: 0L },
        (paid + givenBack).firstOrNull()?.currency_code),
      created_at = bill.dates?.created_at?.let {
        DateTime.Builder().instant_usec(Instant.parse(it.date_string).toEpochMilli() * 1_000L).build()
      })
  }

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/transactions/list", authenticated = true) { request ->
      val list = request.proto(ListTransactionsRequest.ADAPTER)
      val all = matching(server, request.session!!.account, list)
      val from = list.paging_key?.toIntOrNull() ?: 0
      val page = all.drop(from).take(PAGE_SIZE)
      val next = from + page.size
      protoReply(
        ListTransactionsResponse.ADAPTER,
        ListTransactionsResponse(
          transactions = page,
          next_page_request = if (page.isNotEmpty()) list.copy(paging_key = next.toString()) else null
        )
      )
    }
    server.route("POST", "/1.0/deposits/get-balance-summary", authenticated = true) { request ->
      request.proto(GetBalanceSummaryRequest.ADAPTER)
      protoReply(
        GetBalanceSummaryResponse.ADAPTER,
        store(server).balanceSummary(request.session!!.account)
      )
    }
  }
}
