/*
 * Adapts a flow of counts into a flow of phrase models; each collect call wraps the downstream
 * collector in an EnabledStationsPhraseCollector.
 */
package com.squareup.ui.settings.printerstations

import com.squareup.ui.model.resources.PhraseModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EnabledStationsPhraseFlow(
  private val flow: Flow<Int>
) : Flow<PhraseModel?> {
  override suspend fun collect(collector: FlowCollector<PhraseModel?>) {
    flow.collect(EnabledStationsPhraseCollector(collector))
  }
}
