/*
 * A rendering with the variant flag and the back and continue callbacks that the layout runner
 * invokes.
 */
package com.squareup.balance.squarecard.order.howitworks

import com.squareup.workflow.pos.legacy.LayerRendering

data class HowItWorksScreen(
  val isChecking: Boolean,
  val onBack: () -> Unit,
  val onContinue: () -> Unit
) : LayerRendering
