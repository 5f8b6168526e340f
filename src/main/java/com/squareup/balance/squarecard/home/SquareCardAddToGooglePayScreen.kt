/*
 * Holds the rendering for adding a card to Google Pay: the card, the current status and a callback
 * that takes user events. Status chooses between loading, success and error views, and both
 * results carry a title and message.
 */
package com.squareup.balance.squarecard.home

import com.squareup.protos.client.bizbank.ListCardsResponse
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

data class SquareCardAddToGooglePayScreen(
  val data: ScreenData,
  val onEvent: (Event) -> Unit
) : LayerRendering {

  data class ScreenData(
    val card: ListCardsResponse.CardData,
    val status: Status
  )

  /**
   * Sealed, so a `when` over the status must handle all three cases.
   */
  sealed class Status {
    object Loading : Status()

    data class CardAddedSuccessfully(
      val title: Int,
      val message: Int
    ) : Status()

    data class UnknownError(
      val title: Int,
      val message: Int
    ) : Status()
  }

  sealed class Event {
    object GoBack : Event()
  }

  companion object {
    /**
     * One key shared by every instance, built from the class alone and not from `data` or
     * `onEvent`.
     */
    val KEY: Screen.Key<*, *> = SquareCardAddToGooglePayScreen::class.asLegacyScreenKey()
  }
}
