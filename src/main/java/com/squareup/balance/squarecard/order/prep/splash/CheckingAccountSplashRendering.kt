package com.squareup.balance.squarecard.order.prep.splash

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Rendering for rebranded Checking on-boarding flow.
 */
class CheckingAccountSplashRendering(
  val showCanadaSplashImage: Boolean,
  val onBack: () -> Unit,
  val onOpenCheckingClicked: () -> Unit,
  val onTermsOfServiceClicked: () -> Unit
) : LayerRendering
