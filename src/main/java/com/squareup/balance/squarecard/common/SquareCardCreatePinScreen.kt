/*
 * Bundles the create-PIN screen's display data with one onEvent callback as a layer rendering. The
 * view reports either going back or a submitted PIN through that callback, and the owner of the
 * rendering decides what happens next.
 */
package com.squareup.balance.squarecard.common

import androidx.annotation.StringRes
import com.squareup.noho.UpIcon
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

data class SquareCardCreatePinScreen(
  val data: ScreenData,
  val onEvent: (Event) -> Unit
) : LayerRendering {
  sealed class Event {
    object GoBack : Event()
    /**
     * Carries the entered PIN as plain text; this class applies no length or format check.
     */
    class SubmitPin(val pin: String) : Event()
  }

  data class ScreenData(
    val actionBarConfigs: ActionBarConfig,
    val primaryButtonText: TextModel<CharSequence>,
    val messageText: TextModel<CharSequence>
  ) {
    data class ActionBarConfig(
      @StringRes val title: Int,
      val icon: UpIcon
    )
  }

  companion object {
    /**
     * Key derived from this class, identifying every rendering of this screen type.
     */
    val KEY: Screen.Key<*, *> = SquareCardCreatePinScreen::class.asLegacyScreenKey()
  }
}
