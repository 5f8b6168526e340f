/*
 * Shows the card-linked redemption loading screen. Binding ties the loyalty_card_linked_loading
 * layout to CardLinkedRedemptionLoadingScreen and builds a runner for each inflated view through
 * Factory.create. The runner finds the header labels and the no-thanks button once per view. Then,
 * on every rendering, it blocks back navigation, hides and disables the button, and fills the
 * title and subtitle from screenData.
 */
package com.squareup.loyalty.cardlinked.redemption.impl.workflow

import android.view.View
import com.squareup.loyalty.cardlinked.redemption.impl.R
import com.squareup.loyalty.cardlinked.redemption.workflow.screens.CardLinkedRedemptionLoadingScreen
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoLabel
import com.squareup.util.setInvisible
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

class CardLinkedLoadingLayoutRunner(
    private val view: View,
) : LayoutRunner<CardLinkedRedemptionLoadingScreen> {

  val title: NohoLabel = view.findViewById(R.id.loyalty_card_linked_header_title)
  val subtitle: NohoLabel = view.findViewById(R.id.loyalty_card_linked_header_subtitle)

  /**
   * The layout has a no-thanks button, but this screen never offers it: showRendering hides and
   * disables it each time.
   */
  val noThanksButton: NohoButton = view.findViewById(R.id.loyalty_card_linked_no_thanks)

  override fun showRendering(
    rendering: CardLinkedRedemptionLoadingScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // An empty handler swallows back presses, so the user stays on this screen while loading.
    view.setBackHandler {
      // consumed
    }
    // The button is both hidden and disabled on every rendering, so it stays unusable whatever its
    // earlier state was.
    noThanksButton.setInvisible()
    noThanksButton.isEnabled = false
    // Title and subtitle are both taken from the current rendering, so they change whenever the
    // screen data changes.
    title.setText(rendering.screenData.title)
    subtitle.setText(rendering.screenData.subtitle)
  }

  // Inflates the loading layout and drives it through a LayoutRunnerCoordinator.
  class Binding(
      factory: Factory
  ) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      CardLinkedRedemptionLoadingScreen::class.asLegacyScreenKey(),
      R.layout.loyalty_card_linked_loading,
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
    fun create(view: View) = CardLinkedLoadingLayoutRunner(view)
  }
}
