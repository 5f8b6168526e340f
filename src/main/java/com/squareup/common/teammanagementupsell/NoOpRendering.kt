/*
 * Provides a rendering that inflates the team-management no-upsell layout and never changes it
 * afterwards, since showRendering ignores its arguments. Because it is an object, every use shares
 * one instance and one view factory.
 */
package com.squareup.common.teammanagementupsell

import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.LayoutRunnerViewFactory
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory

object NoOpRendering : AndroidViewRendering<NoOpRendering> {
  override val viewFactory: ViewFactory<NoOpRendering> = LayoutRunnerViewFactory<NoOpRendering>(
      type = NoOpRendering::class,
      layoutId = R.layout.team_management_no_upsell
  ) { _ ->
    object : LayoutRunner<NoOpRendering> {
      override fun showRendering(
        rendering: NoOpRendering,
        viewEnvironment: ViewEnvironment
      ) {
        // We have nothing to do here.
      }
    }
  }
}
