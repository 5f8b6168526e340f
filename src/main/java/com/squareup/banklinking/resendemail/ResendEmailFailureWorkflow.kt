/*
 * Stateless workflow that wraps the props' failure message in a screen and emits Unit as its
 * output when the user taps okay.
 */
package com.squareup.banklinking.resendemail

import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

class ResendEmailFailureWorkflow @Inject constructor(
) : StatelessWorkflow<ResendEmailFailureProps, Unit, ResendEmailFailureScreen>() {
  override fun render(
    props: ResendEmailFailureProps,
    context: RenderContext
  ): ResendEmailFailureScreen = ResendEmailFailureScreen(
      props.failureMessage,
      onOkay = { context.actionSink.send(action { setOutput(Unit) }) }
  )
}
