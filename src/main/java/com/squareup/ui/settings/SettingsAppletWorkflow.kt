/*
 * Renders one child settings workflow picked by the SettingsAppletProps case and returns that
 * child's layered screens unchanged. There is no state of its own (Unit state, null snapshot), so
 * new props on the next render just select a different child. Output from any child maps to the
 * same exit action, which emits Unit to this workflow's parent.
 */
package com.squareup.ui.settings

import com.squareup.checkoutflow.core.selectpaymentmethod.PreviewSelectMethodScreenWorkflow
import com.squareup.checkoutflow.settings.paymentsounds.PaymentSoundSettingsScreenWorkflow
import com.squareup.checkoutflow.settings.signaturereceipt.PosSignatureReceiptSettingsWorkflow
import com.squareup.common.buyerterminalsettings.BuyerTerminalSettingsSectionWorkflow
import com.squareup.container.PosLayering
import com.squareup.ordercreation.settings.OrderCreationSettingsWorkflow
import com.squareup.settingsv2.SettingsEntryProps
import com.squareup.ui.settings.ordertickets.OrderTicketsWorkflow
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.withPersistence
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import javax.inject.Inject

class SettingsAppletWorkflow @Inject constructor(
  private val previewSelectMethodWorkflow: PreviewSelectMethodScreenWorkflow,
  private val signatureReceiptAndReceiptWorkflow: PosSignatureReceiptSettingsWorkflow,
  private val paymentSoundSettingsWorkflow: PaymentSoundSettingsScreenWorkflow,
  private val orderCreationWorkflow: OrderCreationSettingsWorkflow,
  private val buyerTerminalWorkflow: BuyerTerminalSettingsSectionWorkflow,
  private val orderTicketsWorkflow: OrderTicketsWorkflow
) : StatefulWorkflow<SettingsAppletProps, Unit, Unit, Map<PosLayering, Screen<*, *>>>() {

  /**
   * Every branch of render uses this action, so child outputs are discarded and replaced by a
   * single Unit output; the parent cannot tell which section finished.
   */
  private val exitAction: WorkflowAction<SettingsAppletProps, Unit, Unit> = action {
    setOutput(Unit)
  }

  override fun initialState(
    props: SettingsAppletProps,
    snapshot: Snapshot?
  ) = Unit

  /**
   * PreviewSelectMethod is the only case whose own props are passed to its child, and the only
   * branch whose screens get withPersistence(false).
   */
  override fun render(
    renderProps: SettingsAppletProps,
    renderState: Unit,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> =
    when (renderProps) {
      is SettingsAppletProps.PreviewSelectMethod -> context.renderChild(
        previewSelectMethodWorkflow,
        renderProps.props,
        handler = { _ -> exitAction }
      ).withPersistence(false)

      // SignatureAndReceipt, BuyerTerminal and OrderTickets are matched by equality rather than by
      // is, so they are single-instance cases. PaymentSounds and OrderCreation use is checks but
      // pass nothing from props to their children.
      SettingsAppletProps.SignatureAndReceipt -> context.renderChild(
        signatureReceiptAndReceiptWorkflow,
        Unit,
        handler = { _ -> exitAction }
      )

      is SettingsAppletProps.PaymentSounds -> context.renderChild(
        paymentSoundSettingsWorkflow,
        Unit,
        handler = { _ -> exitAction }
      )

      is SettingsAppletProps.OrderCreation -> context.renderChild(
        orderCreationWorkflow,
        Unit,
        handler = { _ -> exitAction }
      )

      SettingsAppletProps.BuyerTerminal -> context.renderChild(
        buyerTerminalWorkflow,
        Unit,
        handler = { _ -> exitAction }
      )

      // The order tickets child always gets NormalEntryProps when opened from this applet.
      SettingsAppletProps.OrderTickets -> context.renderChild(
        orderTicketsWorkflow,
        props = SettingsEntryProps.NormalEntryProps,
        handler = { _ -> exitAction }
      )
    }

  /**
   * Returning null matches initialState ignoring its snapshot, since there is nothing to restore.
   */
  override fun snapshotState(
    state: Unit
  ): Snapshot? = null
}
