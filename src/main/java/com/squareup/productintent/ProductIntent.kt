package com.squareup.productintent

import com.squareup.analytics.Analytics
import com.squareup.protos.client.onboard.SendMerchantAnalyticsRequest
import com.squareup.protos.client.onboard.SendMerchantAnalyticsResponse
import com.squareup.receiving.SuccessOrFailure
import io.reactivex.Single
import javax.inject.Inject

/**
 * The onboarding questions about where the merchant takes payments and how they ring up
 * customers. Each answer is logged as an event and all of them go to the server together.
 */
class ProductIntent @Inject constructor(
  private val service: ProductIntentService,
  private val analytics: Analytics
) {
  /**
   * Logs one event per answer, then sends the answers as merchant analytics. A skipped question
   * ([where] or [how] null) adds nothing. Nothing is sent until the result is subscribed.
   */
  fun sendMerchantAnalytics(
    where: Set<WhereToTakePayments>?,
    how: HowToRingUpCustomers?
  ): Single<SuccessOrFailure<SendMerchantAnalyticsResponse>> {
    val whereAnswers = where.orEmpty().sortedBy { it.ordinal }
    whereAnswers.forEach { analytics.logEvent(WhereToTakePaymentsSelectedEvent(it)) }
    how?.let { analytics.logEvent(HowToRingUpCustomersSelectedEvent(it)) }

    val merchantAnalytics =
      whereAnswers.map { it.toMerchantAnalytic() } + listOfNotNull(how?.toMerchantAnalytic())
    val request = SendMerchantAnalyticsRequest.Builder()
        .merchant_analytics(merchantAnalytics)
        .build()
    return service.sendMerchantAnalytics(request).successOrFailure()
  }
}
