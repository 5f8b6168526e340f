/*
 * Lists the three results the container reports to its parent: going back, moving on with the
 * built payload, or a submit attempt paired with an InkLevel. The last two also carry a
 * ChildStateSnapshot.
 */
package com.squareup.balance.squarecard.customization.container

import com.squareup.balance.squarecard.customization.CardCustomizationPayload
import com.squareup.balance.squarecard.customization.ChildStateSnapshot
import com.squareup.cardcustomizations.signature.InkLevel

sealed class CardCustomizationContainerOutput {
  object BackFromCardCustomizationContainer : CardCustomizationContainerOutput()
  data class NextFromCardCustomizationContainer(
    val cardCustomizationPayload: CardCustomizationPayload,
    val childStateSnapshot: ChildStateSnapshot
  ) : CardCustomizationContainerOutput()
  data class TriedSubmittingWithInkError(
    val inkLevel: InkLevel,
    val childStateSnapshot: ChildStateSnapshot
  ) : CardCustomizationContainerOutput()
}
