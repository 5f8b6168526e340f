package com.squareup.checkoutflow.receipt

import dagger.Binds
import dagger.Module

/**
 * Serves the receipt screens' views, and the checkout complete texts that follow a receipt choice,
 * to the checkout flows that show receipts.
 */
@Module
internal abstract class ReceiptViewModule {
  @Binds
  abstract fun bindReceiptViewBuilder(realReceiptViewBuilder: RealReceiptViewBuilder): ReceiptViewBuilder

  @Binds
  abstract fun bindCheckoutCompleteGlyphData(
    realCheckoutCompleteGlyphData: RealCheckoutCompleteGlyphData
  ): CheckoutCompleteGlyphData
}
