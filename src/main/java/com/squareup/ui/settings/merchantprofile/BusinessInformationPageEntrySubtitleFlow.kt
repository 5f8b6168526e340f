/*
 * A cold Flow: each collect call subscribes to the Boolean upstream anew and routes every value
 * through the subtitle collector.
 */
package com.squareup.ui.settings.merchantprofile

import com.squareup.ui.model.resources.PhraseModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BusinessInformationPageEntrySubtitleFlow(
  private val upstream: Flow<Boolean>
) : Flow<PhraseModel?> {
  override suspend fun collect(collector: FlowCollector<PhraseModel?>) {
    upstream.collect(BusinessInformationPageEntrySubtitleCollector(collector))
  }
}
