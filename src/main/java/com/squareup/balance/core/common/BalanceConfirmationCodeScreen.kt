/*
 * Carries the confirmation-code screen's string resources and a callback that receives back,
 * resend and submit events.
 */
package com.squareup.balance.core.common

import androidx.annotation.StringRes
import com.squareup.workflow.pos.legacy.LayerRendering

data class BalanceConfirmationCodeScreen(
  val data: ScreenData,
  val onEvent: (Event) -> Unit
) : LayerRendering {

  data class ScreenData(
    @StringRes val title: Int,
    @StringRes val messageTitle: Int,
    @StringRes val message: Int,
    @StringRes val buttonText: Int
  )

  sealed class Event {
    object GoBack : Event()
    object ResendConfirmationCode : Event()
    /**
     * Holds the code as read from the input when continue is tapped.
     */
    class CodeConfirmationData(val code: String) : Event()
  }
}
