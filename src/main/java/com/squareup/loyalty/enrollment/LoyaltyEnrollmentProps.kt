package com.squareup.loyalty.enrollment

import android.os.Parcelable
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.Tender
import java.util.Locale
import kotlinx.parcelize.Parcelize

/**
 * Inputs to Loyalty Enrollment workflow.
 *
 * [receiptSentToDestination] and [prefilledPhone] may be null.
 */
@Parcelize
data class LoyaltyEnrollmentProps @JvmOverloads constructor(
  val tenderIdPair: IdPair,
  val prefilledPhone: PhoneType.PrefilledPhone?,
  val pointEstimateFallback: PointEstimateFallback = PointEstimateFallback.NotSupported,
  val receiptSentToDestination: String?,
  val locale: Locale
) : Parcelable {

  /**
   * How the worker answers when no matching loyalty event arrives before its timeout.
   */
  sealed class PointEstimateFallback : Parcelable {

    /**
     * With this fallback, the timeout always yields a NonLoyaltyEvent, never an estimate.
     */
    @Parcelize
    object NotSupported : PointEstimateFallback()

    /**
     * Bill data used to estimate a [com.squareup.loyalty.MaybeLoyaltyEvent.LoyaltyEvent] when no
     * loyalty event arrives in time.
     */
    @Parcelize
    data class EstimateBill(
      val cart: Cart,
      val claimablePoints: Int,
      val billIdPair: IdPair,
      val tenderType: Tender.Type
    ) : PointEstimateFallback()
  }
}
