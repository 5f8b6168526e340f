/*
 * Lists the ways a merchant rings up customers and turns a choice into a PAYMENT_TYPE merchant
 * analytic.
 */
package com.squareup.productintent

import com.squareup.protos.client.onboard.MerchantAnalytic
import java.util.Locale

enum class HowToRingUpCustomers {
  ITEMIZED,
  CUSTOM;

  /**
   * The value is the lowercase constant name, so ITEMIZED becomes "itemized".
   */
  internal fun toMerchantAnalytic(): MerchantAnalytic {
    return MerchantAnalytic.Builder()
        .name(MerchantAnalytic.MerchantAnalyticName.PAYMENT_TYPE)
        .value(name.lowercase(Locale.US))
        .build()
  }
}
