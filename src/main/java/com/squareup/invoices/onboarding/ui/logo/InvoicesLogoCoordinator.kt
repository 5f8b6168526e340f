/*
 * Binds the logo step of invoices onboarding to its runner. On attach it looks up the views, then
 * re-renders the action bar and logo image on each emission of the runner's screen data, showing a
 * debounced uploading spinner while the data reports busy. Taps on the image and the add label
 * both ask the runner to add a logo, and the skip label reports a skip. The primary button either
 * captures the displayed image as a bitmap or reports no logo, depending on the runner. Both
 * subscriptions are disposed on detach, and view analytics are logged on every attach.
 */
package com.squareup.invoices.onboarding.ui.logo

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.squareup.analytics.Analytics
import com.squareup.coordinators.Coordinator
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.glyph.GlyphTypeface
import com.squareup.invoices.analytics.InvoicesCdpLogger
import com.squareup.invoices.analytics.OnboardingViewLogo
import com.squareup.invoices.onboarding.analytics.InvoicesOnboardingViewEvent
import com.squareup.invoices.onboarding.analytics.InvoicesOnboardingViewName
import com.squareup.invoices.onboarding.ui.LogoResult
import com.squareup.invoicesapp.onboarding.R as OnboardingR
import com.squareup.marin.R
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.register.widgets.GlassSpinner
import com.squareup.register.widgets.GlassSpinnerState
import com.squareup.ui.Bitmaps
import com.squareup.util.Res
import com.squareup.util.disposeOnDetach
import com.squareup.util.findById

import javax.inject.Inject

class InvoicesLogoCoordinator @Inject constructor(
  private val res: Res,
  private val runner: InvoicesLogoScreen.Runner,
  private val spinner: GlassSpinner,
  private val analytics: Analytics,
  private val invoicesCdpLogger: InvoicesCdpLogger
) : Coordinator() {

  private lateinit var logo: ImageView
  private lateinit var addLogo: TextView
  private lateinit var skipForNow: TextView
  private lateinit var actionBar: MarinActionBar

  override fun attach(view: View) {
    super.attach(view)
    // Must run before the subscription below, because its callback reads the lateinit view fields.
    bindViews(view)
    runner.logoScreenData()
        .compose(spinner.spinnerTransform { data: InvoicesLogoScreen.InvoicesLogoScreenData ->
          GlassSpinnerState.showDebouncedSpinner(
              data.isBusy, OnboardingR.string.invoices_onboarding_uploading
          )
        })
        .subscribe { data ->
          configureActionBar(data.canGoBack)
          // The action bar config is rebuilt on every emission, so a change in canGoBack shows or
          // hides the up button.
          setLogo(data.logoResult)
        }
        .disposeOnDetach(view)

    logo.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        runner.onAddLogoClicked()
      }
    })

    addLogo.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        runner.onAddLogoClicked()
      }
    })

    skipForNow.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        runner.onLogoSkipped()
      }
    })
    // The spinner's own subscription shows or hides the glass over this view's context and lives
    // only until detach.
    spinner.showOrHideSpinner(view.context).disposeOnDetach(view)

    // Each attach logs the same view to two event types and to the CDP logger.
    analytics.logEvent(InvoicesOnboardingViewEvent(InvoicesOnboardingViewName.ONBOARDING_LOGO))
    analytics.logEvent(OnboardingViewLogo)
    invoicesCdpLogger.logInvoicesViewEvent(OnboardingViewLogo)
  }

  private fun setLogo(logoResult: LogoResult) {
    // A non-bitmap result returns early, so the image and label keep whatever they already show.
    if (logoResult !is LogoResult.LogoBitmap) return

    val bitmap = logoResult.bitmap
    logo.adjustViewBounds = true
    logo.scaleType = ImageView.ScaleType.CENTER_CROP
    logo.setBackgroundResource(R.drawable.marin_white_border_light_gray)
    logo.setImageBitmap(bitmap)

    // Once an image is shown, the add label changes to the change-logo text; it is not set back if
    // a later result is not a bitmap.
    addLogo.setText(OnboardingR.string.invoices_onboarding_change_logo)
  }

  private fun bindViews(view: View) {
    logo = view.findById(OnboardingR.id.logo_image)
    addLogo = view.findById(OnboardingR.id.logo_add_label)
    skipForNow = view.findById(OnboardingR.id.skip_for_now)
    actionBar = view.findById<ActionBarView>(com.squareup.containerconstants.R.id.stable_action_bar)
        .presenter
  }

  private fun configureActionBar(canGoBack: Boolean) {
    val config = MarinActionBar.Config.Builder()
    config.setUpButtonGlyphAndText(
        GlyphTypeface.Glyph.BACK_ARROW, res.getString(OnboardingR.string.invoices_onboarding_title)
    )
    if (canGoBack) {
      config.showUpButton { runner.exitScreen() }
    } else {
      config.hideUpButton()
    }
    config.setPrimaryButtonText(res.getString(OnboardingR.string.invoices_onboarding_primary_button))
    config.showPrimaryButton {
      // The runner decides whether the image on screen becomes the logo; otherwise NoLogo is
      // reported even if an image is displayed.
      if (runner.shouldGenerateBitmap()) {
        runner.onLogoSet(createBitmap())
      } else {
        runner.onLogoSet(LogoResult.NoLogo)
      }
    }

    actionBar.setConfig(config.build())
  }

  private fun createBitmap(): LogoResult {
    // No drawable means nothing was ever set on the image view, so there is nothing to capture.
    if (logo.drawable == null) return LogoResult.NoLogo

    // Capture the logo on a plain white background, then restore the bordered one.
    logo.setBackgroundResource(R.drawable.marin_white)
    // The bitmap is taken from the view itself, not from the LogoResult bitmap given to setLogo.
    val bitmap = Bitmaps.createBitmapFromView(logo)
    logo.setBackgroundResource(R.drawable.marin_white_border_light_gray)

    return LogoResult.LogoBitmap(bitmap)
  }
}
