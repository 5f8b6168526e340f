/*
 * Runs the confirmation screen shown after app feedback, with an optional prompt to rate the app
 * on the Play Store. On attach it binds the views, sets up the action bar, then subscribes to the
 * runner's screen data and redraws on each emission until the view detaches. Each update either
 * shows the prompt with its rate and no-thanks buttons or hides all three. Back, the up button and
 * no-thanks all make the same runner call to leave.
 */
package com.squareup.feedback

import android.view.View
import com.squareup.coordinators.Coordinator
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marketfont.MarketButton
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.util.disposeOnDetach
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.ui.setBackHandler
import javax.inject.Inject

class AppFeedbackConfirmationCoordinator @Inject constructor(
  private val runner: AppFeedbackConfirmationScreen.Runner,
  private val res: Res
) : Coordinator() {
  private lateinit var actionBar: ActionBarView
  private lateinit var rateOnPlayStorePrompt: MessageView
  private lateinit var rateOnPlayStoreButton: MarketButton
  private lateinit var noThanksButton: MarketButton

  override fun attach(view: View) {
    // Binding must run first, because configureActionBar and updateViews read these lateinit
    // fields and would throw if they were unset.
    bindViews(view)
    configureActionBar()

    val disposable = runner.confirmationScreenData()
        .subscribe { screenData ->
          updateViews(view, screenData)
        }
    // Ends the subscription when the view detaches, so no further emissions touch the views.
    disposable.disposeOnDetach(view)
  }

  private fun updateViews(
    view: View,
    screenData: AppFeedbackConfirmationScreen.ScreenData
  ) {
    // Reinstalled on every emission, and it leaves the screen whether the Play Store section is
    // shown or hidden.
    view.setBackHandler { runner.goBackFromAppFeedbackConfirmationScreen() }

    when (val visibility = screenData.playStoreSectionVisibility) {
      is AppFeedbackConfirmationScreen.DisplayPlayStoreSection.Show -> {
        rateOnPlayStorePrompt.setTextAndVisibility(visibility.promptText)

        Views.setVisibleOrGone(rateOnPlayStoreButton, true)
        // Listeners are replaced on each Show emission, and debouncing drops quick repeated taps.
        rateOnPlayStoreButton.setOnClickListener(
            object : DebouncedOnClickListener() {
              override fun doClick(v: View) {
                // Uses the attached screen view's context, not the clicked button's.
                runner.rateOnPlayStore(view.context)
              }
            }
        )
        Views.setVisibleOrGone(noThanksButton, true)
        noThanksButton.setOnClickListener(
            object : DebouncedOnClickListener() {
              override fun doClick(v: View) {
                runner.goBackFromAppFeedbackConfirmationScreen()
              }
            }
        )
      }

      AppFeedbackConfirmationScreen.DisplayPlayStoreSection.Hide -> {
        // Hide only changes visibility, so the listeners set by an earlier Show stay attached.
        Views.setVisibleOrGone(rateOnPlayStorePrompt, false)
        Views.setVisibleOrGone(rateOnPlayStoreButton, false)
        Views.setVisibleOrGone(noThanksButton, false)
      }
    }
  }

  private fun bindViews(view: View) {
    actionBar = Views.findById(view, com.squareup.containerconstants.R.id.stable_action_bar)
    rateOnPlayStorePrompt = Views.findById(view, R.id.prompt_rate_on_play_store)
    rateOnPlayStoreButton = Views.findById(view, R.id.rate_on_play_store_button)
    noThanksButton = Views.findById(view, R.id.no_thanks_button)
  }

  private fun configureActionBar() {
    // Builds on the current action bar config, so settings not named here are kept.
    actionBar.presenter
        .config
        .buildUpon()
        .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, res.getString(R.string.feedback_and_more))
        .setUpButtonEnabled(true)
        .showUpButton { runner.goBackFromAppFeedbackConfirmationScreen() }
        .build()
        .run(actionBar.presenter::setConfig)
  }
}
