/*
 * Defines the ordered list of screen states the card-order manager chooses from when the checking
 * rebrand applies. It matches the default list, except that it has no pause-deposits explanation
 * entry at the front.
 */
package com.squareup.balance.squarecard.order.manager

import com.squareup.balance.squarecard.order.collect.OrderSquareCardCollectingInfoScreenState
import com.squareup.balance.squarecard.order.collect.OrderSquareCardCollectingInfoScreenState.CustomizingSquareCard
import com.squareup.balance.squarecard.order.collect.OrderSquareCardCollectingInfoScreenState.DisplayingBusinessInfo
import com.squareup.balance.squarecard.order.collect.OrderSquareCardCollectingInfoScreenState.EnrollingIntoTwoFa
import com.squareup.balance.squarecard.order.collect.OrderSquareCardCollectingInfoScreenState.PromptingMailOrderFlow

/**
 * Only the first two entries carry a condition on cardSettings. The remaining four are declared
 * without one.
 */
internal object CheckingRebrandSquareCardStateManager : OrderSquareCardStateManager(
  arrayOf(
    OrderedScreenState.screenState<EnrollingIntoTwoFa> { it.cardSettings.requiresTwoFactorEnrollment },
    OrderedScreenState.screenState<OrderSquareCardCollectingInfoScreenState.AuthorizingCustomer> {
      // The negation keeps authorization a candidate only while isAuthApproved is false.
      !it.cardSettings.isAuthApproved
    },
    OrderedScreenState.screenState<DisplayingBusinessInfo>(),
    OrderedScreenState.screenState<CustomizingSquareCard>(),
    OrderedScreenState.screenState<PromptingMailOrderFlow>(),
    OrderedScreenState.screenState<OrderSquareCardCollectingInfoScreenState.ShowingPostOrderOptions>()
  )
)
