package com.squareup.receipt

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.ActivityScope
import dagger.Binds
import dagger.Module

/** Sends the activity's receipts: printed, emailed, texted or declined. */
@ContributesTo(ActivityScope::class)
@Module
abstract class ReceiptSenderModule {
  @Binds
  abstract fun bindReceiptSender(realReceiptSender: RealReceiptSender): ReceiptSender
}
