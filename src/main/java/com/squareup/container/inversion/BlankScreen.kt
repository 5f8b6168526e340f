/*
 * Declares a rendering that shows a static blank layout: its view factory inflates
 * R.layout.blank_screen and binds it through BlankScreenBinding to a runner that never updates the
 * view.
 */
package com.squareup.container.inversion

import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.LayoutRunnerViewFactory
import com.squareup.workflow1.ui.ViewFactory

/**
 * Rendering to indicate a blank screen should be rendered.
 */
object BlankScreen : AndroidViewRendering<BlankScreen> {
  override val viewFactory: ViewFactory<BlankScreen> =
    LayoutRunnerViewFactory(
        BlankScreen::class,
        R.layout.blank_screen,
        BlankScreenBinding
    )
}
