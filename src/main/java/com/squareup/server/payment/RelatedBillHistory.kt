package com.squareup.server.payment

import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.Bill
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.Refund
import com.squareup.protos.client.bills.RefundV1
import com.squareup.protos.client.bills.Tender
import com.squareup.protos.common.Money
import com.squareup.util.Times
import java.util.Comparator

/**
 * A bill related to the one shown in the history: another sale of the same family, or a refund
 * (or exchange) of it.
 *
 * [tendersRefundMoney] maps the server token of each refunded tender to the money given back to
 * it; it is null for sales and for refunds in the first format, which name no tender.
 */
data class RelatedBillHistory(
  val billId: IdPair?,
  val createdAt: String?,
  val isRefund: Boolean,
  val isExchange: Boolean,
  val reason: String?,
  val reasonOption: Refund.ReasonOption?,
  val refundHistoryState: RefundHistoryState?,
  val destination: Refund.Destination?,
  val employeeToken: String?,
  val tenders: List<Tender>?,
  val purchaseLineItems: Cart.LineItems?,
  val returnedLineItems: List<Cart.ReturnLineItems>?,
  val tendersRefundMoney: MutableMap<String, Money>?
) {
  val isFailedOrRejected: Boolean
    get() = refundHistoryState == RefundHistoryState.FAILED ||
        refundHistoryState == RefundHistoryState.REJECTED

  /**
   * Joins another refund of the same bill into this one: the money given back per tender is
   * added to this one's (a tender named by both keeps the other's amount).
   */
  fun merge(other: RelatedBillHistory): RelatedBillHistory {
    val merged = LinkedHashMap<String, Money>()
    tendersRefundMoney?.let { merged.putAll(it) }
    other.tendersRefundMoney?.let { merged.putAll(it) }
    return copy(
        tendersRefundMoney = if (tendersRefundMoney == null && other.tendersRefundMoney == null) {
          null
        } else {
          merged
        }
    )
  }

  fun copyWithReturnLineItems(returnLineItems: List<Cart.ReturnLineItems>?): RelatedBillHistory =
    copy(returnedLineItems = returnLineItems, tendersRefundMoney = tendersRefundMoney?.toMutableMap())

  companion object {
    private val CREATED_BY_DESCENDING: Comparator<RelatedBillHistory> =
      Comparator { left, right -> compareByRelativeTime(left, right) }

    /** Newest first; bills without a readable creation time come last. */
    @JvmStatic
    fun getCreatedByDescendingComparator(): Comparator<RelatedBillHistory> = CREATED_BY_DESCENDING

    /** Orders by creation time, newest first; bills without a readable time sort last. */
    fun compareByRelativeTime(left: RelatedBillHistory, right: RelatedBillHistory): Int {
      val leftDate = left.createdAt?.let { Times.tryParseIso8601Date(it) }
      val rightDate = right.createdAt?.let { Times.tryParseIso8601Date(it) }
      return when {
        leftDate == null && rightDate == null -> 0
        leftDate == null -> 1
        rightDate == null -> -1
        else -> rightDate.compareTo(leftDate)
      }
    }

    /** A sale of the family. */
    @JvmStatic
    fun fromBill(bill: Bill): RelatedBillHistory = RelatedBillHistory(
        billId = bill.bill_id_pair,
        createdAt = createdAt(bill),
        isRefund = false,
        isExchange = false,
        reason = null,
        reasonOption = null,
        refundHistoryState = null,
        destination = null,
        employeeToken = null,
        tenders = bill.tender,
        purchaseLineItems = bill.cart?.line_items,
        returnedLineItems = bill.cart?.return_line_items,
        tendersRefundMoney = null
    )

    /**
     * One refund of [bill]. The bill is an exchange when its cart also sells items. The money is
     * recorded under the tender the refund gives back to, when it names one.
     */
    @JvmStatic
    fun fromRefund(refund: Refund, bill: Bill): RelatedBillHistory {
      val refundMoney = LinkedHashMap<String, Money>()
      val tenderToken = refund.write_only_linked_tender_server_token
      val amount = refund.write_only_amount ?: refund.amount_money
      if (tenderToken != null && amount != null) refundMoney[tenderToken] = amount
      val lineItems = bill.cart?.line_items
      return RelatedBillHistory(
          billId = bill.bill_id_pair,
          createdAt = createdAt(bill),
          isRefund = true,
          isExchange = lineItems != null && lineItems.itemization.isNotEmpty(),
          reason = refund.reason,
          reasonOption = refund.reason_option,
          refundHistoryState = RefundHistoryState.fromRefundState(refund.state),
          destination = refund.destination,
          employeeToken = refund.write_only_creator_details?.employee?.employee_token,
          tenders = bill.tender,
          purchaseLineItems = lineItems,
          returnedLineItems = bill.cart?.return_line_items,
          tendersRefundMoney = refundMoney
      )
    }

    /** A refund in the first format, recorded on the bill [billIdPair] it refunds. */
    @JvmStatic
    fun fromRefundV1(refund: RefundV1, billIdPair: IdPair?): RelatedBillHistory =
      RelatedBillHistory(
          billId = billIdPair,
          createdAt = refund.requested_at?.date_string,
          isRefund = true,
          isExchange = false,
          reason = refund.reason,
          reasonOption = null,
          refundHistoryState = RefundHistoryState.fromRefundV1State(refund.state),
          destination = null,
          employeeToken = refund.creator_details?.employee?.employee_token,
          tenders = null,
          purchaseLineItems = null,
          returnedLineItems = null,
          tendersRefundMoney = null
      )

    private fun createdAt(bill: Bill): String? =
      bill.dates?.created_at?.date_string ?: bill.dates?.completed_at?.date_string
  }
}
