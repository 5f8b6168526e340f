/*
 * Stateless workflow that runs the settings launcher worker while rendered and maps its single
 * event to an output: closing without updating becomes Back, recording a status becomes
 * ConsentStatusConfirmed.
 */
package com.squareup.consent.settings

import com.squareup.consent.thirdparty.ThirdPartyConsentUiEvent
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import javax.inject.Inject

class ConsentSettingsWorkflow @Inject constructor(
  private val consentSettingsLauncherWorker: ConsentSettingsLauncherWorker
) : StatelessWorkflow<Unit, ConsentSettingsResult, Unit>() {

  override fun render(
    renderProps: Unit,
    context: RenderContext
  ) {
    context.runningWorker(consentSettingsLauncherWorker) {
      // The when is the lambda's value, so it must be exhaustive, and a new Settings event needs a
      // branch here.
      when (it) {
        ThirdPartyConsentUiEvent.Settings.ClosedWithoutUpdating -> {
          action { setOutput(ConsentSettingsResult.Back) }
        }
        ThirdPartyConsentUiEvent.Settings.RecordedConsentStatus -> {
          action { setOutput(ConsentSettingsResult.ConsentStatusConfirmed) }
        }
      }
    }
  }
}
