/*
 * Shows an EditPackageScreen in the edit_package layout. Binding registers that layout under the
 * screen's key and creates one EditPackageLayoutRunner for each inflated view, handing it the
 * injected section factory and spinner. Each showRendering call rebinds back, save, action-bar and
 * section callbacks to the newest rendering, rebuilds the sections, and sets the shared glass
 * spinner from isBusy. The detach hook hides that spinner so it does not stay up after the view is
 * gone.
 */
package com.squareup.estimates.edit.workflow.packages

import android.view.View
import android.widget.LinearLayout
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
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.debounce.DebouncedOnClickListener
import javax.inject.Inject

/** View for editing a package. */
class EditPackageLayoutRunner(
  private val view: View,
  private val sectionContainerViewFactory: SectionContainerView.Factory,
  private val glassSpinner: GlassSpinner
) : LayoutRunner<EditPackageScreen> {
  private val sectionsContainer: LinearLayout = view.findById(R.id.edit_package_container)
  /**
   * The Save label is set once here, but the click listener is replaced on every rendering.
   */
  private val bottomButton: MarketButton = view.findById<MarketButton>(R.id.bottom_button).apply {
    text = view.resources.getString(com.squareup.common.strings.R.string.save)
  }
  private val actionBar: MarinActionBar =
      view.findById<ActionBarView>(com.squareup.containerconstants.R.id.stable_action_bar).presenter

  init {
    view.onDetach {
      // If the view is detached while the progress spinner is still showing, we need to clean it up
      // ourselves.
      glassSpinner.setSpinnerState(view.context, GlassSpinnerState.Factory.hideSpinner())
    }
  }

  override fun showRendering(
    rendering: EditPackageScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Handlers are rebound on each rendering so taps reach the current rendering's lambdas and not
    // those of an earlier one.
    view.setBackHandler { rendering.onBack() }
    updateActionBar(rendering)
    bottomButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        rendering.onSave()
      }
    })
    // setOn lays out the rendering's section data inside the container and sends each section
    // event to the current rendering.
    rendering.data.sectionData.setOn(sectionsContainer, sectionContainerViewFactory) {
      rendering.onSectionViewEvent(it)
    }
    // This runs on every rendering so the spinner follows isBusy. If the view detaches while busy,
    // the init hook hides the spinner.
    glassSpinner.setSpinnerState(
        view.context,
        GlassSpinnerState.Factory.showDebouncedSpinner(rendering.data.isBusy)
    )
  }

  private fun updateActionBar(rendering: EditPackageScreen) {
    // The config is rebuilt each time so the title and callbacks come from the current rendering.
    // Both the X up button and the overflow custom view call into the rendering.
    actionBar.setConfig(with(MarinActionBar.Config.Builder()) {
      setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, rendering.data.title)
      showUpButton { rendering.onBack() }
      setCustomView(
          { view.context.inflate(com.squareup.features.invoices.R.layout.overflow_view) },
          view.context.resources.getString(com.squareup.features.invoices.R.string.open_menu)
      )
      showCustomView { rendering.onOverflow() }
      build()
    })
  }

  /**
   * Injected binding for EditPackageScreen. It uses the EditStyleWidget-qualified section factory,
   * and every view it inflates gets its own runner.
   */
  class Binding @Inject constructor(
    @EditStyleWidget private val sectionContainerViewFactory: SectionContainerView.Factory,
    private val glassSpinner: GlassSpinner
  ) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      key = EditPackageScreen::class.asLegacyScreenKey(),
      layoutId = R.layout.edit_package,
      hint = ScreenHint(),
      inflater = InflaterDelegate.Real,
      coordinatorForScreens = { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, { view ->
          EditPackageLayoutRunner(
              view = view,
              sectionContainerViewFactory = sectionContainerViewFactory,
              glassSpinner = glassSpinner
          )
        }, viewEnvironment)
      }
  )
}
