/*
 * A layer rendering for the speed test that carries one of three screen states, each bundling the
 * callbacks the view can invoke. While the test is starting only back is offered; success adds
 * continue, and failure adds both retry and continue. The companion exposes a legacy screen key
 * built from this class.
 */
package com.squareup.speedtest

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

data class SpeedTestScreen(val state: ScreenState) : LayerRendering {

  sealed class ScreenState {
    data class StartingSpeedTest(
      val onBackPress: () -> Unit
    ) : ScreenState()

    data class Success(
      val primaryButtonText: String?,
      val onBackPress: () -> Unit,
      val onContinuePress: () -> Unit
    ) : ScreenState()

    data class Failure(
      val primaryButtonText: String?,
      val onBackPress: () -> Unit,
      val onRetryPress: () -> Unit,
      val onContinuePress: () -> Unit
    ) : ScreenState()
  }

  companion object {
    /**
     * Built from the class alone, so every SpeedTestScreen shares this key whatever its state.
     */
    val KEY: Screen.Key<*, *> = SpeedTestScreen::class.asLegacyScreenKey()
  }
}
