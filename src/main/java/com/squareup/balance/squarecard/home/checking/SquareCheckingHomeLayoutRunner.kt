/*
 * Binds the square_checking_view layout to a SquareCheckingHomeRendering. The companion registers
 * the layout with the POS view builder, and its factory builds one runner per inflated view. The
 * views are looked up once, at construction. Each showRendering call then points the back handler,
 * the action bar, both row click listeners and the card preview at the latest rendering's values
 * and callbacks.
 */
package com.squareup.balance.squarecard.home.checking

import android.view.View
import com.squareup.balance.core.views.cardpreview.SquareCardPreview
import com.squareup.balance.squarecard.impl.R
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoRow
import com.squareup.noho.UpIcon
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

/**
 * Renders [SquareCheckingHomeRendering].
 */
class SquareCheckingHomeLayoutRunner(private val view: View) :
    LayoutRunner<SquareCheckingHomeRendering> {
  /**
   * The companion object is the layout binding. It is keyed on the rendering's legacy screen key,
   * and it creates a runner through LayoutRunnerCoordinator for each view it inflates.
   */
  companion object :
      BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
          SquareCheckingHomeRendering::class.asLegacyScreenKey(),
          R.layout.square_checking_view,
          ScreenHint(),
          InflaterDelegate.Real,
          { screens, viewEnvironment ->
            LayoutRunnerCoordinator(screens, ::SquareCheckingHomeLayoutRunner, viewEnvironment)
          }
      )

  private val context = view.context
  private val actionBar = NohoActionBar.findIn(view)
  private val orderNewCard: NohoRow = view.findViewById(R.id.checking_order_new_card)
  private val closeAccount: NohoRow = view.findViewById(R.id.checking_close_account)
  private val cardPreview: SquareCardPreview = view.findViewById(R.id.square_checking_card)

  override fun showRendering(
    rendering: SquareCheckingHomeRendering,
    viewEnvironment: ViewEnvironment
  ) {
    // System back and the action bar's up arrow both call onBack, so they behave the same. Both
    // are set again on every rendering so that they call the newest lambdas.
    view.setBackHandler { rendering.onBack() }
    actionBar.setConfig(
        actionBar.config.buildUpon()
            .apply {
              setTitle(ResourceString(com.squareup.balance.applet.R.string.square_checking))
              setUpButton(UpIcon.BACK_ARROW) { rendering.onBack() }
            }
            .build()
    )

    // Each rendering replaces the previous listener, so a click always reaches the current
    // rendering's callback rather than a stale one.
    orderNewCard.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.onOrderANewCard()
      }
    })

    closeAccount.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.onCloseCheckingAccount()
      }
    })

    // The preview always hides the card number. Only the name is shown, resolved from the
    // TextModel using the view's context.
    cardPreview.pan = SquareCardPreview.PanText.Hidden
    cardPreview.name = rendering.cardName.evaluate(context).toString()
  }
}
