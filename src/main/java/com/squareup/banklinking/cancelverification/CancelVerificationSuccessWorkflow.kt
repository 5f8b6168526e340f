/*
 * Takes no props and keeps no state, rendering only the success screen.
 */
package com.squareup.banklinking.cancelverification

import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

class CancelVerificationSuccessWorkflow @Inject constructor() : StatelessWorkflow<Unit, Unit, CancelVerificationSuccessScreen>() {
  /**
   * The onDone lambda sends an action through the actionSink that emits Unit as output, the
   * workflow's only signal to its parent.
   */
  override fun render(
    props: Unit,
    context: RenderContext
  ): CancelVerificationSuccessScreen = CancelVerificationSuccessScreen(
    onDone = { context.actionSink.send(action { setOutput(Unit) }) }
  )
}
