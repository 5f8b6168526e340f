/*
 * Wraps an applet workflow so that rendering it also runs a lifecycle worker, which activates the
 * blank-screen applet when it starts. The wrapper is stateless: props go straight to the child,
 * and child outputs are emitted unchanged.
 */
package com.squareup.navigationbar.legacy

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.navigationbarapplets.AppletOutput
import com.squareup.navigationbarapplets.AppletProps
import com.squareup.navigationbarapplets.AppletWorkflow
import com.squareup.workflow1.LifecycleWorker
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import javax.inject.Inject

/**
 * Wraps [AppletWorkflow]s so that [BlankHistoryFactoryApplet] is activated
 * while they are rendered.
 */
@ContributesBinding(ActivityScope::class)
class RealScopedAppletWorkflowFactory
@Inject constructor(
  private val blankHistoryFactoryApplet: BlankHistoryFactoryApplet
) : ScopedAppletWorkflowFactory {

  /** Activates [blankHistoryFactoryApplet] when started. */
  private val activateBlankAppletWorker = object : LifecycleWorker() {
    // The same worker instance is shared by every wrapper this factory creates.
    override fun onStarted() {
      blankHistoryFactoryApplet.activate()
    }
  }

  /**
   * Renders [appletWorkflow] as a child, passing its output through, while
   * running [activateBlankAppletWorker].
   */
  override fun create(appletWorkflow: AppletWorkflow): AppletWorkflow {
    return object : StatelessWorkflow<AppletProps, AppletOutput, Any>(), AppletWorkflow {
      override fun render(
        props: AppletProps,
        context: RenderContext
      ): Any {
        // Running the same worker on consecutive renders keeps it running instead of restarting
        // it, so activation happens once each time the wrapper begins being rendered.
        context.runningWorker(activateBlankAppletWorker)
        return context.renderChild(appletWorkflow, props) {
          // Re-emits the child's output unchanged.
          action { setOutput(it) }
        }
      }
    }
  }
}
