/*
 * Holds the three click callbacks that the stored-balance info screen wires to its continue, back
 * and learn-more actions.
 */
package com.squareup.balance.squarecard.activate.storedbalanceinfo

import com.squareup.workflow.pos.legacy.LayerRendering
import kotlin.Unit

data class SquareCardStoredBalanceInfoRendering(
  val onContinue: () -> Unit,
  val onGoBack: () -> Unit,
  val onLearnMore: () -> Unit
) : LayerRendering
