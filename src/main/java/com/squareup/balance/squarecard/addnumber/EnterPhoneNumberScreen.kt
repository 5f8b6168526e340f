/*
 * A rendering whose only state is its event callback; the coordinator sends OnBack, or
 * OnSubmitPhoneNumber carrying just the digits.
 */
package com.squareup.balance.squarecard.addnumber

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

data class EnterPhoneNumberScreen(
  val onEvent: (Event) -> Unit
) : LayerRendering {

  sealed class Event {
    object OnBack : Event()
    data class OnSubmitPhoneNumber(val phoneNumber: String) : Event()
  }

  companion object {
    val KEY = EnterPhoneNumberScreen::class.asLegacyScreenKey()
  }
}
