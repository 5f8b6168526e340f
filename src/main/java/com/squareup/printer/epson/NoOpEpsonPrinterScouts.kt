/*
 * Supplies an EpsonPrinterScouts for the logged-in scope whose scout list is always empty.
 */
package com.squareup.printer.epson

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.print.EpsonPrinterScouts
import com.squareup.print.PrinterScout
import javax.inject.Inject

@ContributesBinding(LoggedInScope::class)
class NoOpEpsonPrinterScouts @Inject constructor() : EpsonPrinterScouts {
  /**
   * A fixed empty list, so code iterating scouts has nothing to run.
   */
  override val scouts: List<PrinterScout> = listOf()
}
