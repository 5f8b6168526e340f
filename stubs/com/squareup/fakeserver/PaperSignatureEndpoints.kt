// Part of the back-end stand-in: the count of card tenders awaiting the merchant's tip (tips written
// on paper receipts), worked out from the account's bills (BillHistoryEndpoints): each card tender
// in the state AWAITING_MERCHANT_TIP counts, and as expiring soon once its bill was completed a day
// or more ago.
package com.squareup.fakeserver

import com.squareup.protos.client.bills.Tender
import com.squareup.protos.client.paper_signature.CountTendersAwaitingMerchantTipRequest
import com.squareup.protos.client.paper_signature.CountTendersAwaitingMerchantTipResponse
import java.time.Duration
import java.time.Instant

object PaperSignatureEndpoints : Endpoints {
  /** How long after its payment a tender awaiting its tip counts as expiring soon. */
  val EXPIRING_SOON_AFTER: Duration = Duration.ofDays(1)

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/paper-signature/count-tenders-awaiting-merchant-tip", authenticated = true) { request ->
      request.proto(CountTendersAwaitingMerchantTipRequest.ADAPTER)
      val awaiting = BillHistoryEndpoints.store(server).matching(request.session!!.account, null)
        .flatMap { bill -> bill.tender.filter { it.isAwaitingTip() }.map { bill } }
      val soon = Instant.now().minus(EXPIRING_SOON_AFTER)
      val expiringSoon = awaiting.count { bill ->
        bill.dates?.completed_at?.date_string?.let { runCatching { Instant.parse(it) }.getOrNull() }
          ?.let { !it.isAfter(soon) } == true
      }
      protoReply(
        CountTendersAwaitingMerchantTipResponse.ADAPTER,
        CountTendersAwaitingMerchantTipResponse.Builder()
          .tender_awaiting_merchant_tip_count(awaiting.size)
          .tender_awaiting_merchant_tip_expiring_soon_count(expiringSoon)
          .build()
      )
    }
  }

  private fun Tender.isAwaitingTip(): Boolean =
    type == Tender.Type.CARD && (read_only_state ?: state) == Tender.State.AWAITING_MERCHANT_TIP
}
