// Part of the back-end stand-in: the past bills the activity applet lists. Each signed-in account
// keeps its own completed bills; `get-bill-families` pages through them newest first (each bill a
// family of its own), narrowed by the request's search text or bill token, and
// `get-bill-by-tender-server-id` returns the bill holding a tender. Refunds: `get-residual-bill`
// answers for a kept bill, `issue-refunds` keeps each request and, when no tender is refunded
// beyond what it can still give back, a refund bill in the sale's family; a refund to a gift card
// (an active card of the account's, GiftCardEndpoints) adds its amount to the card's balance, and
// one to a card the account doesn't have is refused. The transaction search
// (TransactionHistoryEndpoints) works its rows out from these bills.
package com.squareup.fakeserver

import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.Status
import com.squareup.protos.client.bills.Bill
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.GetBillByTenderServerIdRequest
import com.squareup.protos.client.bills.GetBillByTenderServerIdResponse
import com.squareup.protos.client.bills.GetBillFamiliesRequest
import com.squareup.protos.client.bills.GetBillFamiliesResponse
import com.squareup.protos.client.bills.GetResidualBillRequest
import com.squareup.protos.client.bills.GetResidualBillResponse
import com.squareup.protos.client.bills.IssueRefundsRequest
import com.squareup.protos.client.bills.IssueRefundsResponse
import com.squareup.protos.client.bills.Refund
import com.squareup.protos.common.Money
import java.time.Instant
import java.time.temporal.ChronoUnit

object BillHistoryEndpoints : Endpoints {
  /** The page size when the request names none. */
  const val PAGE_SIZE = 20

  private val OK = Status(true, null, null)

  class Store {
    private val bills = HashMap<String, MutableList<Bill>>()
    private val refundRequests = HashMap<String, MutableList<IssueRefundsRequest>>()

    /** Keeps [bill] for [account], replacing the one with its server id. */
    @Synchronized
    fun put(account: String, bill: Bill) {
      val list = bills.getOrPut(account) { mutableListOf() }
      list.removeAll { it.bill_id_pair.server_id == bill.bill_id_pair.server_id }
      list += bill
    }

    /**
     * The bills of [account] matching [query], newest first: a search text is found in an item's
     * name, a tender's receipt number or the bill's server id; a bill token names one bill.
     */
    @Synchronized
    fun matching(account: String, query: GetBillFamiliesRequest.Query?): List<Bill> {
      val text = query?.query_string?.trim()?.lowercase().orEmpty()
      val token = query?.bill_server_token
      return bills[account].orEmpty()
        .filter { token == null || it.bill_id_pair.server_id == token }
        .filter { text.isEmpty() || searchable(it).any { s -> s.lowercase().contains(text) } }
        .sortedByDescending { it.dates?.completed_at?.date_string.orEmpty() }
    }

    @Synchronized
    fun byTender(account: String, tenderServerId: String?): Bill? =
      bills[account].orEmpty().firstOrNull { bill ->
        bill.tender.any { it.tender_id_pair?.server_id == tenderServerId }
      }

    @Synchronized
    fun byId(account: String, serverId: String?): Bill? =
      bills[account].orEmpty().firstOrNull { it.bill_id_pair.server_id == serverId }

    /** The refund bills of [account] that give back money of the sale [saleId], oldest first. */
    @Synchronized
    fun refundsOf(account: String, saleId: String?): List<Bill> =
      bills[account].orEmpty().filter { bill -> bill.refund.any { it.write_only_linked_bill_server_token == saleId } }

    /** The refund requests [account] sent, in order. */
    @Synchronized
    fun refundRequests(account: String): List<IssueRefundsRequest> = refundRequests[account].orEmpty().toList()

    /**
     * Keeps [request] and, if each of its refunds names a tender of the sale with at least that
     * much left to give back, the refund bill made of it (an error message otherwise).
     */
    @Synchronized
    fun refund(account: String, request: IssueRefundsRequest): Pair<Bill?, String?> {
      refundRequests.getOrPut(account) { mutableListOf() } += request
      val sale = byId(account, request.bill_id_pair?.server_id)
        ?: return null to "This payment was not found."
      if (request.refund.isEmpty()) return null to "No amount to refund was given."
      for (refund in request.refund) {
        val tender = sale.tender.firstOrNull { it.tender_id_pair?.server_id == refund.write_only_linked_tender_server_token }
          ?: return null to "This payment has no such tender."
        val given = refundsOf(account, sale.bill_id_pair.server_id).flatMap { it.refund }
          .filter { it.write_only_linked_tender_server_token == tender.tender_id_pair.server_id }
          .sumOf { it.amount_money?.amount ?: 0L }
        val asked = refund.amount_money?.amount ?: 0L
        if (asked <= 0 || given + asked > (tender.amounts?.total_money?.amount ?: 0L)) {
          return null to "The refund is more than this payment can give back."
        }
      }
      val number = bills.values.sumOf { list -> list.count { it.refund.isNotEmpty() } } + 1
      val currency = request.refund.first().amount_money.currency_code
      val total = Money(request.refund.sumOf { it.amount_money.amount }, currency)
      val now = ISO8601Date(Instant.now().truncatedTo(ChronoUnit.SECONDS).toString())
      val bill = Bill.Builder()
        .bill_id_pair(IdPair.Builder().server_id("refund-$number").client_id(request.request_uuid).build())
        .dates(Bill.Dates.Builder().created_at(now).completed_at(now).build())
        .refund(request.refund.mapIndexed { i, refund ->
          refund.newBuilder()
            .refund_id_pair(refund.refund_id_pair.newBuilder().server_id("refund-$number-$i").build())
            .state(Refund.State.SUCCESS)
            .build()
        })
        .cart(request.cart ?: Cart.Builder()
          .amount_details(Cart.AmountDetails.Builder()
            .return_(Cart.Amounts.Builder().total_money(total).build()).build())
          .build())
        .build()
      put(account, bill)
      return bill to null
    }

