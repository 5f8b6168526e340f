/*
 * Renders the card shown over the conversation sheet, which here can only be the create-coupon
 * flow. renderCardOverSheetLayer accepts any conversation state but returns a screen only for
 * ShowingUtterances whose card state is CreateCoupon. In that case it delegates to
 * renderCreateCouponWorkflow, which obtains the coupon workflow lazily, renders it as a child and
 * adapts the rendering to a legacy Screen. The child's output goes to the action factory's coupon
 * handler.
 */
package com.squareup.messages.ui.conversation.renderers

import com.squareup.messages.ui.conversation.ConversationActionFactory
import com.squareup.messages.ui.conversation.ConversationOutput
import com.squareup.messages.ui.conversation.ConversationProps
import com.squareup.messages.ui.conversation.impl.R
import com.squareup.messages.ui.conversation.state.ConversationCardState.CreateCoupon
import com.squareup.messages.ui.conversation.state.ConversationCardState.NoCard
import com.squareup.messages.ui.conversation.state.ConversationState
import com.squareup.messages.ui.conversation.state.ConversationState.ShowingUtterances
import com.squareup.messages.ui.conversation.state.customerToken
import com.squareup.messages.ui.createcoupon.CreateCouponProps
import com.squareup.messages.ui.createcoupon.CreateCouponWorkflow
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.BaseRenderContext
import dagger.Lazy
import javax.inject.Inject

class ConversationCardRenderer @Inject constructor(
  private val actionFactory: ConversationActionFactory,
  private val createCouponWorkflow: Lazy<CreateCouponWorkflow>
) {
  fun renderCardOverSheetLayer(
    renderState: ConversationState,
    context: BaseRenderContext<ConversationProps, ConversationState, ConversationOutput>
  ): Screen<*, *>? {
    // Loading, fetching and error states have no card, so any state other than ShowingUtterances
    // returns null early.
    val utterances = renderState as? ShowingUtterances ?: return null
    return when (utterances.cardState) {
      is NoCard -> null
      is CreateCoupon -> renderCreateCouponWorkflow(utterances, context)
    }
  }

  private fun renderCreateCouponWorkflow(
    renderState: ShowingUtterances,
    context: BaseRenderContext<ConversationProps, ConversationState, ConversationOutput>
  ): Screen<*, *> {
    // The coupon workflow is not built until a coupon card is first rendered; through
    // DoubleCheck.lazy in the factory, later calls return the same instance.
    val workflow = createCouponWorkflow.get()
    val title = ResourceString(R.string.message_input_bar_send_coupon_title)
    // Precondition: a CreateCoupon card needs a customer attached. If the conversation has no
    // customer token, the render throws IllegalArgumentException instead of returning a screen.
    val customerToken = renderState.customerToken
        ?: throw IllegalArgumentException("Can only create coupons in conversations that have a customer attached.")
    // asLegacyScreen adapts the child's rendering to the Screen type that this method returns.
    return context.renderChild(
        workflow,
        CreateCouponProps(title, customerToken),
        handler = actionFactory::handleCreateCouponOutput
    )
        .asLegacyScreen()
  }
}
