/*
 * Binds the feedback entry view. It sets the title and rebuilds the action bar whenever the star
 * selection or screen-size flag changes. It shows a spinner while the runner's screen data asks
 * for one. The primary button sends the selected star count and the typed text to the runner. All
 * subscriptions are tied to the view, so they end when it detaches.
 */
package com.squareup.feedback

import android.view.View
import com.squareup.coordinators.Coordinator
import com.squareup.marin.widgets.ActionBarView
import com.squareup.register.widgets.GlassSpinner
import com.squareup.register.widgets.GlassSpinnerState
import com.squareup.util.AppNameFormatter
import com.squareup.util.Device
import com.squareup.util.Res
import com.squareup.util.disposeOnDetach
import com.squareup.util.findById
import com.squareup.util.rx2.Observables
import com.squareup.util.subscribeWith
import com.squareup.widgets.MessageView
import com.squareup.widgets.SelectableEditText
import io.reactivex.Observable
import javax.inject.Inject

class AppFeedbackCoordinator @Inject constructor(
  private val runner: AppFeedbackScreen.Runner,
  private val res: Res,
  device: Device,
  private val glassSpinner: GlassSpinner,
  private val appNameFormatter: AppNameFormatter
) : Coordinator() {
  private lateinit var actionBar: ActionBarView
  private lateinit var starsView: StarsView
  private lateinit var titleView: MessageView
  private lateinit var feedbackEditText: SelectableEditText

  /**
   * distinctUntilChanged skips screen-size emissions that leave the flag unchanged, so the action
   * bar is not rebuilt for them.
   */
  private val isPhoneOrPortraitLessThan10Inches: Observable<Boolean> = device.screenSize
      .map { it.isPhoneOrPortraitLessThan10Inches }
      .distinctUntilChanged()

  override fun attach(view: View) {
    // This must run first because every later step uses the lateinit views.
    bindViews(view)
    titleView.setText(appNameFormatter.getStringWithAppName(R.string.what_do_you_think_of_app))

    // combineLatest waits until both sources have emitted. After that, each star change rebuilds
    // the whole config, and the click handler captures the new star count.
    Observables.combineLatest(starsView.starsSelected, isPhoneOrPortraitLessThan10Inches)
        .subscribeWith(view) { (newStarsSelected, isPhoneOrPortraitLess10Inches) ->
          configureActionBar(newStarsSelected, isPhoneOrPortraitLess10Inches)
        }

    glassSpinner.showOrHideSpinner(view.context).disposeOnDetach(view)
    // spinnerTransform maps each ScreenData to a spinner state through spinnerData. The
    // subscription only drives the spinner and has no handler of its own.
    runner.appFeedbackScreenData()
        .compose(glassSpinner.spinnerTransform(this::spinnerData))
        .subscribeWith(view)
  }

  /**
   * The spinner is not debounced, so it appears at once when showSpinner is true.
   */
  fun spinnerData(screenData: AppFeedbackScreen.ScreenData): GlassSpinnerState =
      GlassSpinnerState.Factory.showNonDebouncedSpinner(screenData.showSpinner)

  private fun bindViews(view: View) {
    actionBar = view.findById(com.squareup.containerconstants.R.id.stable_action_bar)
    starsView = view.findById(R.id.stars)
    titleView = view.findById(R.id.feedback_title)
    feedbackEditText = view.findById(R.id.invoices_app_feedback)
  }

  private fun configureActionBar(
    newStarsSelected: Int,
    isPhoneOrPortraitLess10Inches: Boolean
  ) {
    // buildUpon starts from the current config, so settings not changed here are kept.
    val config = actionBar.presenter.config.buildUpon()
        .setUpButtonTextBackArrow(
            isPhoneOrPortraitLess10Inches,
            res.getString(R.string.feedback_and_more)
        ) { runner.goBackFromFeedbackScreen() }
        .showPrimaryButton {
          // The text is read when the button is clicked, but the star count is the one captured
          // when the config was built.
          runner.submitFeedbackAndRating(newStarsSelected, feedbackEditText.text.toString())
        }
        .setPrimaryButtonText(res.getString(R.string.submit_feedback))
        .setPrimaryButtonEnabled(newStarsSelected > 0)
        .build()

    actionBar.presenter.config = config
  }
}
