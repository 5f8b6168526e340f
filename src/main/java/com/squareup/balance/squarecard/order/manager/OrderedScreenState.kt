package com.squareup.balance.squarecard.order.manager

import com.squareup.balance.squarecard.order.collect.OrderSquareCardCollectingInfoScreenState
import com.squareup.balance.squarecard.order.collect.OrderSquareCardCollectingInfoState

/**
 * One step of the card ordering flow in an [OrderSquareCardStateManager]'s sequence: the screen
 * state it shows, and when it is shown ([isShown] is asked with the flow's state as it would be on
 * arrival).
 */
internal class OrderedScreenState(
  val screenStateClass: Class<out OrderSquareCardCollectingInfoScreenState>,
  val screenState: OrderSquareCardCollectingInfoScreenState,
  val isShown: (OrderSquareCardCollectingInfoState) -> Boolean
) {
  companion object {
    /** The step of the screen state object [T], shown when [isShown] holds (always by default). */
    inline fun <reified T : OrderSquareCardCollectingInfoScreenState> screenState(
      noinline isShown: (OrderSquareCardCollectingInfoState) -> Boolean = { true }
    ): OrderedScreenState = OrderedScreenState(
      T::class.java,
      requireNotNull(T::class.objectInstance) { "${T::class.java.name} is not an object" },
      isShown
    )
  }
}
