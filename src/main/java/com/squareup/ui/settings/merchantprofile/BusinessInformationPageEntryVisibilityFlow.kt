/*
 * A cold Flow: each collect call collects the settings upstream through the visibility collector,
 * so downstream sees one Boolean per settings emission.
 */
package com.squareup.ui.settings.merchantprofile

import com.squareup.settings.server.AccountStatusSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BusinessInformationPageEntryVisibilityFlow(
  private val upstream: Flow<AccountStatusSettings>
) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(BusinessInformationPageEntryVisibilityCollector(collector))
  }
}
