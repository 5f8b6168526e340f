/*
 * Records that the consent banner status was requested, with a reason.
 */
package com.squareup.consent.internalanalytics

internal interface ConsentRequestsAnalytics {
  fun recordBannerStatusRequested(reason: ConsentBannerRequestReason)
}
