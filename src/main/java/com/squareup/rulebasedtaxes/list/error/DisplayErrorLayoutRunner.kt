/*
 * Binds the error view to its rendering. Back presses call onBack, and the error view's primary
 * button calls onRetry through a debouncer. The companion object registers the layout under the
 * DisplayErrorScreen key and inflates the binding. It also builds a coordinator that creates the
 * runner, so each showRendering call rewires both handlers from the latest rendering.
 */
package com.squareup.rulebasedtaxes.list.error

import com.squareup.debounce.Debouncers
import com.squareup.rulebasedtaxes.impl.databinding.DisplayErrorBinding
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

internal class DisplayErrorLayoutRunner(
  private val binding: DisplayErrorBinding
) : LayoutRunner<DisplayErrorScreen> {

  override fun showRendering(
    rendering: DisplayErrorScreen,
    viewEnvironment: ViewEnvironment
  ) {
    binding.root.setBackHandler(rendering.onBack)
    // Wrapping the retry in a debouncer keeps rapid repeated taps from firing onRetry several
    // times in a row.
    binding.errorMessageView.setPrimaryButtonOnClickListener(
        Debouncers.debounce { rendering.onRetry() }
    )
  }

  // Inflates the binding and wires a coordinator that builds a runner for it.
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder
      .RealAndroidViewBindingLayoutBinding(
          DisplayErrorScreen::class.asLegacyScreenKey(),
          DisplayErrorBinding::inflate,
          ScreenHint(),
          { binding, screens, hints ->
            LayoutRunnerCoordinator(screens, { DisplayErrorLayoutRunner(binding) }, hints)
          }
      )
}
