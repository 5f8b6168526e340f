/*
 * Sealed two-case state, Loading or Success, carrying no data in either case.
 */
package com.squareup.teammanagement.auth.badges.pairing

sealed class BuyerDisplayImageState {
  object Loading : BuyerDisplayImageState()
  object Success : BuyerDisplayImageState()
}
