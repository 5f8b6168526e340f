/*
 * Drives a two-state consent banner. The prompt state shows a screen where the user can accept all
 * categories or open settings. The settings state delegates to a child workflow. Accepting in the
 * prompt or confirming in settings records a banner interaction and emits Unit to the parent. Back
 * returns the user to the prompt.
 */
package com.squareup.consent

import android.os.Parcelable
import com.squareup.consent.ConsentBannerWorkflow.ConsentBannerState
import com.squareup.consent.ConsentBannerWorkflow.ConsentBannerState.ConsentPrompt
import com.squareup.consent.ConsentBannerWorkflow.ConsentBannerState.ConsentSettings
import com.squareup.consent.settings.ConsentSettingsResult
import com.squareup.consent.settings.ConsentSettingsWorkflow
import com.squareup.consent.thirdparty.ThirdPartyUiState
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.mapRendering
import com.squareup.workflow1.renderChild
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

internal class ConsentBannerWorkflow @Inject constructor(
  private val consentSettingsWorkflow: ConsentSettingsWorkflow,
  private val consentRecorder: ConsentRecorder,
  internal val consentBannerHistory: ConsentBannerHistory,
  private val thirdPartyUiState: ThirdPartyUiState
) : StatefulWorkflow<Unit, ConsentBannerState, Unit, ConsentBannerScreen?>() {

  sealed class ConsentBannerState : Parcelable {
    @Parcelize
    object ConsentPrompt : ConsentBannerState()

    @Parcelize
    object ConsentSettings : ConsentBannerState()
  }

  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): ConsentBannerState {
    // Reads the flow's current value only once, so later visibility changes never move an
    // already-started workflow between states.
    return if (thirdPartyUiState.isShowing.value) {
      // While the third-party UI is showing, start in consent settings.
      ConsentSettings
    } else {
      ConsentPrompt
    }
  }

  override fun render(
    props: Unit,
    state: ConsentBannerState,
    context: RenderContext
  ): ConsentBannerScreen? {
    return when (state) {
      // Accepting records consent and the interaction right away in the click handler, then sends
      // an action whose only effect is emitting Unit, leaving the state at ConsentPrompt.
      ConsentPrompt -> ConsentBannerScreen(
          onConsentAccepted = {
            consentRecorder.provideConsentForAllCategories()
            consentBannerHistory.recordInteractionWithBanner()
            context.actionSink.send(action { setOutput(Unit) })
          },
          onSettingsClicked = context.eventHandler {
            this.state = ConsentSettings
          }
      )
      // The settings child renders nothing of its own here.
      ConsentSettings -> context.renderChild(consentSettingsWorkflow.mapRendering { null }) { result ->
        when (result) {
          ConsentSettingsResult.Back -> action { this.state = ConsentPrompt }
          // Records the interaction but, unlike acceptance from the prompt, makes no
          // consentRecorder call here.
          ConsentSettingsResult.ConsentStatusConfirmed -> action {
            consentBannerHistory.recordInteractionWithBanner()
            setOutput(Unit)
          }
        }
      }
    }
  }

  /**
   * Nothing is saved, so after restoration initialState runs again with a null snapshot and picks
   * the state from third-party UI visibility again.
   */
  override fun snapshotState(state: ConsentBannerState): Snapshot? = null
}
