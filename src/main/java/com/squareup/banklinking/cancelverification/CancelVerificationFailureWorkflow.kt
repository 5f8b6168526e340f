package com.squareup.banklinking.cancelverification

import com.squareup.receiving.FailureMessage
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

/**
 * Shows the given failure message and emits [Unit] once the failure is acknowledged.
 */
class CancelVerificationFailureWorkflow @Inject constructor() :
  StatelessWorkflow<FailureMessage, Unit, CancelVerificationFailureScreen>() {

  /**
   * The screen comes straight from props with no state; every OK or back press sends Unit to the
   * parent, which decides what comes next.
   */
  override fun render(
    props: FailureMessage,
    context: RenderContext
  ) = CancelVerificationFailureScreen(
      failureMessage = props,
      onOkay = { context.actionSink.send(action { setOutput(Unit) }) }
    )
}
