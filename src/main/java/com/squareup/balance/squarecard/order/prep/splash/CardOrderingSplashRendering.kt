/*
 * Holds the pre-rebrand splash's image choice and its back, order-card and terms-of-service
 * callbacks.
 */
package com.squareup.balance.squarecard.order.prep.splash

import com.squareup.workflow.pos.legacy.LayerRendering

class CardOrderingSplashRendering(
  val showCanadaSplashImage: Boolean,
  val onBack: () -> Unit,
  val onOrderSquareCardClicked: () -> Unit,
  val onTermsOfServiceClicked: () -> Unit
) : LayerRendering
