package com.squareup.instantdeposit

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * The card telling the merchant that instant deposits now go to the account in [props]: go on
 * with the transfer, link a different account, or cancel (back).
 */
data class InstrumentChangedScreen(
  val props: InstrumentChangedProps,
  val onCancel: () -> Unit,
  val onContinue: () -> Unit,
  val onLinkADifferentAccount: () -> Unit
) : LayerRendering
