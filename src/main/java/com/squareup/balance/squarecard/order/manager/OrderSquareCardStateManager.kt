package com.squareup.balance.squarecard.order.manager

import com.squareup.balance.squarecard.order.collect.OrderSquareCardCollectingInfoOutput
import com.squareup.balance.squarecard.order.collect.OrderSquareCardCollectingInfoOutput.BackFromOrderSquareCardCollectingInfo
import com.squareup.balance.squarecard.order.collect.OrderSquareCardCollectingInfoOutput.FinishOrderSquareCardCollectingInfo
import com.squareup.balance.squarecard.order.collect.OrderSquareCardCollectingInfoProps
import com.squareup.balance.squarecard.order.collect.OrderSquareCardCollectingInfoScreenState
import com.squareup.balance.squarecard.order.collect.OrderSquareCardCollectingInfoState
import com.squareup.balance.squarecard.order.collect.plus
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

/**
 * The order of the card ordering flow's steps. Moving on or back skips the steps that aren't
 * shown for the flow's state; moving on past the last step finishes the flow, moving back from the
 * first leaves it.
 */
internal open class OrderSquareCardStateManager(
  private val orderedScreenStates: Array<OrderedScreenState>
) {

  /**
   * The flow's first step: the first one that [isAvailable] allows and that is shown for the
   * props' card settings.
   */
  fun initialState(
    props: OrderSquareCardCollectingInfoProps,
    isAvailable: (Class<out OrderSquareCardCollectingInfoScreenState>) -> Boolean
  ): OrderSquareCardCollectingInfoState {
    val step = orderedScreenStates.first { step ->
      isAvailable(step.screenStateClass) &&
        step.isShown(OrderSquareCardCollectingInfoState(step.screenState, props.cardSettings))
    }
    return OrderSquareCardCollectingInfoState(step.screenState, props.cardSettings)
  }

  /** Moves [state] to the next step shown for it, or finishes after the last one. */
  fun nextAction(
    state: OrderSquareCardCollectingInfoState
  ): WorkflowAction<OrderSquareCardCollectingInfoProps, OrderSquareCardCollectingInfoState,
    OrderSquareCardCollectingInfoOutput> = action {
    val next = orderedScreenStates.drop(indexOf(state) + 1)
      .firstOrNull { it.isShown(state + it.screenState) }
    if (next == null) {
      setOutput(FinishOrderSquareCardCollectingInfo)
    } else {
      this.state = state + next.screenState
    }
  }

  /** Moves [state] back to the step before that is shown for it, or leaves from the first one. */
  fun previousAction(
    state: OrderSquareCardCollectingInfoState
  ): WorkflowAction<OrderSquareCardCollectingInfoProps, OrderSquareCardCollectingInfoState,
    OrderSquareCardCollectingInfoOutput> = action {
    val previous = orderedScreenStates.take(indexOf(state).coerceAtLeast(0))
      .lastOrNull { it.isShown(state + it.screenState) }
    if (previous == null) {
      setOutput(BackFromOrderSquareCardCollectingInfo)
    } else {
      this.state = state + previous.screenState
    }
  }

  private fun indexOf(state: OrderSquareCardCollectingInfoState): Int =
    orderedScreenStates.indexOfFirst { it.screenStateClass == state.screenState.javaClass }
}
