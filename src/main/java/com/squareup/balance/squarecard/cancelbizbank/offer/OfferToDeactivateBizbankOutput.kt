package com.squareup.balance.squarecard.cancelbizbank.offer

/**
 * Primary action maps to ConfirmedCurrentBizbankStatus, secondary to DeactivateBizbank and back to
 * BackWithoutAction.
 */
sealed class OfferToDeactivateBizbankOutput {
  /**
   * The business banking account is already active;
   * keep it at its current status and go back without further action.
   */
  object ConfirmedCurrentBizbankStatus : OfferToDeactivateBizbankOutput()

  /**
   * User chose to deactivate their bizbank account.
   */
  object DeactivateBizbank : OfferToDeactivateBizbankOutput()

  /**
   * User tapped the back button without taking any action.
   */
  object BackWithoutAction: OfferToDeactivateBizbankOutput()
}
