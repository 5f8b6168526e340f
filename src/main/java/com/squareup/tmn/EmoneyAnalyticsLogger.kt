/*
 * Logs e-money transaction steps as one event type. Each public method fixes the step name and
 * passes the rest to log, which builds an EmoneyTransactionEvent. The detail field carries the
 * result for completed, the reason for failed, and null otherwise. Only transactionFailed accepts
 * a null transaction id.
 */
package com.squareup.tmn

import com.squareup.analytics.Analytics
import com.squareup.cardreader.lcr.CrsTmnBrandId
import com.squareup.eventstream.v2.AppEvent
import javax.inject.Inject

/** Logs the steps of e-money transactions. */
class EmoneyAnalyticsLogger @Inject constructor(
  private val analytics: Analytics
) {
  fun transactionStarted(
    type: TmnTransactionType,
    brandId: CrsTmnBrandId,
    transactionId: String
  ) = log("started", type, brandId, transactionId, null)

  fun transactionCompleted(
    type: TmnTransactionType,
    brandId: CrsTmnBrandId,
    transactionId: String,
    result: String
  ) = log("completed", type, brandId, transactionId, result)

  fun transactionFailed(
    type: TmnTransactionType,
    brandId: CrsTmnBrandId,
    transactionId: String?,
    reason: String
  ) = log("failed", type, brandId, transactionId, reason)

  fun transactionCanceled(
    type: TmnTransactionType,
    brandId: CrsTmnBrandId,
    transactionId: String
  ) = log("canceled", type, brandId, transactionId, null)

  private fun log(
    step: String,
    type: TmnTransactionType,
    brandId: CrsTmnBrandId,
    transactionId: String?,
    detail: String?
  ) {
    // Type and brand are logged by enum name; for example, TmnTransactionType.Payment becomes
    // "Payment".
    analytics.logEvent(EmoneyTransactionEvent(step, type.name, brandId.name, transactionId, detail))
  }
}

/** One step of an e-money transaction: [emoney_step] of [emoney_transaction_id]. */
class EmoneyTransactionEvent(
  val emoney_step: String,
  val emoney_transaction_type: String,
  val emoney_brand: String,
  val emoney_transaction_id: String?,
  val emoney_detail: String?
) : AppEvent("emoney_transaction")
