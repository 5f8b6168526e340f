/*
 * Binds a CardCustomizationPreviewScreen rendering onto the inflated preview layout. The toolbar,
 * card preview and title views are looked up once when the runner is built, and showRendering then
 * pushes the signature, name, back and confirm callbacks, and title onto them for each new
 * rendering. The companion object ties the screen key to its layout and screen hint, and its
 * coordinator builds a runner for each inflated view.
 */
package com.squareup.balance.squarecard.customization.preview

import android.view.View
import com.squareup.balance.core.views.cardpreview.SquareCardPreview
import com.squareup.balance.squarecard.customization.CardCustomizationToolbar
import com.squareup.balance.squarecard.customization.impl.R
import com.squareup.noho.NohoLabel
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.Orientation
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

internal class CardCustomizationPreviewLayoutRunner(
  private val view: View
) : LayoutRunner<CardCustomizationPreviewScreen> {

  private val context = view.context
  private val toolbar = view.findViewById<CardCustomizationToolbar>(R.id.card_preview_toolbar)
  private val cardPreview: SquareCardPreview = view.findViewById(R.id.card_preview)
  private val toolbarTitle = view.findViewById<NohoLabel>(R.id.card_preview_toolbar_title)

  override fun showRendering(
    rendering: CardCustomizationPreviewScreen,
    viewEnvironment: ViewEnvironment
  ) {

    // The signature is only replaced when the rendering carries a bitmap, so a null bitmap leaves
    // the one shown earlier in place.
    rendering.signatureBitmap?.let { cardPreview.signature = it }
    rendering.businessName.let { cardPreview.name = rendering.businessName }

    // The system back handler and the toolbar back button both call the same onBack callback.
    view.setBackHandler(rendering.onBack)
    toolbar.onBackClickDebounced(rendering.onBack)
    toolbar.onNextClickDebounced(rendering.onConfirm)
    toolbarTitle.text = rendering.toolbarTitle.evaluate(context)
  }
  /**
   * The hint's first orientation is landscape and its second is unlocked.
   */
  companion object: BasePosViewBuilder.LayoutBinding by BasePosViewBuilder
      .RealLayoutBinding(
          CardCustomizationPreviewScreen::class.asLegacyScreenKey(),
          R.layout.square_card_customization_preview_layout,
          ScreenHint(Orientation.LANDSCAPE, Orientation.UNLOCKED),
          InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens,
            ::CardCustomizationPreviewLayoutRunner, viewEnvironment)
      }
      )
}
