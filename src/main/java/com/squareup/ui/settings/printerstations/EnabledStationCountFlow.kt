/*
 * Adapts a flow of station lists into a flow of counts by wrapping each downstream collector in an
 * EnabledStationCountCollector when collection starts.
 */
package com.squareup.ui.settings.printerstations

import com.squareup.print.PrinterStation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EnabledStationCountFlow(
  private val flow: Flow<List<PrinterStation>>
) : Flow<Int> {
  override suspend fun collect(collector: FlowCollector<Int>) {
    flow.collect(EnabledStationCountCollector(collector))
  }
}
