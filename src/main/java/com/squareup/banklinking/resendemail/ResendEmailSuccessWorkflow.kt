/*
 * Stateless workflow that renders the success screen and emits Unit once the user finishes.
 */
package com.squareup.banklinking.resendemail

import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

class ResendEmailSuccessWorkflow @Inject constructor() : StatelessWorkflow<Unit, Unit, ResendEmailSuccessScreen>() {
  override fun render(props: Unit, context: RenderContext): ResendEmailSuccessScreen = ResendEmailSuccessScreen {
    // Goes through actionSink because the callback runs later from a UI event, outside render.
    context.actionSink.send(action { setOutput(Unit) })
  }
}
