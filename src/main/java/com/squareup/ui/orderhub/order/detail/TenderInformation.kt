package com.squareup.ui.orderhub.order.detail

import com.squareup.sdk.orders.api.models.Money
import org.threeten.bp.OffsetDateTime

/**
 * Represents the information of a tender.
 * It can be a
 * [FullTenderInformation]
 */
sealed class TenderInformation {
  /**
   * All the information related to a tender.
   */
  data class FullTenderInformation(
    val tenderType: TenderType? = null,
    val date: OffsetDateTime?,
    val amount: Money?,
    val status: TenderStatus
  ) : TenderInformation()

  /**
   * Status is always required, even when type, date and amount are unknown; each status is a
   * singleton object.
   */
  sealed class TenderStatus {
    object Completed : TenderStatus()
    object Authorized : TenderStatus()
    object Voided : TenderStatus()
    object Failed : TenderStatus()
  }
}
