// Part of the back-end stand-in: the transaction search and the instant deposit balance. Each
// signed-in account's processed transactions and balance summary are kept as set up in the
// server's state; the search pages through the matching transactions, newest first. A refund the
// back end issues for a listed payment is listed too, its amount given back negated.
package com.squareup.fakeserver

import com.squareup.protos.client.bills.Bill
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
    private val transactions = HashMap<String, MutableList<TransactionSummary>>()
    private val balances = HashMap<String, GetBalanceSummaryResponse>()

    @Synchronized
    fun addTransaction(account: String, transaction: TransactionSummary) {
      transactions.getOrPut(account) { mutableListOf() } += transaction
    }

    /** Lists the refund bill [refund] of the listed payment [saleId], if it is listed. */
    @Synchronized
    fun addRefund(account: String, saleId: String?, refund: Bill) {
      val sale = transactions[account].orEmpty().firstOrNull { it.server_id == saleId } ?: return
      val currency = refund.refund.first().amount_money.currency_code
      addTransaction(account, TransactionSummary(
        client_id = refund.bill_id_pair.client_id, server_id = refund.bill_id_pair.server_id,
        description = sale.description,
        total_money = Money(-refund.refund.sumOf { it.amount_money.amount }, currency),
        created_at = DateTime.Builder()
          .instant_usec(Instant.parse(refund.dates.created_at.date_string).toEpochMilli() * 1_000L).build()))
    }

    @Synchronized
    fun setBalanceSummary(account: String, summary: GetBalanceSummaryResponse) {
      balances[account] = summary
    }

    @Synchronized
    fun balanceSummary(account: String): GetBalanceSummaryResponse =
      balances[account] ?: GetBalanceSummaryResponse()

    /** The transactions matching [request], newest first. */
    @Synchronized
    fun matching(account: String, request: ListTransactionsRequest): List<TransactionSummary> {
      val start = request.start_time?.instant_usec
      val end = request.end_time?.instant_usec
      val query = request.query_string?.trim()?.lowercase()
      return transactions[account].orEmpty()
          .filter { start == null || (it.created_at?.instant_usec ?: 0) >= start }
          .filter { end == null || (it.created_at?.instant_usec ?: 0) < end }
          .filter {
            query.isNullOrEmpty() ||
                it.description?.lowercase()?.contains(query) == true ||
                it.server_id?.lowercase() == query || it.client_id?.lowercase() == query
          }
          .sortedByDescending { it.created_at?.instant_usec ?: 0 }
    }
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/transactions/list", authenticated = true) { request ->
      val list = request.proto(ListTransactionsRequest.ADAPTER)
      val all = store(server).matching(request.session!!.account, list)
      val from = list.paging_key?.toIntOrNull() ?: 0
      val page = all.drop(from).take(PAGE_SIZE)
      val next = from + page.size
      protoReply(
        ListTransactionsResponse.ADAPTER,
        ListTransactionsResponse(
          transactions = page,
          next_page_request = if (next < all.size) list.copy(paging_key = next.toString()) else null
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
