/*
 * Supplies screen keys for gift card activation and for checking a given card's balance.
 */
package com.squareup.giftcardactivation

import com.squareup.protos.client.giftcards.GiftCard
import com.squareup.ui.main.RegisterTreeKey

interface GiftCardActivationFlow {

  fun activationScreen(): RegisterTreeKey

  fun checkBalanceFor(
    giftCard: GiftCard,
    parentKey: RegisterTreeKey
  ): RegisterTreeKey
}
