/*
 * Results of card customization: either the user backed out, or customization succeeded with its
 * data.
 */
package com.squareup.balance.squarecard.customization

sealed class CardCustomizationOutput {

  object BackFromCardCustomization : CardCustomizationOutput()

  data class CardCustomizedSuccessfully(
    val cardCustomizationData: CardCustomizationData
  ) : CardCustomizationOutput()
}
