/*
 * Supplies the default ordered list of screen states for the card-order manager. It starts with a
 * pause-deposits explanation, followed by the two-factor, authorization, business info,
 * customization, mail order and post-order entries. The pause-deposits entry has no condition, and
 * neither do the last four. Only the two-factor and authorization entries depend on cardSettings.
 */
package com.squareup.balance.squarecard.order.manager

import com.squareup.balance.squarecard.order.collect.OrderSquareCardCollectingInfoScreenState
import com.squareup.balance.squarecard.order.collect.OrderSquareCardCollectingInfoScreenState.CustomizingSquareCard
import com.squareup.balance.squarecard.order.collect.OrderSquareCardCollectingInfoScreenState.DisplayingBusinessInfo
import com.squareup.balance.squarecard.order.collect.OrderSquareCardCollectingInfoScreenState.EnrollingIntoTwoFa
import com.squareup.balance.squarecard.order.collect.OrderSquareCardCollectingInfoScreenState.PromptingMailOrderFlow

/**
 * Manages the flow for ordering a Square Card.
 *
 * The order of the [OrderedScreenState]s matters; reordering them changes
 * which screen state is picked.
 */
internal object DefaultOrderSquareCardStateManager : OrderSquareCardStateManager(
  arrayOf(
    OrderedScreenState.screenState<OrderSquareCardCollectingInfoScreenState.ShowingPauseDepositsExplanation>(),
    OrderedScreenState.screenState<EnrollingIntoTwoFa> { it.cardSettings.requiresTwoFactorEnrollment },
    OrderedScreenState.screenState<OrderSquareCardCollectingInfoScreenState.AuthorizingCustomer> {
      // The negation makes this entry's condition fail once the card settings report auth
      // approval, so authorization is offered only before approval.
      !it.cardSettings.isAuthApproved
    },
    OrderedScreenState.screenState<DisplayingBusinessInfo>(),
    OrderedScreenState.screenState<CustomizingSquareCard>(),
    OrderedScreenState.screenState<PromptingMailOrderFlow>(),
    OrderedScreenState.screenState<OrderSquareCardCollectingInfoScreenState.ShowingPostOrderOptions>()
  )
)
