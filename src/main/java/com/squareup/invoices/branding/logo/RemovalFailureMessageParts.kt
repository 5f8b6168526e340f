/*
 * Supplies empty FailureMessage.Parts for removal failures, ignoring the response it is given.
 */
package com.squareup.invoices.branding.logo

import com.squareup.receiving.FailureMessage
import com.squareup.server.account.MerchantProfileResponse

internal object RemovalFailureMessageParts :
    (MerchantProfileResponse) -> FailureMessage.Parts {
  override fun invoke(it: MerchantProfileResponse): FailureMessage.Parts = FailureMessage.Parts()
}
