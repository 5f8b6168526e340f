/*
 * Drives an invoice customization screen: it binds the preview views, lets the user pick a header
 * color from a grid, and renders data streamed from the runner. attach binds views first, then
 * wires the color listener, then subscribes to the runner's screen data. That subscription shows a
 * spinner while Loading and otherwise fills the action bar, logo, status text and color grid, then
 * fades the content in. The color listener writes selectedColor, and the action bar handlers pass
 * its parsed value to runner.onInvoiceCustomized. Both subscriptions are disposed when the view
 * detaches, and analytics events are logged on every attach.
 */
package com.squareup.invoices.onboarding.ui.customization

import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.squareup.analytics.Analytics
import com.squareup.coordinators.Coordinator
import com.squareup.invoices.onboarding.ui.LogoResult
import com.squareup.invoices.onboarding.ui.customization.InvoicesCustomizationScreen.CustomizationColor
import com.squareup.invoices.onboarding.ui.customization.InvoicesCustomizationScreen.InvoicesCustomizationScreenData.CustomizationData
import com.squareup.invoices.onboarding.ui.customization.InvoicesCustomizationScreen.InvoicesCustomizationScreenData.Loading
import com.squareup.invoices.onboarding.ui.customization.InvoicesCustomizationScreen.SelectedColorResult
import com.squareup.invoices.onboarding.ui.customization.InvoicesCustomizationScreen.SelectedColorResult.SelectedColor
import com.squareup.invoicesapp.onboarding.R
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.picasso.Picasso
import com.squareup.picasso.Picasso.LoadedFrom
import com.squareup.picasso.Target
import com.squareup.protos.common.Money
import com.squareup.register.widgets.GlassSpinner
import com.squareup.register.widgets.GlassSpinnerState
import com.squareup.register.widgets.PickColorGrid
import com.squareup.text.Formatter
import com.squareup.text.MediumForm
import com.squareup.util.Colors
import com.squareup.util.disposeOnDetach
import com.squareup.util.fadeIn
import com.squareup.util.findById
import com.squareup.util.Res
import com.squareup.workflow.pos.ui.setBackHandler
import java.text.DateFormat
import java.util.Calendar
import javax.inject.Inject

