package com.squareup.balance.squarecard.customization

/**
 * Props for the card customization.
 *
 * @property cardCustomizationSettings The card customization settings.
 * @property cardCustomizationData The card customization data, [CardCustomizationData.EMPTY]
 * by default.
 */
data class CardCustomizationProps(
  val cardCustomizationSettings: CardCustomizationSettings,
  val cardCustomizationData: CardCustomizationData = CardCustomizationData.EMPTY
)
