/*
 * Renders the error dialog on the dialog layer and emits Unit when the dialog's callback runs. It
 * has no props or state.
 */
package com.squareup.balance.asdefault.cancel

import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

internal class RealCancelStoredBalanceErrorWorkflow @Inject constructor() :
  StatelessWorkflow<Unit, Unit, Map<PosLayering, Screen<*, *>>>(),
  CancelStoredBalanceErrorWorkflow {

  override fun render(
    props: Unit,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    return CancelStoredBalanceErrorDialogScreen {
      // The callback runs after render, so it sends its action through actionSink. Each call emits
      // one Unit output.
      context.actionSink.send(action { setOutput(Unit) })
    }.asLegacyScreen()
      .toPosLayer(PosLayering.DIALOG)
  }
}
