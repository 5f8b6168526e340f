/*
 * Shows the third-party consent settings UI and turns the first settings event from the shared UI
 * event stream into this worker's only output. Showing is tied to the start of collection and
 * hiding to completion, which also runs if the collector is cancelled early.
 */
package com.squareup.consent.settings

import com.squareup.consent.thirdparty.ThirdPartyConsentSettingsUi
import com.squareup.consent.thirdparty.ThirdPartyConsentUiEvent
import com.squareup.consent.thirdparty.ThirdPartyConsentUiEvents
import com.squareup.workflow1.Worker
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take

class ConsentSettingsLauncherWorker @Inject constructor(
  private val settingsUi: ThirdPartyConsentSettingsUi,
  private val thirdPartyUiEvents: ThirdPartyConsentUiEvents
) : Worker<ThirdPartyConsentUiEvent.Settings> {

  /**
   * Events other than settings events are dropped, and take(1) ends the flow after one, so the
   * worker finishes.
   */
  override fun run(): Flow<ThirdPartyConsentUiEvent.Settings> =
    thirdPartyUiEvents.events
      .filterIsInstance<ThirdPartyConsentUiEvent.Settings>()
      .take(1)
      // Show the settings UI when collection starts and hide it once the first result arrives.
      .onStart { settingsUi.show() }
      .onCompletion { settingsUi.hide() }
}
