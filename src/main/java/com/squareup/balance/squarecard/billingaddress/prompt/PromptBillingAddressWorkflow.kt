/*
 * Shows a billing address that the user can switch into edit mode and submit, wrapping a child
 * address-form workflow. The incoming Address props seed the state, which holds the current
 * address and an edit-mode flag; each change reported by the child overwrites the state's address.
 * In edit mode the button submits the edited address as output, otherwise it turns on edit mode.
 * Exit either discards edits or emits a back output. State is saved to and restored from a
 * parcelable snapshot.
 */
package com.squareup.balance.squarecard.billingaddress.prompt

import com.squareup.address.Address
import com.squareup.address.workflow.AddressProps
import com.squareup.address.workflow.AddressWorkflow
import com.squareup.balance.core.checking.CheckingRebrand
import com.squareup.balance.squarecard.billingaddress.BillingAddressScreen
import com.squareup.balance.squarecard.billingaddress.prompt.PromptBillingAddressOutput.BackFromPromptBillingAddress
import com.squareup.balance.squarecard.billingaddress.prompt.PromptBillingAddressOutput.UpdateBillingAddress
import com.squareup.balance.squarecard.impl.R
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.parcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

internal class PromptBillingAddressWorkflow @Inject constructor(
  private val addressWorkflow: AddressWorkflow,
  private val checkingRebrand: CheckingRebrand
) : StatefulWorkflow<Address, PromptBillingAddressState, PromptBillingAddressOutput, BillingAddressScreen>() {

  /**
   * A restored snapshot takes precedence over props, so edits in progress survive a restart.
   */
  override fun initialState(props: Address, snapshot: Snapshot?) =
    snapshot?.parcelable<PromptBillingAddressState>() ?: PromptBillingAddressState(props)

  override fun render(
    renderProps: Address,
    renderState: PromptBillingAddressState,
    context: RenderContext
  ): BillingAddressScreen {
    // The child form is editable only while in edit mode, so outside it the address is read-only.
    val childScreen = context.renderChild(
      child = addressWorkflow,
      props = AddressProps(
        address = renderState.address,
        enabled = renderState.isInEditMode
      ),
      handler = { newAddress -> action { state = state.copy(address = newAddress) } }
    )

    val enableUpdateButton = renderState.run {
      // Outside edit mode the button only turns on editing, so it stays enabled; in edit mode an
      // unchanged or incomplete address keeps it disabled.
      !isInEditMode || (address != renderProps && address.isComplete())
    }

    val instructionTextId = if (checkingRebrand.isActive()) {
      R.string.view_billing_address_message_checking
    } else {
      R.string.view_billing_address_message
    }

    val promptScreen = DisplayAddressScreen(
      addressScreen = childScreen.body,
      isInEditMode = renderState.isInEditMode,
      isButtonEnabled = enableUpdateButton,
      topMessageText = ResourceString(instructionTextId),
      onExit = context.eventHandler {
        if (state.isInEditMode) {
          // Rebuilding state from props discards unsaved edits.
          state = PromptBillingAddressState(props)
        } else {
          setOutput(BackFromPromptBillingAddress)
        }
      },
      onEditOrUpdateButtonTapped = {
        context.actionSink.send(
          action {
            // This reads the state current when the action runs, not the captured renderState.
            if (state.isInEditMode) {
              setOutput(UpdateBillingAddress(state.address))
            } else {
              state = state.copy(isInEditMode = true)
            }
          }
        )
      }
    )

    // The child's dialog, if any, is passed through beside the card.
    return BillingAddressScreen(
      card = promptScreen.asLegacyScreen(),
      dialog = childScreen.dialog?.asLegacyScreen()
    )
  }

  override fun snapshotState(state: PromptBillingAddressState): Snapshot =
    state.toSnapshot()
}
