/*
 * Stateless workflow that renders a loading screen showing the text from its props, with no state
 * of its own.
 */
package com.squareup.mailorderv2.loading

import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

class MailOrderLoadingWorkflow @Inject constructor() : StatelessWorkflow<MailOrderLoadingProps, Unit, Screen<*, *>>() {
  override fun render(
    props: MailOrderLoadingProps,
    context: RenderContext
  ): Screen<*, *> {
    return MailOrderLoadingScreen(props.loadingText) {
      // Each call of the screen's callback emits one Unit output to the parent.
      context.actionSink.send(action { output = Unit })
    }.asLegacyScreen()
  }
}
