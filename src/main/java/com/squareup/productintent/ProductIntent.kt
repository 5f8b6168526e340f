package com.squareup.productintent

import com.squareup.analytics.Analytics
import com.squareup.protos.client.onboard.MerchantAnalytic
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The answers of the onboarding intent questions: each one is logged as an event and sent to the
 * server as a merchant analytic.
 */
class ProductIntent @Inject constructor(
  private val service: ProductIntentService,
  private val analytics: Analytics
) {
  /**
   * Logs and sends each place in [where] and the way in [how]; a skipped question (an empty set,
   * a null way) sends nothing for it. Completes when every request has been answered, whatever
   * the answer.
   */
  fun sendMerchantAnalytics(
    where: Set<WhereToTakePayments>?,
    how: HowToRingUpCustomers?
  ): Completable {
    val merchantAnalytics = mutableListOf<MerchantAnalytic>()
    where.orEmpty().forEach {
      analytics.logEvent(WhereToTakePaymentsSelectedEvent(it))
      merchantAnalytics += it.toMerchantAnalytic()
    }
    how?.let {
      analytics.logEvent(HowToRingUpCustomersSelectedEvent(it))
      merchantAnalytics += it.toMerchantAnalytic()
    }
    return Observable.fromIterable(merchantAnalytics)
        .concatMapSingle { service.sendMerchantAnalytic(it).successOrFailure() }
        .ignoreElements()
  }
}
