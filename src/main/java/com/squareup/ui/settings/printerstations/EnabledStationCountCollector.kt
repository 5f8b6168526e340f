/*
 * Turns each emitted list of printer stations into the count of its stations that are not
 * internal, and forwards that count to the wrapped collector.
 */
package com.squareup.ui.settings.printerstations

import com.squareup.print.PrinterStation
import kotlinx.coroutines.flow.FlowCollector

class EnabledStationCountCollector(
  private val collector: FlowCollector<Int>
) : FlowCollector<List<PrinterStation>> {
  override suspend fun emit(value: List<PrinterStation>) {
    collector.emit(value.filterNot { it.isInternal() }.size)
  }
}
