/*
 * Binds the first edit-invoice screen's view to its runner. On attach it looks up the header,
 * section container, action bar and bottom button, then subscribes to the runner's screen-data
 * stream and redraws everything from each emission. Each emission rebuilds the action bar, sets
 * the big header and bottom button text, reinstalls the back handler, and hands the section list
 * to the container with the runner as the event handler. The stream passes through a glass-spinner
 * transform, so each emission's progress flag drives the spinner. Both subscriptions are disposed
 * when the view detaches. bindViews has to run before anything else because every later step reads
 * the lateinit view fields.
 */
package com.squareup.invoices.editv2.firstscreen

import android.view.View
import android.widget.LinearLayout
import com.squareup.coordinators.Coordinator
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.features.invoices.R
import com.squareup.features.invoices.widgets.EditStyleWidget
import com.squareup.features.invoices.widgets.InvoicesBigTextHeader
import com.squareup.features.invoices.widgets.SectionContainerView
import com.squareup.features.invoices.widgets.enableAnimations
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
import com.squareup.workflow.pos.ui.setBackHandler
import javax.inject.Inject

class EditInvoice1Coordinator @Inject constructor(
  private val runner: EditInvoice1Screen.Runner,
  @EditStyleWidget private val sectionContainerViewFactory: SectionContainerView.Factory,
  private val glassSpinner: GlassSpinner
) : Coordinator() {
  /**
   * These lateinit fields are assigned only in bindViews. Reading them before attach has run
   * throws UninitializedPropertyAccessException.
   */
  private lateinit var bigTextHeader: InvoicesBigTextHeader
  private lateinit var sectionsContainer: LinearLayout
  private lateinit var actionBar: MarinActionBar
  private lateinit var bottomButton: MarketButton

  override fun attach(view: View) {
    bindViews(view)
    // The spinner's own subscription is tied to the view, so it stops when the view detaches.
    glassSpinner.showOrHideSpinner(view.context)
        .disposeOnDetach(view)
    // Tapping the bottom button always moves on to the second edit screen, whatever the latest
    // screen data says.
    bottomButton.setOnClickListener(
        object : DebouncedOnClickListener() {
          override fun doClick(view: View) {
            runner.goToEditInvoice2Screen()
          }
        }
    )

    // spinnerTransform runs each emission through spinnerData to show or hide the spinner, then
    // passes the same data on to the subscriber below.
    runner.editInvoice1ScreenData()
        .compose(glassSpinner.spinnerTransform(::spinnerData))
        .subscribe { data ->
          updateActionBar(data.showOverflowMenuButton, data.useBackArrow, view)
          updateHeader(data.actionBarData.formattedAmount, data.actionBarData.title)
          updateBottomButton(data.bottomButtonText)
          // The back handler is set again on every emission. It asks the runner to confirm
          // closing, the same action as the up button.
          view.setBackHandler {
            runner.confirmCloseScreen()
          }
          // Sections are rendered into the container by the widget factory. Because Runner extends
          // EventHandler, row taps and toggles go straight to the runner.
          data.sectionDataList.setOn(
              sectionsContainer,
              sectionContainerViewFactory,
              runner
          )
        }
        .disposeOnDetach(view)
  }

  /**
   * Spinner visibility follows showProgress directly for each emission.
   */
  private fun spinnerData(screenData: EditInvoice1ScreenData): GlassSpinnerState {
    return GlassSpinnerState.showNonDebouncedSpinner(screenData.showProgress)
  }

  private fun updateBottomButton(bottomButtonText: String) {
    bottomButton.setText(bottomButtonText)
  }

  /**
   * The formatted amount is the large title and the invoice title becomes the subtitle.
   */
  private fun updateHeader(formattedAmount: CharSequence, title: String) {
    bigTextHeader.title = formattedAmount
    bigTextHeader.subtitle = title
  }

  /**
   * A new config is built on every emission, so the overflow menu disappears again whenever the
   * flag turns false.
   */
  private fun updateActionBar(showOverflowMenuButton: Boolean, useBackArrow: Boolean, view: View) {
    val config = MarinActionBar.Config.Builder()
        .apply {
          // The glyph is a back arrow when useBackArrow is set and an X otherwise. Either way the
          // up button leads to the same close confirmation.
          setUpButtonGlyphNoText(
              if (useBackArrow) GlyphTypeface.Glyph.BACK_ARROW else GlyphTypeface.Glyph.X, null
          )
          setUpButtonEnabled(true)
          showUpButton { runner.confirmCloseScreen() }

          if (showOverflowMenuButton) {
            showOverflowMenu(view.resources, view.context) {
              runner.showOverflowDialog()
            }
          }
        }
    actionBar.setConfig(config.build())
  }

  private fun bindViews(view: View) {
    bigTextHeader = view.findViewById(R.id.big_text_header)
    sectionsContainer = view.findById(R.id.edit_invoice_1_container)
    // The action bar is the presenter of the stable ActionBarView, not the view itself.
    actionBar = view.findById<ActionBarView>(com.squareup.containerconstants.R.id.stable_action_bar)
        .presenter
    bottomButton = view.findById(R.id.edit_invoice_bottom_button)
    // Animations are turned on for the section container so section changes from later emissions
    // animate.
    sectionsContainer.enableAnimations()
  }
}
