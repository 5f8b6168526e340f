package com.squareup.navigationbarapplets

import com.squareup.applet.Applet
import com.squareup.workflow1.ui.ViewRegistry
import dagger.Lazy

/** How a navigation bar applet shows itself: as a legacy [Applet] or as an [AppletWorkflow]. */
sealed class AppletFeatureProvider {
  /** A legacy applet, activated when chosen. The applet is built on first read. */
  class LegacyAppletProvider(private val lazyApplet: Lazy<out Applet>) : AppletFeatureProvider() {
    val applet: Applet
      get() = lazyApplet.get()
  }

  /** An applet rendered by [appletWorkflow], with the views of [appletViewRegistry]. */
  class AppletWorkflowProvider(
    val appletWorkflow: AppletWorkflow,
    val appletViewRegistry: ViewRegistry = ViewRegistry()
  ) : AppletFeatureProvider()
}
