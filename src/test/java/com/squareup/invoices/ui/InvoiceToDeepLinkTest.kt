package com.squareup.invoices.ui

import com.squareup.invoices.detail.InvoiceLoadingStrategy
import org.junit.Test

/** An invoice opened from a deep link is handed on once, even when set before anyone listens. */
class InvoiceToDeepLinkTest {
  @Test fun deepLinkSetBeforeSubscribingIsDeliveredOnce() {
    val deepLink = InvoiceToDeepLink()
    deepLink.setInfo("invoice-1", InvoiceLoadingStrategy.DELAY)

    val first = deepLink.deepLinkInfo().test()
    first.assertValue(DeepLinkInvoiceInfo("invoice-1", InvoiceLoadingStrategy.DELAY))

    // Handled once: a later subscriber sees nothing until a new link comes in.
    val second = deepLink.deepLinkInfo().test()
    second.assertNoValues()

    deepLink.setInfo("invoice-2", InvoiceLoadingStrategy.NO_DELAY)
    second.assertValue(DeepLinkInvoiceInfo("invoice-2", InvoiceLoadingStrategy.NO_DELAY))
  }
}
