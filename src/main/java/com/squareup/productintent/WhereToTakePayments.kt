/*
 * Lists where a merchant takes payments and maps each choice to a PAYMENT_LOCATION merchant
 * analytic.
 */
package com.squareup.productintent

import com.squareup.protos.client.onboard.MerchantAnalytic
import java.util.Locale

enum class WhereToTakePayments {
  PHONE,
  TABLET,
  COMPUTER,
  IN_PERSON,
  INVOICE,
  WEBSITE;

  /**
   * TABLET is reported as "tablet_or_register", and every other constant as its lowercase name, so
   * IN_PERSON gives "in_person".
   */
  private fun analyticValue(): String {
    return when (this) {
      TABLET -> "tablet_or_register"
      else -> name.lowercase(Locale.US)
    }
  }

  internal fun toMerchantAnalytic(): MerchantAnalytic {
    return MerchantAnalytic.Builder()
        .name(MerchantAnalytic.MerchantAnalyticName.PAYMENT_LOCATION)
        .value(analyticValue())
        .build()
  }
}
