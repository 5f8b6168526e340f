// Part of the back-end stand-in: the past bills the activity applet lists. Each signed-in account
// keeps its own completed bills; `get-bill-families` pages through them newest first (each bill a
// family of its own), narrowed by the request's search text or bill token, and
// `get-bill-by-tender-server-id` returns the bill holding a tender.
package com.squareup.fakeserver

import com.squareup.protos.client.Status
import com.squareup.protos.client.bills.Bill
import com.squareup.protos.client.bills.GetBillByTenderServerIdRequest
import com.squareup.protos.client.bills.GetBillByTenderServerIdResponse
import com.squareup.protos.client.bills.GetBillFamiliesRequest
import com.squareup.protos.client.bills.GetBillFamiliesResponse

object BillHistoryEndpoints : Endpoints {
  /** The page size when the request names none. */
  const val PAGE_SIZE = 20

  private val OK = Status(true, null, null)

  class Store {
    private val bills = HashMap<String, MutableList<Bill>>()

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

    private fun searchable(bill: Bill): List<String> =
      listOfNotNull(bill.bill_id_pair.server_id) +
        bill.tender.mapNotNull { it.read_only_receipt_number } +
        bill.cart?.line_items?.itemization.orEmpty().mapNotNull {
          it.read_only_display_details?.item?.name ?: it.write_only_backing_details?.item?.name
        }
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/bills/get-bill-families", authenticated = true) { request ->
      val list = request.proto(GetBillFamiliesRequest.ADAPTER)
      val all = store(server).matching(request.session!!.account, list.query)
      val from = list.pagination_token?.toIntOrNull() ?: 0
      val size = list.limit?.takeIf { it > 0 } ?: PAGE_SIZE
      val page = all.drop(from).take(size)
      val next = from + page.size
      // A sale bill is the one bill of its family; the related bills are left out when asked.
      val families = page.map { bill ->
        GetBillFamiliesResponse.BillFamily.Builder()
          .bill(bill)
          .related_bill(if (list.exclude_related_bills == true) emptyList() else listOf(bill))
          .related_bill_tokens(listOf(bill.bill_id_pair.server_id))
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
  }
}
