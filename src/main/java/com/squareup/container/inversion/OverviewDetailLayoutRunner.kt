/*
 * Adapts an OverviewDetailContainer into a LayoutRunner for OverviewDetailLayerRendering, passing
 * along only each rendering's wrapped value. The companion object binds the overview_detail layout
 * to the rendering's legacy screen key, and a LayoutRunnerCoordinator builds this runner from the
 * inflated view.
 */
package com.squareup.container.inversion

import android.view.View
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import io.reactivex.Observable

class OverviewDetailLayoutRunner(
  view: View
) : LayoutRunner<OverviewDetailLayerRendering> {

  /**
   * One container per inflated view, reused by every showRendering call.
   */
  val wrapped = OverviewDetailContainer(view)

  /**
   * The view environment passes through unchanged.
   */
  override fun showRendering(
    rendering: OverviewDetailLayerRendering,
    viewEnvironment: ViewEnvironment
  ) = wrapped.showRendering(rendering.wrapped, viewEnvironment)

  // Inflates R.layout.overview_detail and drives it with an OverviewDetailLayoutRunner.
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    OverviewDetailLayerRendering::class.asLegacyScreenKey(),
    R.layout.overview_detail,
    ScreenHint(),
    InflaterDelegate.Real,
    { screens: Observable<Screen<*, *>>, viewEnvironment: ViewEnvironment ->
      LayoutRunnerCoordinator(screens, ::OverviewDetailLayoutRunner, viewEnvironment)
    }
  )
}
