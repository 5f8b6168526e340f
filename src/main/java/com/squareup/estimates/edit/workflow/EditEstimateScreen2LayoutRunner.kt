/*
 * Binds the second estimate-editing screen's rendering onto its inflated layout. Each
 * showRendering call pushes the spinner state, action bar config, multistep header, bottom button,
 * back handling, section views and background from the rendering's data, and wires each click back
 * to that rendering's callbacks. Because listeners are reattached on every pass, they call the
 * latest rendering. The nested Factory holds the injected section factory and spinner and builds
 * the layout binding that creates one runner per inflated view.
 */
package com.squareup.estimates.edit.workflow

import android.view.View
import android.widget.LinearLayout
import com.squareup.debounce.onClickDebounced
import com.squareup.estimates.edit.EditEstimateHeaderData
import com.squareup.estimates.edit.impl.R
import com.squareup.features.invoices.widgets.EditStyleWidget
import com.squareup.features.invoices.widgets.SectionContainerView
import com.squareup.features.invoices.widgets.setOn
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.marketfont.MarketButton
import com.squareup.register.widgets.GlassSpinner
import com.squareup.register.widgets.GlassSpinnerState
import com.squareup.util.findById
import com.squareup.util.inflate
import com.squareup.util.onDetach
import com.squareup.util.setVisible
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject
import com.squareup.containerconstants.R as ContainerR
import com.squareup.features.invoices.R as InvoicesR

class EditEstimateScreen2LayoutRunner(
  private val view: View,
  private val sectionContainerViewFactory: SectionContainerView.Factory,
  private val glassSpinner: GlassSpinner
) : LayoutRunner<EditEstimateScreen2> {

  init {
    // Hides the spinner when the view detaches, so a progress state shown by the last rendering
    // does not outlive the screen.
    view.onDetach { glassSpinner.setSpinnerState(view.context, GlassSpinnerState.hideSpinner()) }
  }

  private val sectionsContainer: LinearLayout =
    view.findById(R.id.edit_estimate_2_container)
  private val bottomButton: MarketButton = view.findById(R.id.edit_estimate_bottom_button)
  private val header: EstimateMultistepHeader = view.findById(R.id.big_text_header)

  /**
   * The action bar is configured through its presenter rather than through the view.
   */
  private val actionBar: MarinActionBar = view.findById<ActionBarView>(ContainerR.id.stable_action_bar)
    .presenter

  override fun showRendering(
    rendering: EditEstimateScreen2,
    viewEnvironment: ViewEnvironment
  ) {
    val data = rendering.data

    // Spinner visibility follows data.showProgress on every rendering.
    glassSpinner.setSpinnerState(view.context, GlassSpinnerState.showNonDebouncedSpinner(data.showProgress))
    updateActionBar(rendering)
    updateHeader(data.headerData)
    updateBottomButton(rendering)
    // The back handler is replaced each rendering, so system back and the up button both reach the
    // same backClicked of the current rendering.
    view.setBackHandler { rendering.backClicked() }
    // Section data is applied into the container through the injected factory, and every section
    // event is forwarded to the rendering.
    data.sectionDataList.setOn(sectionsContainer, sectionContainerViewFactory) { event ->
      rendering.onSectionViewEvent(event)
    }
    view.setBackgroundResource(data.styling.background)
  }

  private fun updateActionBar(rendering: EditEstimateScreen2) {
    // A new config is built on every rendering, so the overflow view is set only while
    // styling.showOverflow is true.
    actionBar.setConfig(
      MarinActionBar.Config.Builder().apply {
        setUpButtonGlyphNoText(GlyphTypeface.Glyph.BACK_ARROW, null)
        showUpButton { rendering.backClicked() }
        if (rendering.data.styling.showOverflow) {
          setCustomView(
            { _ -> view.context.inflate(InvoicesR.layout.overflow_view) },
            view.context.getString(InvoicesR.string.open_menu),
          )
          showCustomView { rendering.overflowClicked() }
        }
      }.build()
    )
  }

  private fun updateHeader(
    headerData: EditEstimateHeaderData
  ) {
    // Forces the header visible on every rendering before filling in its title and steps.
    header.setVisible()
    header.title = headerData.title
    header.steps = headerData.steps
    header.selectedStepIndex = headerData.selectedStepIndex
  }

  private fun updateBottomButton(
    rendering: EditEstimateScreen2
  ) {
    bottomButton.text = rendering.data.styling.bottomButtonText
    // Debounced so rapid repeated taps on the button do not each fire bottomButtonClicked.
    bottomButton.onClickDebounced { rendering.bottomButtonClicked() }
  }

  class Factory @Inject constructor(
    @EditStyleWidget private val sectionContainerViewFactory: SectionContainerView.Factory,
    private val glassSpinner: GlassSpinner
  ) {
    /**
     * Inflates edit_estimate_2 and passes the inflated view into a new runner along with the
     * shared dependencies.
     */
    fun createBinding(): BasePosViewBuilder.LayoutBinding {
      return BasePosViewBuilder.bindLayout1<EditEstimateScreen2>(
        R.layout.edit_estimate_2
      ) {
        EditEstimateScreen2LayoutRunner(
          it,
          sectionContainerViewFactory,
          glassSpinner
        )
      }
    }
  }
}
