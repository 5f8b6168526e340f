/*
 * Logging hooks for the card-ordering flow, one method per click, screen or outcome. The three
 * shipping-confirmed variants are split by signature, stamps or both, and implementations decide
 * how events are reported.
 */
package com.squareup.balance.squarecard.order

interface OrderSquareCardAnalytics {
  fun logOrderSquareCardClick()
  fun logOrderSquareCardTermsOfServiceClick()
  fun logCancelFromOrderSplash()
  fun logHowItWorksScreen()
  fun logBusinessInfoScreen()
  fun logShippingOrderConfirmedScreen()
  fun logShippingOrderConfirmedWithSignatureOnly()
  fun logShippingOrderConfirmedWithStampsOnly()
  fun logShippingOrderConfirmedWithStampsAndSignature()
  fun logConfirmAddToDigitalWallet()
  fun logConfirmAddToDigitalWalletLater()
  fun logOrderSquareCardScreen()
  fun logNoOwnerNameBusinessInfoErrorScreen()
  fun logBusinessInfoErrorScreen()
  fun logPersonalizeCardClick()
}
