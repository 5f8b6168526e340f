/*
 * Fills a header button group with a single tertiary-ranked market button whose text and click
 * handler come straight from the constructor.
 */
package com.squareup.onboardingv2.internal

import com.squareup.ui.market.core.components.properties.Button
import com.squareup.ui.market.ui.mosaic.buttonStyle
import com.squareup.ui.market.ui.mosaic.buttongroup.MarketButtonGroup
import com.squareup.ui.market.ui.mosaic.marketButton
import com.squareup.ui.model.resources.TextModel

/**
 * Adds the tertiary action button to the Onboarding workflow header.
 */
internal class OnboardingHeaderActionButtons(
  private val actionButtonText: TextModel<CharSequence>,
  private val onActionClick: () -> Unit
) : (MarketButtonGroup.Model<Unit>) -> Unit {
  override fun invoke(actionButtonGroup: MarketButtonGroup.Model<Unit>) =
    with(actionButtonGroup) {
      // The caller owns the text and the callback. Pass OnboardingHeaderNoOpAction when a tap
      // should do nothing. Tertiary rank is the only style property set here.
      marketButton(
          text = actionButtonText,
          style = buttonStyle(rank = Button.Rank.TERTIARY),
          onClick = onActionClick
      )
    }
}
