/*
 * Closed set of outcomes: the initial fetch failed, a merchant profile arrived, or the logo URLs
 * changed.
 */
package com.squareup.invoices.branding.logo

import com.squareup.server.account.MerchantProfileResponse

sealed class LogoSelectionResult {
  object InitialFetchFailed : LogoSelectionResult()
  data class MerchantProfileFetched(
    val merchantProfile: MerchantProfileResponse.Entity
  ) : LogoSelectionResult()

  /**
   * Either URL may be null.
   */
  data class LogoChanged(
    val framedUrl: String?,
    val fullUrl: String?
  ) : LogoSelectionResult()
}
