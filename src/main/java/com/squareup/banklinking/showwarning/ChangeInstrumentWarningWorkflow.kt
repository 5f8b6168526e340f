/*
 * Shows a warning card before the user changes a linked bank account or debit card, and emits
 * LinkAccount or Cancel depending on which callback the screen fires. The workflow keeps no state,
 * so each render rebuilds the screen from the props and wraps it as a legacy screen on the card
 * layer. Analytics events for viewing, continuing and cancelling are all chosen by the same branch
 * on the props kind and its balance applet flag.
 */
package com.squareup.banklinking.showwarning

import com.squareup.banklinking.ChangeInstrumentWarningProps
import com.squareup.banklinking.ChangeInstrumentWarningProps.ChangeBankAccountWarning
import com.squareup.banklinking.ChangeInstrumentWarningProps.ChangeDebitCardWarning
import com.squareup.banklinking.showwarning.ChangeInstrumentWarningOutput.Cancel
import com.squareup.banklinking.showwarning.ChangeInstrumentWarningOutput.LinkAccount
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.instantdeposit.InstantDepositAnalytics
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

class ChangeInstrumentWarningWorkflow
@Inject constructor(
  private val analytics: InstantDepositAnalytics
) : StatelessWorkflow<ChangeInstrumentWarningProps, ChangeInstrumentWarningOutput, Map<PosLayering, Screen<*, *>>>() {
  override fun render(
    props: ChangeInstrumentWarningProps,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // The fixed key keeps this side effect running across re-renders, so the view event is logged
    // once rather than on every render.
    context.runningSideEffect("analytics") {
      // The bank account case is matched by equality, while the debit card case is matched by type
      // because it carries fromBalanceApplet; props matching neither log nothing.
      if (props == ChangeBankAccountWarning) {
        analytics.logChangeBankAccountWarning()
      } else if (props is ChangeDebitCardWarning) {
        if (props.fromBalanceApplet) {
          analytics.logBalanceAppletChangeDebitCardWarning()
        } else {
          analytics.logChangeDebitCardWarning()
        }
      }
    }

    return ChangeInstrumentWarningScreen(props,
        onLinkAccount = {
          if (props == ChangeBankAccountWarning) {
            analytics.logChangeBankAccountWarningLinkAccount()
          } else if (props is ChangeDebitCardWarning) {
            if (props.fromBalanceApplet) {
              analytics.logBalanceAppletChangeDebitCardWarningContinue()
            } else {
              analytics.logChangeDebitCardWarningContinue()
            }
          }
          context.actionSink.send(action { setOutput(LinkAccount) })
        },
        onCancel = {
          if (props == ChangeBankAccountWarning) {
            analytics.logChangeBankAccountWarningCancel()
          } else if (props is ChangeDebitCardWarning) {
            if (props.fromBalanceApplet) {
              analytics.logBalanceAppletChangeDebitCardWarningCancel()
            } else {
              analytics.logChangeDebitCardWarningCancel()
            }
          }
          context.actionSink.send(action { setOutput(Cancel) })
        })
        .asLegacyScreen()
        .toPosLayer(PosLayering.CARD)
  }
}