    private fun searchable(bill: Bill): List<String> =
      listOfNotNull(bill.bill_id_pair.server_id) +
        bill.tender.mapNotNull { it.read_only_receipt_number } +
        bill.cart?.line_items?.itemization.orEmpty().mapNotNull {
          it.read_only_display_details?.item?.name ?: it.write_only_backing_details?.item?.name
        }
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  /**
   * [Store.refund] of [issue], each of its refunds to a gift card going to an active card of
   * [account] (refused if there is none) and added to its balance once the refund is made.
   */
  private fun refundWithGiftCards(server: FakeServer, account: String, issue: IssueRefundsRequest): Pair<Bill?, String?> {
    val giftCards = GiftCardEndpoints.store(server, account)
    synchronized(giftCards) {
      val toCards = issue.refund.mapNotNull { refund ->
        val to = refund.destination?.gift_card_destination ?: return@mapNotNull null
        val card = giftCards.refundDestination(to.gift_card_server_token, to.gift_card_pan_suffix)
          ?: return null to "This gift card was not found."
        card to (refund.amount_money?.amount ?: 0L)
      }
      val result = store(server).refund(account, issue)
      if (result.first != null) toCards.forEach { (card, amount) -> giftCards.change(card, amount, "Refunded") }
      return result
    }
  }

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/bills/get-bill-families", authenticated = true) { request ->
      val list = request.proto(GetBillFamiliesRequest.ADAPTER)
      val all = store(server).matching(request.session!!.account, list.query)
      val from = list.pagination_token?.toIntOrNull() ?: 0
      val size = list.limit?.takeIf { it > 0 } ?: PAGE_SIZE
      val page = all.drop(from).take(size)
      val next = from + page.size
      // A sale bill is the one bill of its family; the related bills are left out when asked.
      // A family is a sale with its refunds.
      val families = page.map { bill ->
        val saleId = bill.refund.firstOrNull()?.write_only_linked_bill_server_token ?: bill.bill_id_pair.server_id
        val related = listOfNotNull(store(server).byId(request.session!!.account, saleId)) +
          store(server).refundsOf(request.session!!.account, saleId)
        GetBillFamiliesResponse.BillFamily.Builder()
          .bill(bill)
          .related_bill(if (list.exclude_related_bills == true) emptyList() else related)
          .related_bill_tokens(related.map { it.bill_id_pair.server_id })
          .build()
      }
      protoReply(
        GetBillFamiliesResponse.ADAPTER,
        GetBillFamiliesResponse.Builder()
          .status(OK)
          .bill_family(families)
          .pagination_token(if (next < all.size) next.toString() else null)
          .build()
      )
    }
    server.route("POST", "/1.0/bills/get-bill-by-tender-server-id", authenticated = true) { request ->
      val get = request.proto(GetBillByTenderServerIdRequest.ADAPTER)
      val bill = store(server).byTender(request.session!!.account, get.tender_server_id)
      protoReply(
        GetBillByTenderServerIdResponse.ADAPTER,
        GetBillByTenderServerIdResponse.Builder()
          .status(if (bill == null) Status(false, "Payment not found", null) else OK)
          .bill(bill)
          .build()
      )
    }
    server.route("POST", "/1.0/bills/get-residual-bill", authenticated = true) { request ->
      val get = request.proto(GetResidualBillRequest.ADAPTER)
      val bill = store(server).byId(request.session!!.account, get.bill_server_token)
      protoReply(
        GetResidualBillResponse.ADAPTER,
        GetResidualBillResponse.Builder()
          .status(if (bill == null) Status(false, "Payment not found", "This payment was not found.") else OK)
          .build()
      )
    }
    server.route("POST", "/1.0/bills/issue-refunds", authenticated = true) { request ->
      val issue = request.proto(IssueRefundsRequest.ADAPTER)
      val account = request.session!!.account
      val (bill, error) = refundWithGiftCards(server, account, issue)
      protoReply(
        IssueRefundsResponse.ADAPTER,
        IssueRefundsResponse.Builder()
          .status(if (bill == null) Status(false, "Refund failed", error) else OK)
          .bill(bill)
          .success(bill != null)
          .build()
      )
    }
  }
}
