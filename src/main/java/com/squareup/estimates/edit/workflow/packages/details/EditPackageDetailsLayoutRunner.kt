/*
 * Drives the package-details editing view from an EditPackageDetailsScreen rendering. Binding ties
 * the screen type to the edit_package_details layout and hands the runner's constructor to a
 * LayoutRunnerCoordinator, which builds one runner per inflated view. Each showRendering call then
 * re-registers the back handler, rebuilds the action bar and pushes the title and description text
 * into their fields. The handlers are set again on every rendering, so they always call the
 * callbacks of the latest rendering.
 */
package com.squareup.estimates.edit.workflow.packages.details

import android.view.View
import android.widget.EditText
import com.squareup.containerconstants.R
import com.squareup.common.strings.R as CommonStringsR
import com.squareup.estimates.edit.impl.R as EstimatesR
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.util.Views
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.text.setWorkflowText
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

class EditPackageDetailsLayoutRunner(
  private val view: View
) : LayoutRunner<EditPackageDetailsScreen> {

  /**
   * Presenter of the action bar view; its config is fully replaced on every rendering.
   */
  private val actionBar: MarinActionBar = Views.findById<ActionBarView>(
      view,
      R.id.stable_action_bar
  ).presenter
  private val title = Views.findById<EditText>(view, EstimatesR.id.title)
  private val description = Views.findById<EditText>(view, EstimatesR.id.description)

  override fun showRendering(
    rendering: EditPackageDetailsScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // The system back handler and the X up button both route to the same onBack callback.
    view.setBackHandler { rendering.onBack() }

    updateActionBar(rendering)

    title.setWorkflowText(rendering.title)
    description.setWorkflowText(rendering.description)
  }

  private fun updateActionBar(screen: EditPackageDetailsScreen) {
    // A new config is built each time so the button lambdas capture the current screen, not an
    // earlier one.
    actionBar.setConfig(
        MarinActionBar.Config.Builder().apply {
          setUpButtonGlyphAndText(GlyphTypeface.Glyph.X,
              view.resources.getString(EstimatesR.string.package_details)
          )
          showUpButton { screen.onBack() }

          setPrimaryButtonText(
              view.resources.getString(CommonStringsR.string.save)
          )
          showPrimaryButton { screen.onSave() }
        }.build()
    )
  }

  /**
   * Injectable binding delegating to RealLayoutBinding, keyed by the screen class's legacy key,
   * with default hints and the real inflater.
   */
  class Binding @Inject constructor() : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      EditPackageDetailsScreen::class.asLegacyScreenKey(),
      EstimatesR.layout.edit_package_details,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, ::EditPackageDetailsLayoutRunner, viewEnvironment)
      }
  )
}
