/*
 * Drives the estimate detail screen from the runner's stream of screen data. On attach it binds
 * the views, logs the view event to analytics and the CDP logger, and subscribes to the stream.
 * Each emission picks which animator child is visible (loading, error or content), rebuilds the
 * action bar and fills the section list. The same stream is mapped through the glass spinner
 * transform into an overlay spinner state. All subscriptions end when the view detaches.
 */
package com.squareup.invoices.estimates.detail

import android.animation.LayoutTransition
import android.view.View
import android.widget.LinearLayout
import com.squareup.analytics.Analytics
import com.squareup.coordinators.Coordinator
import com.squareup.features.invoices.widgets.DetailStyleWidget
import com.squareup.features.invoices.widgets.SectionContainerView
import com.squareup.features.invoices.widgets.setOn
import com.squareup.glyph.GlyphTypeface
import com.squareup.invoices.analytics.InvoicesCdpLogger
import com.squareup.invoices.analytics.ViewEstimateDetails
import com.squareup.invoices.estimates.EstimatesAnalyticsEvent
import com.squareup.invoices.estimates.R
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinGlyphMessage
import com.squareup.register.widgets.GlassSpinner
import com.squareup.register.widgets.GlassSpinnerState
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.util.disposeOnDetach
import com.squareup.widgets.SquareViewAnimator
import javax.inject.Inject

class EstimateDetailCoordinator @Inject constructor(
  private val runner: EstimateDetailScreen.Runner,
  @DetailStyleWidget private val sectionContainerViewFactory: SectionContainerView.Factory,
  private val glassSpinner: GlassSpinner,
  private val res: Res,
  private val analytics: Analytics,
  private val invoicesCdpLogger: InvoicesCdpLogger
) : Coordinator() {

  private lateinit var actionBar: ActionBarView
  private lateinit var sectionsContainer: LinearLayout
  private lateinit var errorMessage: MarinGlyphMessage
  private lateinit var animator: SquareViewAnimator

  override fun attach(view: View) {
    // Must run before the subscription, because the handler writes to the lateinit view fields and
    // would throw if they were unset.
    bindViews(view)
    analytics.logEvent(EstimatesAnalyticsEvent.View.ViewDetails)
    analytics.logEvent(ViewEstimateDetails)
    invoicesCdpLogger.logInvoicesViewEvent(ViewEstimateDetails)

    // Shows or hides the spinner in this view's context, and is disposed together with the view.
    glassSpinner.showOrHideSpinner(view.context).disposeOnDetach(view)

    runner.estimateDetailScreenData()
        .compose(glassSpinner.spinnerTransform(::spinnerData))
        .subscribe { screenData ->
          when (screenData) {
            // Busy only swaps in the loading child, so the action bar keeps whatever the last Show
            // or Failure set.
            EstimateDetailScreenData.Busy -> {
              animator.setDisplayedChildById(R.id.progress_loading_estimate)
            }
            is EstimateDetailScreenData.Failure -> {
              animator.setDisplayedChildById(R.id.estimate_detail_error_message)
              // No title is passed here, so the up button shows only the back arrow and the Edit
              // button is hidden.
              configureActionBar(showEditButton = false)
              errorMessage.title = screenData.title
              errorMessage.message = screenData.message
            }
            is EstimateDetailScreenData.Show -> {
              animator.setDisplayedChildById(R.id.estimate_detail_content)
              configureActionBar(screenData.actionBarTitle, screenData.canEdit)
              // Renders the sections into the container with the factory, and hands the runner to
              // them.
              screenData.sections.setOn(
                  sectionsContainer,
                  sectionContainerViewFactory,
                  runner
              )
            }
          }
        }
        .disposeOnDetach(view)
  }

  /**
   * Only a Show emission whose spinnerOverScreenState is Show turns the spinner on, using that
   * state's text. Busy, Failure and a Hide state all hide it.
   */
  private fun spinnerData(screenData: EstimateDetailScreenData): GlassSpinnerState =
    when (screenData) {
      is EstimateDetailScreenData.Show ->
        when (screenData.spinnerOverScreenState) {
          is SpinnerOverScreenState.Show -> GlassSpinnerState.Factory.showNonDebouncedSpinner(
              true,
              screenData.spinnerOverScreenState.text
          )

          SpinnerOverScreenState.Hide -> GlassSpinnerState.Factory.hideSpinner()
        }

      else -> GlassSpinnerState.Factory.hideSpinner()
    }

  /**
   * Builds from the current config each time. Edit is always added and then removed unless
   * showEditButton is true, so a button shown by an earlier emission never lingers.
   */
  private fun configureActionBar(title: String? = null, showEditButton: Boolean) {
    actionBar.presenter.config.buildUpon()
        .setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW, title)
        .setUpButtonEnabled(true)
        .showUpButton { runner.goBackFromEstimateDetailScreen() }
        .setSecondaryButtonTextNoGlyph(res.getString(com.squareup.common.strings.R.string.edit))
        .showSecondaryButton { runner.editEstimate() }
        .apply {
          if (!showEditButton) {
            hideSecondaryButton()
          }
        }
        .let { actionBar.presenter.config = it.build() }
  }

  /**
   * Caches the view references that every later step reads.
   */
  private fun bindViews(view: View) {
    actionBar = Views.findById(view, com.squareup.containerconstants.R.id.stable_action_bar)
    sectionsContainer = Views.findById(view, R.id.estimates_detail_section_container)
    errorMessage = Views.findById(view, R.id.estimate_detail_error_message)
    animator = Views.findById(view, R.id.estimate_detail_animator)

    // Animate size changes of the section list.
    LayoutTransition().apply {
      // CHANGING is off by default in LayoutTransition. Enabling it also animates layout changes
      // that are not child adds or removes, on top of the default appear and disappear animations.
      enableTransitionType(LayoutTransition.CHANGING)
    }.let {
      sectionsContainer.layoutTransition = it
    }
  }
}
