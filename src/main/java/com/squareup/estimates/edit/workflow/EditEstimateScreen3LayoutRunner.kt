/*
 * Binds each EditEstimateScreen3 rendering to the inflated edit_estimate_3 layout. The constructor
 * looks up the child views once, and showRendering refreshes them from the rendering's data on
 * every update. That covers the glass spinner, action bar, header, bottom button, back handler,
 * section list and background, with every user action routed back to a callback on the current
 * rendering. Factory builds the layout binding that inflates the layout for this screen's legacy
 * key and creates a runner for each view through LayoutRunnerCoordinator.
 */
package com.squareup.estimates.edit.workflow

import android.view.View
import android.widget.LinearLayout
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.estimates.edit.EditEstimateHeaderData
import com.squareup.estimates.edit.impl.R
import com.squareup.features.invoices.widgets.EditStyleWidget
import com.squareup.features.invoices.widgets.EventHandler
import com.squareup.features.invoices.widgets.InvoiceSectionViewEvent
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

class EditEstimateScreen3LayoutRunner(
  private val view: View,
  private val sectionContainerViewFactory: SectionContainerView.Factory,
  private val glassSpinner: GlassSpinner,
) : LayoutRunner<EditEstimateScreen3> {

  /**
   * Registered at construction so the spinner shown for showProgress is hidden once the view
   * detaches, instead of remaining in whatever state the last rendering set.
   */
  init {
    view.onDetach {
      glassSpinner.setSpinnerState(
          view.context,
          GlassSpinnerState.Factory.hideSpinner()
      )
    }
  }

  /**
   * Views are resolved once per inflated view and reused across renderings, so every later update
   * mutates these same instances.
   */
  private val sectionsContainer: LinearLayout =
      view.findById(R.id.edit_estimate_3_container)
  private val bottomButton: MarketButton =
      view.findById(R.id.edit_estimate_bottom_button)
  private val header: EstimateMultistepHeader =
      view.findById(R.id.big_text_header)
  private val actionBar: MarinActionBar =
      view.findById<ActionBarView>(com.squareup.containerconstants.R.id.stable_action_bar).presenter

  override fun showRendering(
    rendering: EditEstimateScreen3,
    viewEnvironment: ViewEnvironment
  ) {
    val data = rendering.data

    // Spinner visibility is reset on every rendering, so a rendering with showProgress false hides
    // a spinner shown by an earlier one.
    glassSpinner.setSpinnerState(
        view.context,
        GlassSpinnerState.Factory.showNonDebouncedSpinner(data.showProgress)
    )

    updateActionBar(rendering)
    updateHeader(data.headerData)
    updateBottomButton(rendering)
    // The handler is replaced on each rendering so a back press calls backClicked on the newest
    // rendering, not a stale one.
    view.setBackHandler { rendering.backClicked() }

    // setOn lays out sectionDataList inside sectionsContainer using the edit-style factory.
    // Section events are forwarded to the rendering passed to this call.
    data.sectionDataList.setOn(
        sectionsContainer,
        sectionContainerViewFactory,
        object : EventHandler {
          override fun onEvent(event: InvoiceSectionViewEvent) {
            rendering.onSectionViewEvent(event)
          }
        }
    )

    view.setBackgroundResource(data.styling.background)
  }

  private fun updateActionBar(rendering: EditEstimateScreen3) {
    // The config is rebuilt from scratch each time, so when showOverflow turns false the overflow
    // view and its click handler disappear on the next rendering.
    actionBar.setConfig(
        MarinActionBar.Config.Builder().apply {
          setUpButtonGlyphNoText(GlyphTypeface.Glyph.BACK_ARROW, null)
          showUpButton { rendering.backClicked() }

          if (rendering.data.styling.showOverflow) {
            setCustomView(
                {
                  view.context.inflate(
                      com.squareup.features.invoices.R.layout.overflow_view
                  )
                },
                view.context.resources.getString(com.squareup.features.invoices.R.string.open_menu)
            )
            showCustomView { rendering.overflowClicked() }
          }
        }.build()
    )
  }

  private fun updateHeader(headerData: EditEstimateHeaderData) {
    // The header is made visible unconditionally, whatever its prior visibility.
    header.setVisible()
    header.title = headerData.title
    header.steps = headerData.steps
    header.selectedStepIndex = headerData.selectedStepIndex
  }

  private fun updateBottomButton(rendering: EditEstimateScreen3) {
    bottomButton.text = rendering.data.styling.bottomButtonText

    // A new listener is installed per rendering so the click reaches the latest rendering's
    // bottomButtonClicked.
    bottomButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.bottomButtonClicked()
      }
    })
  }

  class Factory @Inject constructor(
    @EditStyleWidget private val sectionContainerViewFactory: SectionContainerView.Factory,
    private val glassSpinner: GlassSpinner
  ) {
    fun createBinding(): BasePosViewBuilder.LayoutBinding {
      // Called once for each inflated view, giving every view its own runner that shares the
      // injected factory and spinner.
      val runnerConstructor: (View) -> LayoutRunner<EditEstimateScreen3> = { v ->
        EditEstimateScreen3LayoutRunner(v, sectionContainerViewFactory, glassSpinner)
      }
      // Ties the screen key to the layout resource; the coordinator receives the screens and
      // environment and builds runners with runnerConstructor.
      return BasePosViewBuilder.RealLayoutBinding(
          EditEstimateScreen3::class.asLegacyScreenKey(),
          R.layout.edit_estimate_3,
          ScreenHint(),
          InflaterDelegate.Real
      ) { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, runnerConstructor, viewEnvironment)
      }
    }
  }
}
