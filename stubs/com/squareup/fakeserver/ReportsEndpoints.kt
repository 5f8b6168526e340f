// Part of the back-end stand-in: the reports the Reports applet and Balance read. Transfer reports
// (`/1.0/settlements/...`): each account's deposits sent (`store(server).deposit`: the sales
// collected, the fee taken and when it was sent; the deposit is the difference), newest first, in
// pages of the request's batch size, one by its token with the active bank account BalanceEndpoints
// keeps and the bills it settled (each by its payment, or a refund bill by its refund); the entries
// of those bills (`settled-bill-entries`: payment or refund, cart, time and amount, from the bills
// BillHistoryEndpoints keeps); the deposit still to come is the balance TransactionHistoryEndpoints
// keeps, sent the next day. The loyalty report (`/1.0/loyalty/get-loyalty-report`): the account's customers enrolled in
// loyalty (LoyaltyEndpoints) and the rewards redeemed in the request's date range, counted by name.
package com.squareup.fakeserver

import com.squareup.protos.client.Status
import com.squareup.protos.client.loyalty.GetLoyaltyReportRequest
import com.squareup.protos.client.loyalty.GetLoyaltyReportResponse
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.settlements.PendingSettlementsRequest
import com.squareup.protos.client.settlements.SettledBillEntriesRequest
import com.squareup.protos.client.settlements.SettledBillEntriesResponse
import com.squareup.protos.client.settlements.SettledBillEntriesResponse.SettledBillEntry
import com.squareup.protos.client.settlements.SettledBillEntryTokenGroup
import com.squareup.protos.client.settlements.PendingSettlementsResponse
import com.squareup.protos.client.settlements.SettlementReport
import com.squareup.protos.client.settlements.SettlementReportLite
import com.squareup.protos.client.settlements.SettlementReportLiteRequest
import com.squareup.protos.client.settlements.SettlementReportLiteResponse
import com.squareup.protos.client.settlements.SettlementReportRequest
import com.squareup.protos.client.settlements.SettlementReportResponse
import com.squareup.protos.client.settlements.SettlementReportWrapper
import com.squareup.protos.client.settlements.SettlementType
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.protos.common.time.DateTime

object ReportsEndpoints : Endpoints {
  private const val DAY_MILLIS = 24L * 60L * 60L * 1000L

  /**
   * A deposit sent: [collected] cents of sales less [fee] cents, sent at [atMillis], settling the
   * payments and refunds of the [bills] (server ids of bills BillHistoryEndpoints keeps).
   */
  class Deposit(
    val token: String,
    val collected: Long,
    val fee: Long,
    val atMillis: Long,
    val bills: List<String> = emptyList()
  ) {
    val amount: Long get() = collected - fee
  }

  class Store {
    private val deposits = HashMap<String, MutableList<Deposit>>()
    private var next = 1

    /** Records a deposit sent to [account]'s bank and returns it. */
    @Synchronized
    fun deposit(account: String, collected: Long, fee: Long, atMillis: Long, bills: List<String> = emptyList()): Deposit =
      Deposit("deposit-${next++}", collected, fee, atMillis, bills)
          .also { deposits.getOrPut(account) { mutableListOf() } += it }

    /** [account]'s deposits, newest first. */
    @Synchronized
    fun deposits(account: String): List<Deposit> = deposits[account].orEmpty().sortedByDescending { it.atMillis }
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  private fun usd(cents: Long) = Money(cents, CurrencyCode.USD)

  private fun at(millis: Long) = DateTime.Builder().instant_usec(millis * 1_000L).build()

  /** The token group naming [billId] of [account]: a refund bill by its refund, a sale by its payment. */
  private fun group(server: FakeServer, account: String, billId: String): SettledBillEntryTokenGroup {
    val refund = BillHistoryEndpoints.store(server).byId(account, billId)?.refund?.isNotEmpty() == true
    return if (refund) SettledBillEntryTokenGroup(refund_uuid = listOf(billId)) else SettledBillEntryTokenGroup(payment_token = listOf(billId))
  }

  /** The settled entry of the bill [group] names; null when [account] has no such bill. */
  private fun entry(server: FakeServer, account: String, group: SettledBillEntryTokenGroup): SettledBillEntry? {
    val id = group.payment_token.firstOrNull() ?: group.refund_uuid.firstOrNull()
    val bill = BillHistoryEndpoints.store(server).byId(account, id) ?: return null
    val refund = bill.refund.isNotEmpty()
    val cents = if (refund) {
      -bill.refund.sumOf { it.amount_money?.amount ?: 0L }
    } else {
      bill.tender.sumOf { it.amounts?.total_money?.amount ?: 0L }
    }
    return SettledBillEntry.Builder()
      .settled_bill_entry_type(if (refund) SettledBillEntry.SettledBillEntryType.REFUND else SettledBillEntry.SettledBillEntryType.PAYMENT)
      .settled_bill_entry_token_group(group)
      .cart(bill.cart ?: Cart.Builder().build())
      .request_created_at(bill.dates?.created_at?.date_string?.let { at(java.time.Instant.parse(it).toEpochMilli()) })
      .collected_money(usd(cents))
      .to_user_money(usd(cents))
      .build()
  }

