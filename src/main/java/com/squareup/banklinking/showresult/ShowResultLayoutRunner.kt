/*
 * Renders a ShowResultScreen into a NohoMessageView. Each showRendering call copies the drawable,
 * the evaluated title and message, the button labels and the click handlers onto the view,
 * replacing what the previous rendering set. The companion object ties the screen type to the
 * show_result_view layout and builds one runner per inflated view through LayoutRunnerCoordinator.
 */
package com.squareup.banklinking.showresult

import android.view.View
import com.squareup.banklinking.impl.R
import com.squareup.debounce.Debouncers.debounce
import com.squareup.noho.NohoButtonType
import com.squareup.noho.NohoMessageView
import com.squareup.util.findById
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

class ShowResultLayoutRunner(private val view: View) : LayoutRunner<ShowResultScreen> {
  /**
   * Looked up once for each inflated view, and reused by every later rendering.
   */
  private val resultMessage = view.findById<NohoMessageView>(R.id.show_result_view)

  override fun showRendering(
    rendering: ShowResultScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // A back press runs the same callback as the primary button, and is rebound on each rendering
    // so the newest lambda is used.
    view.setBackHandler { rendering.onPrimaryButtonClicked() }

    resultMessage.setDrawable(rendering.drawable)
    resultMessage.title = rendering.title.evaluate(view.context)
    resultMessage.message = rendering.message.evaluate(view.context)
    resultMessage.setPrimaryButtonText(rendering.primaryButtonText)
    resultMessage.setSecondaryButtonText(rendering.secondaryButtonText)
    // Both handlers are wrapped with debounce and set again on each rendering, so taps call the
    // current rendering's callbacks.
    resultMessage.setPrimaryButtonOnClickListener(
        debounce { rendering.onPrimaryButtonClicked() }
    )
    resultMessage.setSecondaryButtonOnClickListener(
        debounce { rendering.onSecondaryButtonClicked() }
    )
    resultMessage.setSecondaryButtonType(NohoButtonType.SECONDARY)
  }

  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      ShowResultScreen::class.asLegacyScreenKey(),
      R.layout.show_result_view,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, ::ShowResultLayoutRunner, viewEnvironment)
      }
  )
}