class InvoicesCustomizationCoordinator @Inject constructor(
  private val runner: InvoicesCustomizationScreen.Runner,
  private val spinner: GlassSpinner,
  private val moneyFormatter: Formatter<Money>,
  @MediumForm private val dateFormatter: DateFormat,
  private val picasso: Picasso,
  private val res: Res,
  private val analytics: Analytics
) : Coordinator() {

  private lateinit var colorGrid: PickColorGrid
  private lateinit var actionBar: MarinActionBar
  private lateinit var customizationDataContainer: ViewGroup
  private lateinit var invoicePreviewHeader: ViewGroup
  private lateinit var invoicePreviewLogo: ImageView
  private lateinit var invoicePreviewTriangle: View
  private lateinit var invoicePreviewBusinessName: TextView
  private lateinit var invoicePreviewPayButton: Button
  private lateinit var invoicePreviewStatusText: TextView
  /**
   * Written only by the color grid listener and null until it fires; the action bar handlers parse
   * whatever value it holds at click time.
   */
  private var selectedColor: String? = null
  /**
   * Picasso holds Target instances weakly, so this field keeps the URL logo target reachable until
   * its load completes; only setUrlLogo assigns it.
   */
  private var logoTarget: Target? = null
  /**
   * Read once at construction and used as the fade-in duration in milliseconds.
   */
  private val shortAnimTime = res.getInteger(android.R.integer.config_shortAnimTime)

  override fun attach(view: View) {
    super.attach(view)
    // Must run before any other step, because everything below touches the lateinit view fields.
    bindViews(view)

    view.setBackHandler { runner.exitScreen() }

    colorGrid.setColorViewBackground(R.drawable.color_picker_background)
    colorGrid.setOnColorChangeListener { hexColor ->
      selectedColor = hexColor
      val intColor = Colors.parseHex(hexColor)
      invoicePreviewHeader.setBackgroundColor(intColor)
      invoicePreviewTriangle.setBackgroundColor(intColor)
      // SRC_IN replaces the button background's color with the chosen one while keeping its shape
      // and alpha.
      invoicePreviewPayButton.background.setColorFilter(
          intColor, PorterDuff.Mode.SRC_IN
      )
      // DST_OVER paints the color behind the logo image, so its transparent areas show the header
      // color.
      invoicePreviewLogo.drawable.setColorFilter(intColor,
          PorterDuff.Mode.DST_OVER)
    }

    // Each emission is mapped to a spinner state: Loading shows a non-debounced spinner with its
    // message and any other value hides it; only CustomizationData then reaches the subscriber.
    runner.customizationScreenData()
        .compose(spinner.spinnerTransform { data ->
          when (data) {
            is Loading -> GlassSpinnerState.Factory.showNonDebouncedSpinner(true, data.messageId)
            else -> GlassSpinnerState.Hide
          }
        })
        .filter { it is CustomizationData }
        .cast(CustomizationData::class.java)
        .subscribe { data ->
          configureActionBar(data.showPrimaryButton, data.title)
          setLogo(data.logoResult)
          setStatusText(data.previewData.amount, data.previewData.date)
          // Runs before setSelectedColor so the grid already holds its swatches when a selection
          // is applied.
          setColorGridColors(data.colorGridColors)
          setSelectedColor(data.selectedColorResult)
          invoicePreviewBusinessName.text = data.previewData.businessName
          // Runs on every CustomizationData emission, not only the first.
          customizationDataContainer.fadeIn(shortAnimTime.toLong())
        }
        .disposeOnDetach(view)

    // Renders on screen the spinner states produced by the transform above.
    spinner.showOrHideSpinner(view.context)
        .disposeOnDetach(view)

    analytics.logEvent(runner.customizationAnalyticsName)
    // The optional app event is logged only when the runner supplies one.
    runner.analyticsAppEvent?.let(analytics::logEvent)
  }

  private fun setLogo(logoResult: LogoResult) {
    when (logoResult) {
      // Returning early leaves crop-to-padding unset when there is no logo to show.
      LogoResult.NoLogo -> return
      is LogoResult.LogoBitmap -> setBitmapLogo(logoResult.bitmap)
      is LogoResult.LogoUrl -> setUrlLogo(logoResult.url)
    }
    invoicePreviewLogo.setCropToPadding(true)
  }

  private fun setBitmapLogo(bitmap: Bitmap) {
    // An in-memory bitmap goes straight through the same target as a Picasso load, so both paths
    // get the same background and rounding.
    PreviewLogoTarget(invoicePreviewLogo, res).onBitmapLoaded(bitmap, LoadedFrom.DISK)
  }

  private fun setUrlLogo(url: String?) {
    picasso.load(url)
        .into(PreviewLogoTarget(invoicePreviewLogo, res).also { logoTarget = it })
  }

  private fun setSelectedColor(selectedColorResult: SelectedColorResult) {
    // Any other result leaves the grid's current selection unchanged.
    when (selectedColorResult) {
      is SelectedColor -> colorGrid.setSelectedColor(Colors.toRGBHex(selectedColorResult.colorInt))
      else -> {}
    }
  }

  private fun setColorGridColors(colors: List<CustomizationColor>) {
    // Swatches are added only while the grid is empty, so repeated emissions never duplicate them
    // and later changes to the color list are ignored.
    if (colorGrid.childCount == 0) {
      colors.forEach { colorGrid.addColor(it.colorHex, it.name) }
    }
  }

  private fun bindViews(view: View) {
    colorGrid = view.findById(R.id.color_grid)
    actionBar = (view.findById<ActionBarView>(com.squareup.containerconstants.R.id.stable_action_bar)).presenter
    customizationDataContainer = view.findViewById(R.id.customization_data_container)
    invoicePreviewHeader = view.findById(R.id.invoice_preview_header_container)
    invoicePreviewLogo = view.findById(R.id.invoice_preview_header_logo)
    invoicePreviewTriangle = view.findById(R.id.invoice_preview_triangle)
    invoicePreviewBusinessName = view.findById(R.id.invoice_preview_business_name)
    invoicePreviewPayButton = view.findById(R.id.invoice_preview_pay_button)
    invoicePreviewStatusText = view.findById(R.id.invoice_preview_status_text)
  }

  private fun configureActionBar(
    showPrimaryButton: Boolean,
    title: String
  ) {
    MarinActionBar.Config.Builder()
        .apply {
          setUpButtonTextBackArrow(title)
          // Without a primary button, the up button confirms the chosen color.
          showUpButton {
            // With a primary button present, the up button only exits and does not save the color.
            if (showPrimaryButton) {
              runner.exitScreen()
            } else {
              runner.onInvoiceCustomized(Colors.parseHex(selectedColor))
            }
          }

          if (showPrimaryButton) {
            setPrimaryButtonText(
                res.getString(R.string.invoices_onboarding_primary_button))
            // The primary button submits the same parsed selectedColor as the up button does when
            // there is no primary button.
            showPrimaryButton { runner.onInvoiceCustomized(Colors.parseHex(selectedColor)) }
          }
        }
        .build()
        .also { actionBar.setConfig(it) }
  }

  private fun setStatusText(
    money: Money,
    date: Calendar
  ) {
    // Fills the amount and due_on placeholders with the formatted money and the medium-form date.
    invoicePreviewStatusText.text = res.phrase(R.string.invoices_onboarding_preview_status)
        .put("amount", moneyFormatter.format(money))
        .put("due_on", dateFormatter.format(date.time))
        .format()
  }

  /**
   * Applies a loaded bitmap as a rounded drawable over the logo background; prepare and failure
   * callbacks do nothing, so the view keeps whatever it showed before.
   */
  private class PreviewLogoTarget(
    private val view: ImageView,
    private val res: Res
  ) : Target {
    override fun onBitmapLoaded(
      bitmap: Bitmap,
      from: LoadedFrom
    ) {
      view.setBackgroundResource(R.drawable.invoices_preview_logo_background)
      RoundedBitmapDrawableFactory.create(view.resources, bitmap)
          .apply {
            // The radius comes from a dimension resource, so it is already in pixels for the
            // current display.
            cornerRadius = res.getDimension(R.dimen.invoices_onboarding_logo_radius)
          }
          .also {
            view.setImageDrawable(it)
          }
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
    }

    override fun onBitmapFailed(errorDrawable: Drawable?) {
    }
  }
}
