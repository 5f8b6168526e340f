/*
 * Renders the instrument-changed screen as a card layer and logs that it was shown. Each of its
 * three callbacks logs its own analytics event, then emits the matching InstrumentChangedOutput to
 * the parent workflow.
 */
package com.squareup.instantdeposit

import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

class RealInstrumentChangedWorkflow @Inject constructor(
  private val analytics: InstantDepositAnalytics
) : StatelessWorkflow<InstrumentChangedProps, InstrumentChangedOutput, Map<PosLayering, Screen<*, *>>>(),
  InstrumentChangedWorkflow {

  override fun render(
    props: InstrumentChangedProps,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // runningSideEffect is keyed by name, so the log runs once while this key keeps being
    // rendered, not on every render pass.
    context.runningSideEffect("log_instrument_changed") { analytics.logBalanceAppletInstrumentChanged() }
    // The workflow keeps no state, so each callback only sends an action that sets the output.
    val emitOutput: (InstrumentChangedOutput) -> Unit = { output ->
      context.actionSink.send(action { setOutput(output) })
    }

    return InstrumentChangedScreen(
        props = props,
        onCancel = {
          analytics.logBalanceAppletInstrumentChangedCancel()
          emitOutput(InstrumentChangedOutput.Cancel)
        },
        onContinue = {
          analytics.logBalanceAppletInstrumentChangedContinue()
          emitOutput(InstrumentChangedOutput.Continue)
        },
        onLinkADifferentAccount = {
          analytics.logBalanceAppletInstrumentChangedLinkADifferentAccount()
          emitOutput(InstrumentChangedOutput.LinkADifferentAccount)
        }
    )
        .asLegacyScreen()
        .toPosLayer(PosLayering.CARD)
  }
}
