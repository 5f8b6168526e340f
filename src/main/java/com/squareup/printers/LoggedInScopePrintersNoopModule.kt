package com.squareup.printers

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.LoggedInScope
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

/**
 * Provides an empty set of [PrinterScoutV2]s bound to LoggedInScope.
 */
@Module
@ContributesTo(LoggedInScope::class)
object LoggedInScopePrintersNoopModule {
  /**
   * ElementsIntoSet adds zero elements, so the multibound set still exists for injection but stays
   * empty here.
   */
  @Provides
  @ElementsIntoSet
  fun providePrinterScoutV2s(): Set<PrinterScoutV2> = setOf()
}