  private fun report(server: FakeServer, account: String, deposit: Deposit): SettlementReportWrapper {
    val bank = BalanceEndpoints.store(server).activeBankAccount(account)
    return SettlementReportWrapper.Builder()
        .settlement(
            SettlementReport.Builder()
                .token(deposit.token)
                .settlement_money(usd(deposit.amount))
                .total_collected_money(usd(deposit.collected))
                .total_fee_money(usd(deposit.fee))
                .bank_name(bank?.bank_name)
                .bank_account_suffix(bank?.account_number_suffix)
                .settled_bill_entry_token_group(deposit.bills.map { group(server, account, it) })
                .build()
        )
        .send_date(at(deposit.atMillis))
        .build()
  }

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/settlements/pending", authenticated = true) { request ->
      request.proto(PendingSettlementsRequest.ADAPTER)
      val account = request.session!!.account
      val balance = TransactionHistoryEndpoints.store(server).balanceSummary(account).balance?.amount ?: 0L
      val pending = if (balance == 0L) {
        emptyList()
      } else {
        val tomorrow = System.currentTimeMillis() + DAY_MILLIS
        listOf(report(server, account, Deposit("pending", balance, 0L, tomorrow)))
      }
      protoReply(
          PendingSettlementsResponse.ADAPTER,
          PendingSettlementsResponse.Builder().pending_settlement_report(pending).build()
      )
    }
    server.route("POST", "/1.0/settlements/report-lite", authenticated = true) { request ->
      val ask = request.proto(SettlementReportLiteRequest.ADAPTER)
      val all = store(server).deposits(request.session!!.account)
      val start = ask.batch_request?.batch_token?.toIntOrNull() ?: 0
      val size = ask.batch_request?.batch_size ?: SettlementReportLiteRequest.BatchRequest.DEFAULT_BATCH_SIZE
      if (start < 0 || size <= 0) throw BadRequest("bad batch")
      val end = minOf(all.size, start + size)
      val page = if (start < all.size) all.subList(start, end) else emptyList()
      protoReply(
          SettlementReportLiteResponse.ADAPTER,
          SettlementReportLiteResponse.Builder()
              .settlements(page.map {
                SettlementReportLite(it.token, usd(it.amount), at(it.atMillis), SettlementType.STANDARD)
              })
              .batch_response(
                  SettlementReportLiteResponse.BatchResponse.Builder()
                      .next_batch_token(if (end < all.size) end.toString() else null)
                      .build()
              )
              .build()
      )
    }
    server.route("POST", "/1.0/settlements/report", authenticated = true) { request ->
      val ask = request.proto(SettlementReportRequest.ADAPTER)
      val account = request.session!!.account
      val deposit = store(server).deposits(account).firstOrNull { it.token == ask.settlement_token }
      if (deposit == null) {
        Reply.error(404, "no such deposit")
      } else {
        protoReply(SettlementReportResponse.ADAPTER, SettlementReportResponse(report(server, account, deposit)))
      }
    }
    server.route("POST", "/1.0/settlements/settled-bill-entries", authenticated = true) { request ->
      val ask = request.proto(SettledBillEntriesRequest.ADAPTER)
      val account = request.session!!.account
      protoReply(
          SettledBillEntriesResponse.ADAPTER,
          SettledBillEntriesResponse.Builder()
              .settled_bill_entry(ask.settled_bill_entry_token_group.mapNotNull { entry(server, account, it) })
              .build()
      )
    }
    server.route("POST", "/1.0/loyalty/get-loyalty-report", authenticated = true) { request ->
      val range = request.proto(GetLoyaltyReportRequest.ADAPTER).date_range
      val from = range?.inclusive_start?.instant_usec?.div(1000L) ?: Long.MIN_VALUE
      val until = range?.exclusive_end?.instant_usec?.div(1000L) ?: Long.MAX_VALUE
      fun inRange(millis: Long?) = millis != null && millis >= from && millis < until
      val loyalty = LoyaltyEndpoints.store(server, request.session!!.account)
      val (customers, rewards) = synchronized(loyalty) {
        loyalty.all().count { inRange(it.enrolledAtMillis) } to
          loyalty.coupons.filter { inRange(loyalty.redeemedAtMillis[it.coupon_id]) }
      }
      protoReply(
          GetLoyaltyReportResponse.ADAPTER,
          GetLoyaltyReportResponse.Builder()
              .status(Status(true, null, null))
              .loyalty_customer_count(customers.toLong())
              .top_reward_counts(
                  rewards.groupingBy { it.discount?.name ?: "" }.eachCount().map { (name, count) ->
                    GetLoyaltyReportResponse.NamedCount.Builder().name(name).count(count.toLong()).build()
                  }
              )
              .build()
      )
    }
  }
}
