/*
 * Applies the result of the coupon creation workflow to an open conversation, guarded by a
 * SafeUpdater built for ShowingUtterances. A created coupon is sent as a new utterance through
 * ConversationActionFactory's sendNewUtterance, with the coupon's name as its text. A cancellation
 * only removes the card. When the guard fails, nothing changes and the event is passed to
 * logUnsafeEvent.
 */
package com.squareup.messages.ui.conversation

import com.squareup.messages.ui.conversation.state.ConversationCardState
import com.squareup.messages.ui.conversation.state.ConversationState
import com.squareup.messages.ui.createcoupon.CreateCouponOutput
import com.squareup.workflow.actionfactories.WorkflowActionFactory
import com.squareup.workflow1.WorkflowAction

/** Handle output from the coupon creation workflow. */
internal class CreateCouponOutputHandler(
  private val workflowActionFactory: WorkflowActionFactory<*, ConversationState, *>,
  private val name: String,
  private val output: CreateCouponOutput,
  private val conversationActionFactory: ConversationActionFactory
) : (WorkflowAction<ConversationProps, ConversationState, ConversationOutput>.Updater) -> Unit {
  override fun invoke(
    outputHandler: WorkflowAction<ConversationProps, ConversationState, ConversationOutput>.Updater
  ) {
    val updater = WorkflowActionFactory.SafeUpdater(
      ConversationState.ShowingUtterances::class.java, outputHandler
    )
    if (updater.isSafe()) {
      with(updater) {
        state = when (output) {
          is CreateCouponOutput.CouponCreated -> with(conversationActionFactory) {
            // The coupon must have a name here, because the non-null assertion throws
            // NullPointerException when the name is null.
            currentState.sendNewUtterance(
                output.coupon.name!!, output.coupon
            )
          }
          // Cancelling clears whatever card was shown by setting cardState to NoCard, and nothing
          // is sent.
          CreateCouponOutput.CreateCouponCanceled -> currentState.copy(
              cardState = ConversationCardState.NoCard
          )
        }
      }
    } else {
      workflowActionFactory.logUnsafeEvent(name, outputHandler.state)
    }
  }
}
