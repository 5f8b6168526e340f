/*
 * Maps each incoming station count to a phrase model through enabledPrinterStationsPhraseModel,
 * and passes the result, which may be null, on to the wrapped collector.
 */
package com.squareup.ui.settings.printerstations

import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.settings.hardware.enabledPrinterStationsPhraseModel
import kotlinx.coroutines.flow.FlowCollector

class EnabledStationsPhraseCollector(
  private val collector: FlowCollector<PhraseModel?>
) : FlowCollector<Int> {
  override suspend fun emit(value: Int) {
    collector.emit(enabledPrinterStationsPhraseModel(value))
  }
}
