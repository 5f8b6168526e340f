/*
 * Shows a short HUD toast when scales connect or disconnect, but only if CAN_USE_SCALES is enabled
 * when the scope is entered. Each emission of the tracker's connected-scale map is reduced to its
 * key set and compared with the previous set. A missing key triggers a disconnected toast and a
 * new key triggers a connected toast, and both can fire for one emission. When the injected flag
 * is true, toasts are posted to the main thread after a delay.
 */
package com.squareup.scales

import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.hardware.R
import com.squareup.hudtoaster.HudToaster
import com.squareup.mortar.subscribeWith
import com.squareup.scales.ScaleTracker.HardwareScale
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature
import com.squareup.thread.executor.MainThread
import com.squareup.util.Res
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

/**
 * Connects the [HudToaster] to the device's current scales. Listens for new scales connecting or
 * disconnecting by comparing the current list to what was active right before the last change.
 */
@SingleIn(ActivityScope::class) class ScaleHudToaster @Inject constructor(
  private val scaleTracker: ScaleTracker,
  private val hudToaster: HudToaster,
  private val res: Res,
  private val features: Features,
  private val mainThread: MainThread,
  @ScaleToastDelay private val scaleToastDelay: Boolean
) : Scoped {
  /**
   * A time delay for the toast.
   */
  private val SCALE_HUD_TOAST_DELAY_MS: Long = 1000

  /**
   * This starts empty, so the first emission containing any scale shows the connected toast.
   */
  private val currentScaleKeys = mutableSetOf<HardwareScale>()

  override fun onEnterScope(scope: MortarScope) {
    if (!features.isEnabled(Feature.CAN_USE_SCALES)) return
    // Example: previous {A, B} and new {B, C}. A is gone, so a disconnected toast shows; C is new,
    // so a connected toast shows.
    scaleTracker.connectedScales.map { it.keys }.subscribeWith(scope) { scaleKeys ->
      if ((currentScaleKeys subtract scaleKeys).isNotEmpty()) showScaleDisconnected()
      if ((scaleKeys subtract currentScaleKeys).isNotEmpty()) showScaleConnected()
      // The set is replaced only after both comparisons, so the next emission is diffed against
      // this one.
      currentScaleKeys.clear()
      currentScaleKeys.addAll(scaleKeys)
    }
  }

  private fun showScaleConnected() =
    showToast(
        R.drawable.icon_scale_connected,
        res.getString(R.string.scale_connected)
    )

  private fun showScaleDisconnected() =
    showToast(
        R.drawable.icon_scale_disconnected,
        res.getString(R.string.scale_disconnected)
    )

  private fun showToast(
    drawableId: Int,
    title: CharSequence
  ) {
    // Wrapping the call lets the same toast run now or later.
    val toastRunnable = { hudToaster.toastShortHud(drawableId, title, null) }

    if (scaleToastDelay) {
      // With the module's value of true, the toast appears 1000 ms after the change.
      mainThread.executeDelayed(
          delayMs = SCALE_HUD_TOAST_DELAY_MS, runnable = { toastRunnable() })
    } else {
      toastRunnable()
    }
  }

  override fun onExitScope() {
    // do nothing
  }
}
