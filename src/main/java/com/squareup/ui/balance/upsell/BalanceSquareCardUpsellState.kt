/*
 * Keeps the upseller's ShowUpsell value as the upsell state.
 */
package com.squareup.ui.balance.upsell

import com.squareup.balance.squarecard.upsell.SquareCardUpseller

data class BalanceSquareCardUpsellState(
  val showUpsell: SquareCardUpseller.ShowUpsell
)
