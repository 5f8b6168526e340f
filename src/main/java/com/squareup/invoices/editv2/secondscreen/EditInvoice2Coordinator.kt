/*
 * Binds the second invoice-editing screen's views to a stream of screen data from the runner and
 * sends the user's taps back to that runner. On attach it looks up the header, section container,
 * action bar and bottom button, then subscribes to editInvoice2ScreenData. Each emission redraws
 * all four views and logs a preview action if any section holds preview data. The glass spinner is
 * driven by the same stream through each emission's showProgress flag, and every subscription is
 * disposed when the view detaches.
 */
package com.squareup.invoices.editv2.secondscreen

import android.view.View
import android.widget.LinearLayout
import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterActionName
import com.squareup.containerconstants.R as ContainerR
import com.squareup.coordinators.Coordinator
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.features.invoices.R
import com.squareup.features.invoices.widgets.EditStyleWidget
import com.squareup.features.invoices.widgets.InvoicesBigTextHeader
import com.squareup.features.invoices.widgets.SectionContainerView
import com.squareup.features.invoices.widgets.SectionElement
import com.squareup.features.invoices.widgets.setOn
import com.squareup.glyph.GlyphTypeface
import com.squareup.invoices.editv2.overflow.showOverflowMenu
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.marketfont.MarketButton
import com.squareup.register.widgets.GlassSpinner
import com.squareup.register.widgets.GlassSpinnerState
import com.squareup.util.disposeOnDetach
import com.squareup.util.findById
import javax.inject.Inject

class EditInvoice2Coordinator @Inject constructor(
  private val runner: EditInvoice2Screen.Runner,
  @EditStyleWidget private val sectionContainerViewFactory: SectionContainerView.Factory,
  private val glassSpinner: GlassSpinner,
  private val analytics: Analytics
) : Coordinator() {

  /**
   * These lateinit views are set only in bindViews, so attach must call it before the first
   * emission reaches any update method.
   */
  private lateinit var bigTextHeader: InvoicesBigTextHeader
  private lateinit var sectionsContainer: LinearLayout
  private lateinit var actionBar: MarinActionBar
  private lateinit var bottomButton: MarketButton

  override fun attach(view: View) {
    bindViews(view)

    // The spinner's display is tied to this view's context and stops when the view detaches.
    glassSpinner.showOrHideSpinner(view.context)
        .disposeOnDetach(view)

    // Each click that reaches doClick asks the runner to send the invoice.
    bottomButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        val button = view as MarketButton
        runner.onSendInvoiceClicked()
      }
    })

    runner.editInvoice2ScreenData()
        .compose(glassSpinner.spinnerTransform(::spinnerData))
        .subscribe { screenData ->
          updateActionBar(screenData.showOverflowMenuButton, view)
          updateHeader(screenData.actionBarData.formattedAmount, screenData.actionBarData.title)
          updateBottomButton(screenData.bottomButtonText)
          // The sections are laid into sectionsContainer with the injected factory, and the runner
          // serves as the EventHandler for their elements.
          screenData.sectionDataList.setOn(sectionsContainer, sectionContainerViewFactory, runner)

          // This is true if at least one element in any section is PreviewData; for example, two
          // sections with no such element give false and log nothing. The check runs on every
          // emission, so each emission that still shows preview data logs the action again.
          val isPreviewDataDisplayed = screenData.sectionDataList.any {
            it.elements.any { sectionElement ->
              sectionElement is SectionElement.PreviewData
            }
          }

          if (isPreviewDataDisplayed) {
            analytics.logAction(RegisterActionName.INVOICES_APPLET_PREVIEW)
          }
        }
        .disposeOnDetach(view)
  }

  /**
   * With showProgress true the spinner is asked to show without debouncing; with false it is asked
   * not to.
   */
  internal fun spinnerData(screenData: EditInvoice2ScreenData): GlassSpinnerState =
    GlassSpinnerState.showNonDebouncedSpinner(screenData.showProgress)

  private fun updateBottomButton(buttonText: String) {
    bottomButton.setText(buttonText)
  }

  private fun updateHeader(
    formattedAmount: CharSequence,
    title: String
  ) {
    // The formatted amount is the header's large title, and the screen title goes underneath as
    // the subtitle.
    bigTextHeader.title = formattedAmount
    bigTextHeader.subtitle = title
  }

  private fun updateActionBar(
    showOverflow: Boolean,
    view: View
  ) {
    // A fresh config is built on every emission, so the overflow button appears or disappears as
    // showOverflowMenuButton changes.
    val actionBarBuilder = MarinActionBar.Config.Builder().apply {
      setUpButtonGlyphNoText(GlyphTypeface.Glyph.BACK_ARROW, null)
      setUpButtonEnabled(true)
      showUpButton { runner.goBackFrom2Screen() }
      if (showOverflow) {
        showOverflowMenu(
            view.resources,
            view.context
        ) {
          runner.showOverflowDialog()
        }
      }
    }
    actionBar.setConfig(actionBarBuilder.build())
  }

  private fun bindViews(view: View) {
    bigTextHeader = view.findViewById(R.id.big_text_header)
    sectionsContainer = view.findViewById(R.id.edit_invoice_2_container)
    // The action bar is reached through the presenter of the ActionBarView found under the
    // container's stable id.
    actionBar = view.findById<ActionBarView>(ContainerR.id.stable_action_bar).presenter
    bottomButton = view.findViewById(R.id.edit_invoice_bottom_button)
  }
}
