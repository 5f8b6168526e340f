/*
 * Supplies the view for the review-variations-to-delete screen. The companion object ties the
 * screen's legacy key to the review_variations_to_delete_globally layout, and each inflated view
 * gets its own runner. The runner's only job is to route back presses to the rendering.
 */
package com.squareup.items.editoption.reviewvariationstodelete

import android.view.View
import com.squareup.items.editoption.impl.R
import com.squareup.workflow.pos.BasePosViewBuilder.LayoutBinding
import com.squareup.workflow.pos.BasePosViewBuilder.RealLayoutBinding
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

class ReviewVariationsToDeleteGloballyLayoutRunner(private val view: View) :
  LayoutRunner<ReviewVariationsToDeleteGloballyScreen> {

  override fun showRendering(
    rendering: ReviewVariationsToDeleteGloballyScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // This is reset on every rendering, so a back press always calls the newest rendering's onBack
    // and never a callback left over from an earlier render pass.
    view.setBackHandler { rendering.onBack() }
  }

  /**
   * The binding's factory hands this class's constructor to LayoutRunnerCoordinator, along with
   * the screens and environment, so a runner is built around each inflated view.
   */
  companion object : LayoutBinding by RealLayoutBinding(
      ReviewVariationsToDeleteGloballyScreen::class.asLegacyScreenKey(),
      R.layout.review_variations_to_delete_globally,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, environment ->
        LayoutRunnerCoordinator(
            screens,
            ::ReviewVariationsToDeleteGloballyLayoutRunner,
            environment
        )
      }
  )
}
