/*
 * Shows the card-linked redemption failure screen. Binding ties the loyalty_card_linked_failure
 * layout to CardLinkedRedemptionFailureScreen and passes each inflated view to Factory.create
 * through a LayoutRunnerCoordinator, which then calls showRendering for each new rendering. The
 * runner looks up its title label once per view and rewrites it from the rendering's error message
 * every time.
 */
package com.squareup.loyalty.cardlinked.redemption.impl.workflow

import android.view.View
import com.squareup.loyalty.cardlinked.redemption.impl.R
import com.squareup.loyalty.cardlinked.redemption.workflow.screens.CardLinkedRedemptionFailureScreen
import com.squareup.noho.NohoLabel
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

class CardLinkedFailureLayoutRunner(
    private val view: View,
) : LayoutRunner<CardLinkedRedemptionFailureScreen> {

  val title: NohoLabel = view.findViewById(R.id.loyalty_card_linked_failure_title)

  override fun showRendering(
    rendering: CardLinkedRedemptionFailureScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // An empty handler consumes back presses, so the user cannot leave this screen with back; it
    // is set again on every rendering.
    view.setBackHandler {
      // consumed
    }
    // The text comes from screenData, so a new rendering with a different error message updates
    // the label.
    title.setText(rendering.screenData.errorMessage)
  }

  // Inflates the failure layout and drives it through a LayoutRunnerCoordinator.
  class Binding(
      factory: Factory
  ) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      CardLinkedRedemptionFailureScreen::class.asLegacyScreenKey(),
      R.layout.loyalty_card_linked_failure,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, factory::create, viewEnvironment)
      }
  )

  /**
   * Injectable so Binding can pass its create as a method reference to the coordinator.
   */
  class Factory @Inject constructor() {
    fun create(view: View) = CardLinkedFailureLayoutRunner(view)
  }
}
