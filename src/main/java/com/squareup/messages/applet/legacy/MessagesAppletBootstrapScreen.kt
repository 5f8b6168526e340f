/*
 * Container key whose registration starts the messages workflow runner with the given props,
 * nested under a scope that carries the sheet flag.
 */
package com.squareup.messages.applet.legacy

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.getWorkflowRunner
import com.squareup.messages.ui.home.MessagesAppletProps
import mortar.MortarScope

/**
 * [ContainerTreeKey] that launches the [MessagesAppletWorkflowRunner].
 */
class MessagesAppletBootstrapScreen(
  private val props: MessagesAppletProps
) : BackStackedBootstrapTreeKey() {
  /**
   * Only renderAsSheet is passed to the parent; the runner reads it later to decide whether to
   * select the applet.
   */
  override fun getParentKey() = MessagesAppletScope(renderAsSheet = props.renderAsSheet)

  public override fun doRegister(scope: MortarScope) {
    // The runner comes from this scope, where the parent MessagesAppletScope registered its
    // services.
    scope.getWorkflowRunner<MessagesAppletWorkflowRunner>()
        .startWorkflow(props)
  }
}
