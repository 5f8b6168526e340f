/*
 * Drives the payment sound settings screen. State starts from the props' card network sound flag,
 * with the back button hidden. Each render keeps an analytics side effect and a back button
 * visibility worker running. It then builds a screen whose callbacks update state and report
 * outputs to the parent. State is never snapshotted, so after restoration it is rebuilt from
 * props.
 */
package com.squareup.checkoutflow.settings.paymentsounds

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.settingsv2.legacy.SettingsActionBarConfig
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import io.reactivex.BackpressureStrategy
import javax.inject.Inject

/**
 * Implements the workflow for the payment sound settings screen.
 */
@ContributesBinding(ActivityScope::class, PaymentSoundSettingsWorkflow::class)
class RealPaymentSoundSettingsWorkflow @Inject constructor(
  private val analytics: PaymentSoundSettingsAnalytics,
  settingsActionBarConfig: SettingsActionBarConfig,
) : StatefulWorkflow<PaymentSoundSettingsProps, PaymentSoundSettingsState, PaymentSoundSettingsOutput, LayerRendering>(),
  PaymentSoundSettingsWorkflow {

  companion object {
    const val ANALYTICS_WORKER_KEY = "Analytics Worker Key"
    const val SHOULD_SHOW_BACK_BUTTON_WORKER_KEY = "Should Show Back Button Worker Key"
  }

  /**
   * The worker is built once per instance, so every render passes the same worker and the runtime
   * keeps one subscription. BUFFER keeps values that arrive faster than they are handled.
   */
  private val shouldShowBackButtonForPageWorker =
    settingsActionBarConfig.shouldShowBackButtonForPage.toFlowable(BackpressureStrategy.BUFFER)
      .asWorker()

  override fun initialState(
    props: PaymentSoundSettingsProps,
    snapshot: Snapshot?
  ): PaymentSoundSettingsState {
    return PaymentSoundSettingsState(
      allowCardNetworkSounds = props.allowCardNetworkSounds,
      shouldShowBackButton = false
    )
  }

  override fun render(
    renderProps: PaymentSoundSettingsProps,
    renderState: PaymentSoundSettingsState,
    context: RenderContext
  ): PaymentSoundSettingsScreen {
    // A keyed side effect starts once and keeps running while render requests it, so the event is
    // not logged on every render.
    context.runningSideEffect(ANALYTICS_WORKER_KEY) {
      analytics.logShowPaymentSoundSettings()
    }
    context.runningWorker(shouldShowBackButtonForPageWorker, SHOULD_SHOW_BACK_BUTTON_WORKER_KEY) {
      action {
        state = state.copy(shouldShowBackButton = it)
      }
    }

    return PaymentSoundSettingsScreen(
      allowCardNetworkSounds = renderState.allowCardNetworkSounds,
      onAllowCardNetworkSoundsChanged = context.eventHandler { allowCardNetworkSounds: Boolean ->
        analytics.logUpdatePaymentSoundSettings(allowCardNetworkSounds)
        // Props are read only in initialState, so local state must change here for the toggle to
        // show the user's choice.
        state = state.copy(allowCardNetworkSounds = allowCardNetworkSounds)
        setOutput(PaymentSoundSettingsOutput.UpdatePaymentSoundSettings(allowCardNetworkSounds))
      },
      shouldShowBackButton = renderState.shouldShowBackButton,
      onExit = context.eventHandler {
        setOutput(PaymentSoundSettingsOutput.Exit)
      }
    )
  }

  override fun snapshotState(state: PaymentSoundSettingsState): Snapshot? = null
}
