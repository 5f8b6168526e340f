/*
 * Declares how a payment starts for a keyed card, which may be null.
 */
package com.squareup.checkoutflow.legacymanualcardentry

import com.squareup.Card
import com.squareup.protos.common.Money

interface ManualCardEntryProcessingStarter {
  fun startPayment(
    amountDue: Money,
    autoGratuityAmount: Money?,
    card: Card?
  )
}
