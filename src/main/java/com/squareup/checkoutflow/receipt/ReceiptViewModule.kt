package com.squareup.checkoutflow.receipt

import dagger.Binds
import dagger.Module

/** Serves the receipt screens' views to the checkout flows that show receipts. */
@Module
internal abstract class ReceiptViewModule {
  @Binds
  abstract fun bindReceiptViewBuilder(realReceiptViewBuilder: RealReceiptViewBuilder): ReceiptViewBuilder
}
