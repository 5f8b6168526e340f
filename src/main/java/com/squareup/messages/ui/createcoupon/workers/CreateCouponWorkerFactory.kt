/*
 * Connects the create-coupon workflow's render pass to its background work by picking workers from
 * the current state type. While the coupon is being configured, amount-input text changes are
 * turned into actions. In either creating state, a one-shot data-store call creates the coupon,
 * and its result goes back through the action factory. The two private extensions send only the
 * value that matches the state and pass null for the other.
 */
package com.squareup.messages.ui.createcoupon.workers

import com.squareup.messages.MessagesDataStore
import com.squareup.messages.ui.createcoupon.CreateCouponOutput
import com.squareup.messages.ui.createcoupon.CreateCouponProps
import com.squareup.messages.ui.createcoupon.actions.CreateCouponActionFactory
import com.squareup.messages.ui.createcoupon.state.CreateCouponState
import com.squareup.messages.ui.createcoupon.state.CreateCouponState.ConfiguringCoupon
import com.squareup.messages.ui.createcoupon.state.CreateCouponState.CreatingFixedAmountCoupon
import com.squareup.messages.ui.createcoupon.state.CreateCouponState.CreatingPercentageCoupon
import com.squareup.protos.common.Money
import com.squareup.workflow1.BaseRenderContext
import com.squareup.workflow1.Worker
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import javax.inject.Inject

class CreateCouponWorkerFactory @Inject constructor(
  private val messagesDataStore: MessagesDataStore,
  private val actionFactory: CreateCouponActionFactory
) {
  fun runAllWorkers(
    renderProps: CreateCouponProps,
    renderState: CreateCouponState,
    context: BaseRenderContext<CreateCouponProps, CreateCouponState, CreateCouponOutput>
  ) {
    // This must be called on every render, because the workflow runtime stops any worker that a
    // render does not request again.
    when (renderState) {
      is CreateCouponState.ConfiguringCoupon -> context.runAmountTextWorker(renderState)
      is CreateCouponState.CreatingPercentageCoupon,
      is CreateCouponState.CreatingFixedAmountCoupon -> context.runCreateCouponWorker(renderProps, renderState)
    }
  }

  private fun BaseRenderContext<CreateCouponProps, CreateCouponState, CreateCouponOutput>.runAmountTextWorker(
    renderState: ConfiguringCoupon
  ) {
    val worker = renderState.currentInput.onTextChanged.asWorker()
    // Each text change becomes an amountInputUpdated action; with no key, the same worker keeps
    // running across renders while the state stays ConfiguringCoupon.
    runningWorker(worker, handler = actionFactory::amountInputUpdated)
  }

  private fun BaseRenderContext<CreateCouponProps, CreateCouponState, CreateCouponOutput>.runCreateCouponWorker(
    renderProps: CreateCouponProps,
    renderState: CreateCouponState
  ) {
    // Worker.from runs the block once and emits its single result.
    val worker = Worker.from {
      messagesDataStore.createCoupon(
        renderProps.customerToken,
        renderState.getAmountOrNull(),
        renderState.getPercentageOrNull()
      )
    }
    // Keying by the state's string form means a creating state with a different string starts a
    // fresh request, while re-renders of an equal state reuse the running one.
    runningWorker(worker, renderState.toString(), actionFactory::handleCreateCouponResult)
  }

  /**
   * Only CreatingFixedAmountCoupon supplies an amount, so a percentage coupon sends null here.
   */
  private fun CreateCouponState.getAmountOrNull(): Money? {
    return when (this) {
      is ConfiguringCoupon, is CreatingPercentageCoupon -> null
      is CreatingFixedAmountCoupon -> amount
    }
  }

  /**
   * Only CreatingPercentageCoupon yields a value, converted with toInt, so a fixed-amount coupon
   * sends a null percentage.
   */
  private fun CreateCouponState.getPercentageOrNull(): Int? {
    return when (this) {
      is ConfiguringCoupon, is CreatingFixedAmountCoupon -> null
      is CreatingPercentageCoupon -> percentage.toInt()
    }
  }
}
