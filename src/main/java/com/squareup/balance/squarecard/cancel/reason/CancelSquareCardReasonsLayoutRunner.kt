/*
 * Binds the cancel-card reasons screen to its inflated view. The views are found once, in the
 * constructor. Each showRendering call then relabels the title, the action bar and four reason
 * rows from the rendering's text. It also rebinds back, the up button and each row's click to that
 * rendering's callbacks. The companion object registers the layout and a coordinator that builds
 * this runner for the view.
 */
package com.squareup.balance.squarecard.cancel.reason

import android.view.View
import com.squareup.balance.squarecard.cancel.DeactivationReason
import com.squareup.balance.squarecard.impl.R
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoRow
import com.squareup.noho.UpIcon
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import io.reactivex.Observable

internal class CancelSquareCardReasonsLayoutRunner(
  private val view: View
) : LayoutRunner<CancelSquareCardReasonRendering> {
  /**
   * Views are looked up once per inflated view and reused across every rendering shown on it.
   */
  private val context = view.context
  private val actionBar = NohoActionBar.findIn(view)
  /**
   * A missing id makes this non-null assignment throw when the runner is constructed.
   */
  private val lostChoice: NohoRow = view.findViewById(R.id.lost_square_card_choice)
  private val stolenChoice: NohoRow = view.findViewById(R.id.stolen_square_card_choice)
  private val neverReceivedChoice: NohoRow =
    view.findViewById(R.id.never_received_square_card_choice)
  private val cancelChoice: NohoRow = view.findViewById(R.id.cancel_square_card_choice)
  private val title: NohoLabel = view.findViewById(R.id.order_square_card_title)

  override fun showRendering(
    rendering: CancelSquareCardReasonRendering,
    viewEnvironment: ViewEnvironment
  ) {
    // Handlers are rebound on each call so events reach the current rendering's callbacks, not
    // those of an earlier one.
    view.setBackHandler { rendering.onBack() }

    updateActionBar(rendering)

    lostChoice.label = rendering.lostCardText.evaluate(context)
    // Each row maps to one DeactivationReason; only the click target differs between the four
    // blocks.
    lostChoice.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.onReasonSelected(DeactivationReason.Lost)
      }
    })

    stolenChoice.label = rendering.stolenCardText.evaluate(context)
    stolenChoice.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.onReasonSelected(DeactivationReason.Stolen)
      }
    })

    neverReceivedChoice.label = rendering.neverReceivedCardText.evaluate(context)
    neverReceivedChoice.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.onReasonSelected(DeactivationReason.NeverReceived)
      }
    })

    // The plain cancel row reports Generic rather than a loss-related reason.
    cancelChoice.label = rendering.cancelCardText.evaluate(context)
    cancelChoice.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.onReasonSelected(DeactivationReason.Generic)
      }
    })

    title.text = rendering.title.evaluate(context)
  }

  private fun updateActionBar(rendering: CancelSquareCardReasonRendering) {
    // Builds on the existing config, so only the title and up button change.
    actionBar.config = actionBar.config.buildUpon().apply {
      setTitle(rendering.actionBarTitle)
      // The X button and the back handler both call onBack, so both exits leave the same way.
      setUpButton(UpIcon.X) { rendering.onBack() }
    }.build()
  }

  /**
   * The binding is keyed by the rendering class, so this layout and runner are used for
   * CancelSquareCardReasonRendering screens.
   */
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      CancelSquareCardReasonRendering::class.asLegacyScreenKey(),
      R.layout.cancel_square_card_reasons_view,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens: Observable<Screen<*, *>>, viewEnvironment: ViewEnvironment ->
        LayoutRunnerCoordinator(screens, ::CancelSquareCardReasonsLayoutRunner, viewEnvironment)
      }
  )
}
