/*
 * Shows the payment sound settings child workflow as the body layer and connects it to the shared
 * PaymentSoundSettings object. Each render reads the card network sound flag from that object and
 * passes it in as child props. Updates from the child are written back to the object. An Exit from
 * the child becomes this workflow's Unit output.
 */
package com.squareup.checkoutflow.settings.paymentsounds

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.brandaudio.PaymentSoundSettings
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, PaymentSoundSettingsScreenWorkflow::class)
class RealPaymentSoundSettingsScreenWorkflow @Inject constructor(
  private val paymentSoundSettings: PaymentSoundSettings,
  private val paymentSoundSettingsWorkflow: PaymentSoundSettingsWorkflow,
) : StatelessWorkflow<Unit, Unit, Map<PosLayering, Screen<*, *>>>(),
  PaymentSoundSettingsScreenWorkflow {

  override fun render(
    renderProps: Unit,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // The child's rendering is wrapped as a legacy screen and placed in the BODY layer, which
    // gives a map with a single entry.
    return context.renderChild(
      child = paymentSoundSettingsWorkflow,
      props = PaymentSoundSettingsProps(
        allowCardNetworkSounds = paymentSoundSettings.allowCardNetworkSounds,
      ),
      handler = {
        when (it) {
          is PaymentSoundSettingsOutput.Exit -> action { setOutput(Unit) }
          is PaymentSoundSettingsOutput.UpdatePaymentSoundSettings -> {
            // The setting is stored directly; this workflow itself does not change.
            paymentSoundSettings.allowCardNetworkSounds = it.allowCardNetworkSounds
            // This case emits no output and changes no state because the child has already updated
            // its own state.
            WorkflowAction.noAction()
          }
        }
      }
    ).asLegacyScreen().toPosLayer(PosLayering.BODY)
  }
}
