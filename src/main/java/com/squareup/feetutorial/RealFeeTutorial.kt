/*
 * Decides whether the fee tutorial can be offered and starts it. It is available only when both
 * fee transparency features are enabled and the rate tours build at least one item. Activation
 * logs a view event and then navigates to the rates tour screen.
 */
package com.squareup.feetutorial

import com.squareup.analytics.Analytics
import com.squareup.analytics.event.ViewEvent
import com.squareup.dagger.getValue
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.FEE_TRANSPARENCY
import com.squareup.settings.server.Features.Feature.FEE_TRANSPARENCY_TUTORIAL

import dagger.Lazy

import flow.Flow

import javax.inject.Inject

class RealFeeTutorial @Inject constructor(
  private val features: Features,
  val rateTours: RateTours,
  val analytics: Analytics,
  lazyFlow: Lazy<Flow>
) :
    FeeTutorial {
  private val flow by lazyFlow

  override val canShow: Boolean
    get() = features.allEnabled(FEE_TRANSPARENCY, FEE_TRANSPARENCY_TUTORIAL) &&
        !rateTours.buildItems().isEmpty()

  override fun activate() {
    analytics.logEvent(ViewEvent("Tutorial: Tap Fee Tutorial"))
    // Logging happens before this check, so a call made while the tutorial is unavailable is still
    // logged before it throws.
    check(canShow) { "Activated when canShow is false" }
    flow.set(RatesTourScreen)
  }

  private fun Features.allEnabled(vararg feature: Features.Feature): Boolean {
    return feature.all { isEnabled(it) }
  }
}
