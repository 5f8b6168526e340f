/*
 * Renders the first step of estimate editing into an inflated layout. Factory builds a layout
 * binding whose coordinator makes one runner per inflated view, and showRendering then runs for
 * each new rendering. Every rendering sets the glass spinner and replaces the bottom button's
 * click listener. Only a Loaded rendering updates the action bar, step header, button text, back
 * handler, section list and background. The spinner is hidden when the view detaches.
 */
package com.squareup.estimates.edit.workflow

import android.view.View
import android.widget.LinearLayout
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.estimates.edit.EditEstimateHeaderData
import com.squareup.estimates.edit.impl.R
import com.squareup.features.invoices.widgets.EditStyleWidget
import com.squareup.features.invoices.widgets.EventHandler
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
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import io.reactivex.Observable
import javax.inject.Inject
import com.squareup.containerconstants.R as ContainerR
import com.squareup.features.invoices.R as InvoicesR

class EditEstimateScreen1LayoutRunner(
  private val view: View,
  private val sectionContainerViewFactory: SectionContainerView.Factory,
  private val glassSpinner: GlassSpinner
) : LayoutRunner<EditEstimateScreen1> {

  init {
    // Hide the spinner once the view goes away.
    view.onDetach {
      glassSpinner.setSpinnerState(view.context, GlassSpinnerState.Factory.hideSpinner())
    }
  }

  /**
   * Looked up once at construction, so the layout must contain each of these ids.
   */
  private val sectionsContainer: LinearLayout =
    view.findById(R.id.edit_estimate_1_container)
  private val bottomButton: MarketButton = view.findById(R.id.edit_estimate_bottom_button)
  private val header: EstimateMultistepHeader = view.findById(R.id.big_text_header)

  private val actionBar: MarinActionBar =
    view.findById<ActionBarView>(ContainerR.id.stable_action_bar).presenter

  override fun showRendering(
    rendering: EditEstimateScreen1,
    viewEnvironment: ViewEnvironment
  ) {
    val data = rendering.data
    // The spinner shows only for Loading; a Loaded rendering or any other state passes false,
    // which hides it.
    glassSpinner.setSpinnerState(
      view.context,
      GlassSpinnerState.Factory.showNonDebouncedSpinner(data is EditEstimate1ScreenData.Loading)
    )

    // For states that are neither Loaded nor Loading, the views keep whatever the last Loaded
    // rendering set.
    if (data is EditEstimate1ScreenData.Loaded) {
      updateActionBar(rendering)
      updateHeader(data.headerData)
      updateBottomButton(data.styling.bottomButtonText)
      // Set again on each Loaded rendering, so back always calls the current rendering's close
      // callback.
      view.setBackHandler {
        rendering.closeClicked.invoke()
      }

      // Fills the container from the section data, and section events go to the current
      // rendering's handler.
      data.sectionDataList.setOn(
        sectionsContainer,
        sectionContainerViewFactory,
        EventHandler { event -> rendering.onSectionViewEvent.invoke(event) }
      )
      view.setBackgroundResource(data.styling.background)
    }

    // A new listener is set on every rendering, even while loading, so clicks always reach the
    // latest callback; the debounced listener limits rapid repeated clicks.
    bottomButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.bottomButtonClicked.invoke()
      }
    })
  }

  /**
   * Rebuilt for each Loaded rendering: the X up button closes, and the inflated overflow view,
   * described by the open-menu string, calls the overflow callback.
   */
  private fun updateActionBar(rendering: EditEstimateScreen1) {
    actionBar.setConfig(
      MarinActionBar.Config.Builder().apply {
        setUpButtonGlyphNoText(GlyphTypeface.Glyph.X, null)
        showUpButton {
          rendering.closeClicked.invoke()
        }
        setCustomView({
          view.context.inflate(InvoicesR.layout.overflow_view)
        }, view.context.resources.getString(InvoicesR.string.open_menu))
        showCustomView {
          rendering.overflowClicked.invoke()
        }
      }.build()
    )
  }

  private fun updateBottomButton(bottomButtonText: String) {
    bottomButton.text = bottomButtonText
  }

  private fun updateHeader(headerData: EditEstimateHeaderData) {
    // The header is shown only once data has loaded, because this runs only for Loaded renderings.
    header.setVisible()
    header.title = headerData.title
    header.steps = headerData.steps
    header.selectedStepIndex = headerData.selectedStepIndex
  }

  /**
   * Injected dependencies are shared by every runner this factory's binding creates.
   */
  class Factory @Inject constructor(
    @EditStyleWidget private val sectionContainerViewFactory: SectionContainerView.Factory,
    private val glassSpinner: GlassSpinner
  ) {
    fun createBinding(): BasePosViewBuilder.LayoutBinding {
      // Called once per inflated view, giving each view its own runner around the shared factory
      // and spinner.
      val runnerConstructor: (View) -> LayoutRunner<EditEstimateScreen1> = { view ->
        EditEstimateScreen1LayoutRunner(view, sectionContainerViewFactory, glassSpinner)
      }
      // Ties EditEstimateScreen1 to the edit_estimate_1 layout; the coordinator uses
      // runnerConstructor to build runners that receive renderings.
      return BasePosViewBuilder.RealLayoutBinding(
        EditEstimateScreen1::class.asLegacyScreenKey(),
        R.layout.edit_estimate_1,
        ScreenHint(),
        InflaterDelegate.Real
      ) { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, runnerConstructor, viewEnvironment)
      }
    }
  }
}
