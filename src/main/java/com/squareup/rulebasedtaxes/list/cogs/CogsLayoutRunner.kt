/*
 * Shows a fixed loading layout whenever CogsScreen is rendered; the companion registers the screen
 * key, the inflater and the runner factory with the POS view builder.
 */
package com.squareup.rulebasedtaxes.list.cogs

import com.squareup.rulebasedtaxes.impl.databinding.CogsLoadingBinding
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

internal class CogsLayoutRunner(private val binding: CogsLoadingBinding):
  LayoutRunner<CogsScreen> {
  /**
   * Does nothing with the rendering, since CogsScreen carries no data, so the view stays exactly
   * as inflated.
   */
  override fun showRendering(
    rendering: CogsScreen,
    viewEnvironment: ViewEnvironment
  ) { }

  // Inflates CogsLoadingBinding and drives it with a CogsLayoutRunner.
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealAndroidViewBindingLayoutBinding(
    CogsScreen::class.asLegacyScreenKey(),
    CogsLoadingBinding::inflate,
    ScreenHint(),
    { binding, screens, hints ->
      LayoutRunnerCoordinator(screens, { CogsLayoutRunner(binding) }, hints)
    }
  )
}
