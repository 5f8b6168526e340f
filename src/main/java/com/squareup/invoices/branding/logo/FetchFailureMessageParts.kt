/*
 * Maps any merchant profile response to default FailureMessage.Parts and ignores the response's
 * content.
 */
package com.squareup.invoices.branding.logo

import com.squareup.receiving.FailureMessage
import com.squareup.server.account.MerchantProfileResponse

internal object FetchFailureMessageParts : (MerchantProfileResponse) -> FailureMessage.Parts {
  override fun invoke(response: MerchantProfileResponse) = FailureMessage.Parts()
}
