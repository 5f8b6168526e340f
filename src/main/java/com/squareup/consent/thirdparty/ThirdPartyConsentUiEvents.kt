package com.squareup.consent.thirdparty

import kotlinx.coroutines.flow.Flow
import mortar.Scoped

/**
 * Exposes the stream of [ThirdPartyConsentUiEvent]s raised by the third party consent UI.
 */
interface ThirdPartyConsentUiEvents : Scoped {

  /**
   * Every event is a Settings subtype: RecordedConsentStatus or ClosedWithoutUpdating.
   */
  val events: Flow<ThirdPartyConsentUiEvent>
}
