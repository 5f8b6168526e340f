/*
 * Shows the result of linking a debit card. While the result is pending it shows a progress bar
 * and text, and afterwards a message view with a drawable, title, message and buttons.
 * showRendering treats a blank actionBarTitle as loading and any other title as a finished result.
 * Both system back and the action bar X go to onLaunchWithdrawalCard when linking failed and to
 * onBalanceTextClicked otherwise. The companion object binds the runner to the
 * link_debit_card_result_view layout.
 */
package com.squareup.debitcard

import android.view.View
import android.widget.ProgressBar
import com.squareup.debounce.Debouncers
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoMessageView
import com.squareup.noho.UpIcon
import com.squareup.ui.model.resources.FixedText
import com.squareup.util.Views
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

class LinkDebitCardResultLayoutRunner(private val view: View) :
    LayoutRunner<LinkDebitCardResultScreen> {
  private val actionBar = NohoActionBar.findIn(view)
  private val progressBar = view.findViewById<ProgressBar>(
      com.squareup.debitcard.impl.R.id.instant_deposits_link_debit_card_progress
  )
  private val progressBarText = view.findViewById<NohoLabel>(
      com.squareup.debitcard.impl.R.id.instant_deposits_link_debit_card_progress_text
  )
  private val messageView = view.findViewById<NohoMessageView>(
      com.squareup.debitcard.impl.R.id.instant_deposits_link_debit_card_glyph_message
  )

  override fun showRendering(
    rendering: LinkDebitCardResultScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // The back handler is set again on each rendering, so it reads the current rendering's
    // linkDebitCardFailed flag.
    view.setBackHandler {
      if (rendering.linkDebitCardFailed) rendering.onLaunchWithdrawalCard.invoke()
      else rendering.onBalanceTextClicked.invoke()
    }
    // A blank title means the link result has not arrived yet.
    if (rendering.actionBarTitle.isBlank()) {
      onLoading()
    } else {
      onHasResult(rendering)
    }
  }

  /**
   * Only the visibility of the views changes here, and the action bar is not configured while
   * loading.
   */
  private fun onLoading() {
    Views.setGone(messageView)
    Views.setVisible(progressBar)
    Views.setVisible(progressBarText)
  }

  private fun onHasResult(screen: LinkDebitCardResultScreen) {
    setUpActionBar(screen)
    // When a client upgrade is required, only the progress views are hidden. The message view is
    // not shown or refilled in this branch.
    if (screen.clientUpgradeRequired) {
      Views.setGone(progressBar)
      Views.setGone(progressBarText)
    } else {
      showGlyphMessage(screen)
    }
  }

  private fun setUpActionBar(screen: LinkDebitCardResultScreen) {
    actionBar.setConfig(
        NohoActionBar.Config.Builder()
            .setUpButton(UpIcon.X) {
              if (screen.linkDebitCardFailed) screen.onLaunchWithdrawalCard.invoke()
              else screen.onBalanceTextClicked.invoke()
            }
            .setTitle(FixedText(screen.actionBarTitle))
            .build()
    )
  }

  private fun showGlyphMessage(screen: LinkDebitCardResultScreen) {
    progressComplete(screen)
    messageView.setDrawable(screen.drawable)
    messageView.title = screen.title
    messageView.setMessage(screen.message)
  }

  private fun progressComplete(screen: LinkDebitCardResultScreen) {
    Views.setGone(progressBar)
    Views.setGone(progressBarText)
    Views.setVisible(messageView)
    // Passing linkDebitCardFailed lets one callback handle both the success and the failure
    // button.
    messageView.setPrimaryButtonOnClickListener(Debouncers.debounceRunnable {
      screen.onPrimaryLinkButtonClicked.invoke(screen.linkDebitCardFailed)
    })
    // When showLearnMoreButton is true, the primary button offers trying another debit card and a
    // secondary button is shown. When it is false, the primary button reads OK and the secondary
    // button is hidden.
    if (screen.showLearnMoreButton) {
      messageView.setPrimaryButtonText(R.string.instant_deposits_try_another_debit_card)
      messageView.setSecondaryButtonOnClickListener(Debouncers.debounceRunnable {
        screen.onSecondaryLinkButtonClicked.invoke()
      })
      messageView.showSecondaryButton()
    } else {
      messageView.setPrimaryButtonText(com.squareup.common.strings.R.string.ok)
      messageView.hideSecondaryButton()
    }
  }

  /**
   * The runner needs only its view, so the coordinator uses the constructor reference directly and
   * no factory is needed.
   */
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      LinkDebitCardResultScreen::class.asLegacyScreenKey(),
      com.squareup.debitcard.impl.R.layout.link_debit_card_result_view,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, ::LinkDebitCardResultLayoutRunner, viewEnvironment)
      }
  )
}
