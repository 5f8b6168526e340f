/*
 * Holds optional card data, defaulting to null, and an integer toolbar title.
 */
package com.squareup.balance.core.twofactorauth

import com.squareup.protos.client.bizbank.ListCardsResponse

data class BalanceTwoFactorAuthInput(
  val cardData: ListCardsResponse.CardData? = null,
  val toolbarTitle: Int
)
