package com.squareup.checkoutflow.receipt

import com.squareup.checkoutflow.datamodels.receipt.ReceiptAutoCloseProvider
import dagger.Module
import dagger.Provides

/** By default the receipt steps may end on their own. */
@Module
object DefaultReceiptAutoCloseProviderModule {
  @Provides
  fun provideReceiptAutoCloseProvider(): ReceiptAutoCloseProvider =
    object : ReceiptAutoCloseProvider {
      override fun canAutoClose(): Boolean = true
    }
}
