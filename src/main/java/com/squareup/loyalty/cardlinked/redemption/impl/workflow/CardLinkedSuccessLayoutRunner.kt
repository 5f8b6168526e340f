/*
 * Shows the redemption success screen. The runner finds its views in the inflated layout once and
 * fades the content in when it is built. On each rendering it keeps the stars background
 * animating, ignores back presses and sets the title from the screen data. The injected Factory is
 * handed to Binding, which ties the success screen's key and layout to a coordinator that creates
 * runners through Factory.create.
 */
package com.squareup.loyalty.cardlinked.redemption.impl.workflow

import android.view.View
import com.squareup.loyalty.cardlinked.redemption.impl.R
import com.squareup.loyalty.cardlinked.redemption.workflow.screens.CardLinkedRedemptionSuccessScreen
import com.squareup.loyalty.ui.FlyingStarsBackgroundView
import com.squareup.noho.NohoLabel
import com.squareup.util.Views
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.WorkflowUiExperimentalApi
import javax.inject.Inject

@OptIn(WorkflowUiExperimentalApi::class)
internal class CardLinkedSuccessLayoutRunner(private val view: View) : LayoutRunner<CardLinkedRedemptionSuccessScreen> {
  val content: View = view.findViewById(R.id.loyalty_card_linked_success_content)
  val starsBg: FlyingStarsBackgroundView = view.findViewById(R.id.loyalty_stars_background)
  val title: NohoLabel = view.findViewById(R.id.loyalty_card_linked_success_title)
  /**
   * The platform's medium animation duration, in milliseconds, used only for the fade-in.
   */
  private val animTimeMs = view.resources.getInteger(android.R.integer.config_mediumAnimTime)

  init {
    // Runs once per runner instance, so the fade plays when the view is created, not on every
    // rendering.
    Views.fadeIn(content, animTimeMs)
  }

  override fun showRendering(
    rendering: CardLinkedRedemptionSuccessScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Called on every rendering, not only the first.
    starsBg.ensureAnimationStarted()
    // An empty handler makes a back press do nothing while this screen is shown.
    view.setBackHandler {}
    title.text = rendering.screenData.successMessage
  }

  class Factory @Inject constructor() {
    fun create(view: View): CardLinkedSuccessLayoutRunner = CardLinkedSuccessLayoutRunner(view)
  }

  /**
   * Registers the success screen's key with the loyalty_card_linked_success layout, and creates
   * one runner per inflated view through factory::create.
   */
  class Binding(factory: Factory) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    CardLinkedRedemptionSuccessScreen::class.asLegacyScreenKey(),
    R.layout.loyalty_card_linked_success,
    ScreenHint(),
    InflaterDelegate.Real,
    { screens, viewEnvironment ->
      LayoutRunnerCoordinator(screens, factory::create, viewEnvironment)
    }
  )
}
