/*
 * Drives the order creation settings screen. State comes from a snapshot or, failing that, from
 * the stored preference, and each render emits one body-layer screen. A worker over the action bar
 * config sets whether the back button shows. Toggling writes the preference, logs two analytics
 * events and updates state, while back only emits Exit. The dashboard URL is built once per
 * instance from the server URL.
 */
package com.squareup.ordercreation.settings

import android.net.Uri
import android.os.Parcel
import com.f2prateek.rx.preferences2.Preference
import com.squareup.analytics.Analytics
import com.squareup.analytics.event.ClickEvent
import com.squareup.analytics.event.PosEs2CdpLogger
import com.squareup.common.strings.R
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.http.Endpoints
import com.squareup.http.Server
import com.squareup.settingsv2.legacy.SettingsActionBarConfig
import com.squareup.util.Res
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toSnapshot
import kotlinx.coroutines.rx2.asFlow
import javax.inject.Inject

class RealOrderCreationSettingsWorkflow @Inject constructor(
  @OrderCreationEnabledPreference
  private val orderCreationEnabled: Preference<@JvmSuppressWildcards Boolean>,
  private val analytics: Analytics,
  settingsActionBarConfig: SettingsActionBarConfig,
  private val posEs2CdpLogger: PosEs2CdpLogger,
  server: Server,
  res: Res
) : StatefulWorkflow<Unit, OrderCreationSettingsState, OrderCreationSettingsOutput, Map<PosLayering, Screen<*, *>>>(),
  OrderCreationSettingsWorkflow {

  /**
   * Only the STAGING server maps to the staging host; every other result yields the production
   * host.
   */
  private val dashboardBaseUrl = when (Endpoints.getServerFromUrl(server.url)) {
    Endpoints.Server.STAGING -> "squareupstaging.com"
    else -> "squareup.com"
  }
  private val dashboardUrl = Uri.Builder()
    .scheme("https")
    .authority(dashboardBaseUrl)
    .path(res.getString(R.string.dashboard_account_relative_url))
    .build()
    .toString()

  /**
   * Built once, so every render passes the same worker and the runtime keeps one subscription
   * instead of restarting it.
   */
  private val shouldShowBackButtonWorker = settingsActionBarConfig.shouldShowBackButtonForPage.asFlow().asWorker()

  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): OrderCreationSettingsState {
    // Restore the parcelled state from the snapshot, if it holds any bytes.
    val restored = snapshot?.bytes()?.takeIf { it.size > 0 }?.let { bytes ->
      val parcel = Parcel.obtain()
      // The bytes go into a fresh parcel, and its position is reset to 0 so readParcelable reads
      // from the start; a null result throws through the !! operator.
      val byteArray = bytes.toByteArray()
      parcel.unmarshall(byteArray, 0, byteArray.size)
      parcel.setDataPosition(0)
      val state = parcel.readParcelable<OrderCreationSettingsState>(Snapshot::class.java.classLoader)!!
      parcel.recycle()
      state
    }
    // With no snapshot or an empty one, enabled comes from the stored preference and the back
    // button stays hidden until the worker emits.
    return restored ?: OrderCreationSettingsState(
      enabled = orderCreationEnabled.get(),
      showBackButton = false
    )
  }

  override fun snapshotState(state: OrderCreationSettingsState): Snapshot {
    return state.toSnapshot()
  }

  override fun render(
    renderProps: Unit,
    renderState: OrderCreationSettingsState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    context.runningWorker(shouldShowBackButtonWorker) { shouldShowBackButton ->
      action {
        state = state.copy(showBackButton = shouldShowBackButton)
      }
    }

    return OrderCreationSettingsScreen(
      isEnabled = renderState.enabled,
      dashboardUrl = this.dashboardUrl,
      showBackButton = renderState.showBackButton,
      onOrderCreationSettingToggled = context.eventHandler { enabled ->
        toggleSetting(this@eventHandler, enabled)
      },
      onBack = context.eventHandler {
        // Back changes no state; it only emits Exit to the parent.
        setOutput(OrderCreationSettingsOutput.Exit)
      }
    )
      .asLegacyScreen()
      .toPosLayer(PosLayering.BODY)
  }

  /**
   * Runs inside the toggle event's action, so the state change at the end leads to a new render
   * with the updated switch; the preference write and both logs happen first.
   */
  private fun toggleSetting(
    updater: WorkflowAction<Unit, OrderCreationSettingsState, OrderCreationSettingsOutput>.Updater,
    enabled: Boolean
  ) {
    orderCreationEnabled.set(enabled)
    analytics.logEvent(OrderCreationSettingChangedEvent(enabled))

    // ES2 CDP logging
    val state = if (enabled) "Enabled" else "Disabled"
    // The event name reads "Settings Orders: Setting Enabled" or "Settings Orders: Setting
    // Disabled", under "Settings".
    posEs2CdpLogger.logClickEvent(
      ClickEvent(
        "Settings Orders: Setting $state",
        "Settings"
      )
    )

    updater.state = updater.state.copy(enabled = enabled)
  }
}
