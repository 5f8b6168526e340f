package com.squareup.checkoutflow.legacymanualcardentry

import dagger.Binds
import dagger.Module

/** The manual card entry screens start their payments on the bill. */
@Module
abstract class LegacyManualCardEntryModule {
  @Binds
  abstract fun bindManualCardEntryProcessingStarter(
    starter: BillManualCardEntryProcessingStarter
  ): ManualCardEntryProcessingStarter
}
