// Part of the back-end stand-in: a payment's bill. `add-tenders` keeps a bill's tenders (the bill
// and each tender get a server id), `complete-bill` completes the bill with them (each tender's
// charged total and tip as completed, its cart given its display details) and keeps it with the
// account's past bills (BillHistoryEndpoints) and, paying an invoice, with the invoice's payments
// (InvoiceEndpoints.applyPayment), `cancel-bill` drops an open bill, `remove-tenders` takes the
// named tenders off an open bill (voiding them; the bill stays open; an unknown bill is refused,
// a tender it doesn't hold is passed over). A keyed card
// tender is authorised by CardPaymentEndpoints first (a refused one is not kept, and the reply says
// declined).
package com.squareup.fakeserver

import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.Status
import com.squareup.protos.client.bills.AddTender
import com.squareup.protos.client.bills.AddTendersRequest
import com.squareup.protos.client.bills.AddTendersResponse
import com.squareup.protos.client.bills.AddedTender
import com.squareup.protos.client.bills.Bill
import com.squareup.protos.client.bills.CancelBillRequest
import com.squareup.protos.client.bills.CancelBillResponse
import com.squareup.protos.client.bills.CompleteBillRequest
import com.squareup.protos.client.bills.CompleteBillResponse
import com.squareup.protos.client.bills.RemoveTendersRequest
import com.squareup.protos.client.bills.RemoveTendersResponse
import com.squareup.protos.client.bills.Tender
import java.time.Instant
import java.time.temporal.ChronoUnit

object BillCreationEndpoints : Endpoints {
  private val OK = Status(true, null, null)
  private val DECLINED = Status(false, "Card declined", "This card was declined.")

  class Store {
    private var next = 0
    /** The open bills by account and bill client id: the bill's server id and its tenders. */
    private val open = HashMap<String, MutableMap<String, Pair<String, MutableList<Tender>>>>()

    /**
     * Keeps the tenders of [request], giving the bill and each new tender a server id; a tender
     * that [authorize] refuses (null) is not kept and comes back with a failed status.
     */
    @Synchronized
    fun addTenders(
      account: String,
      request: AddTendersRequest,
      authorize: (AddTender) -> Tender? = { it.tender }
    ): AddTendersResponse {
      val bills = open.getOrPut(account) { mutableMapOf() }
      val clientId = request.bill_id_pair.client_id
      val (serverId, tenders) = bills.getOrPut(clientId) {
        (request.bill_id_pair.server_id ?: "bill-${++next}") to mutableListOf()
      }
      val added = request.add_tender.map { add ->
        val kept = tenders.firstOrNull { it.tender_id_pair.client_id == add.tender.tender_id_pair.client_id }
          ?: (authorize(add) ?: return@map AddedTender.Builder().status(DECLINED).tender(add.tender).build())
            .newBuilder()
            .tender_id_pair(add.tender.tender_id_pair.newBuilder().server_id("tender-${++next}").build())
            .build()
            .also { tenders += it }
        AddedTender.Builder().status(OK).tender(kept).build()
      }
      return AddTendersResponse.Builder()
        .status(if (added.any { it.status == DECLINED }) DECLINED else OK)
        .bill_id_pair(IdPair.Builder().client_id(clientId).server_id(serverId).build())
        .tender(added)
        .build()
    }

    /** The completed bill of [request], kept with the past bills; null if it is not open. */
    @Synchronized
    fun complete(account: String, request: CompleteBillRequest): Bill? {
      val (serverId, tenders) = open[account]?.remove(request.bill_id_pair.client_id) ?: return null
      val now = ISO8601Date(Instant.now().truncatedTo(ChronoUnit.SECONDS).toString())
      return Bill.Builder()
        .bill_id_pair(IdPair.Builder().client_id(request.bill_id_pair.client_id).server_id(serverId).build())
        .tender(tenders.map { tender ->
          val complete = request.tender.firstOrNull { it.tender_id_pair?.server_id == tender.tender_id_pair.server_id }
          tender.newBuilder()
            .amounts(complete?.amounts?.let {
              (tender.amounts?.newBuilder() ?: Tender.Amounts.Builder()).total_money(it.total_charged_money ?: tender.amounts?.total_money)
                .tip_money(it.tip_money ?: tender.amounts?.tip_money).build()
            } ?: tender.amounts)
            .build()
        })
        .cart(request.cart?.let(::withDisplayDetails))
        .dates(Bill.Dates.Builder().created_at(request.dates?.created_at ?: now).completed_at(now).build())
        .build()
    }

    @Synchronized
    fun cancel(account: String, request: CancelBillRequest): Boolean =
      open[account]?.remove(request.bill_id_pair.client_id) != null

    /** Takes the tenders [request] names (by client or server id) off its open bill; false if there is none. */
    @Synchronized
    fun removeTenders(account: String, request: RemoveTendersRequest): Boolean {
      val (_, tenders) = open[account]?.get(request.bill_id_pair?.client_id) ?: return false
      for (remove in request.remove_tender) {
        val id = remove.tender_id_pair ?: continue
        tenders.removeAll {
          (id.client_id != null && it.tender_id_pair.client_id == id.client_id) ||
            (id.server_id != null && it.tender_id_pair.server_id == id.server_id)
        }
      }
      return true
    }

    /** The tenders of [account]'s open bill [clientId], in order (empty if it is not open). */
    @Synchronized
    fun openTenders(account: String, clientId: String): List<Tender> =
      open[account]?.get(clientId)?.second?.toList().orEmpty()
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/bills/add-tenders", authenticated = true) { request ->
      val add = request.proto(AddTendersRequest.ADAPTER)
      val account = request.session!!.account
      protoReply(
        AddTendersResponse.ADAPTER,
        store(server).addTenders(account, add) { CardPaymentEndpoints.store(server).authorize(account, it) }
      )
    }
    server.route("POST", "/1.0/bills/complete-bill", authenticated = true) { request ->
      val complete = request.proto(CompleteBillRequest.ADAPTER)
      val account = request.session!!.account
      val bill = store(server).complete(account, complete)
      bill?.let {
        BillHistoryEndpoints.store(server).put(account, it)
        InvoiceEndpoints.applyPayment(server, account, it)
      }
      protoReply(
        CompleteBillResponse.ADAPTER,
        CompleteBillResponse.Builder()
          .status(if (bill == null) Status(false, "Payment not found", "This payment was not found.") else OK)
          .bill(bill)
          .build()
      )
    }
    server.route("POST", "/1.0/bills/remove-tenders", authenticated = true) { request ->
      val remove = request.proto(RemoveTendersRequest.ADAPTER)
      val removed = store(server).removeTenders(request.session!!.account, remove)
      protoReply(
        RemoveTendersResponse.ADAPTER,
        RemoveTendersResponse.Builder()
          .status(if (removed) OK else Status(false, "Payment not found", "This payment was not found."))
          .success(removed)
          .build()
      )
    }
    server.route("POST", "/1.0/bills/cancel-bill", authenticated = true) { request ->
      val cancel = request.proto(CancelBillRequest.ADAPTER)
      val canceled = store(server).cancel(request.session!!.account, cancel)
      protoReply(
        CancelBillResponse.ADAPTER,
        CancelBillResponse.Builder().status(OK).success(canceled).build()
      )
    }
  }
}
