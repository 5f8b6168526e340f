/*
 * Shows the card billing address for confirmation, using the shared address workflow as an
 * editable child, and reports either a confirmed address or a back press to the parent. Edits from
 * the child are copied into this workflow's state, so the state's address, not the props, is what
 * the user sees and submits. On submit the address is checked; a valid one is emitted as output,
 * while an invalid one switches the screen state so the next render also shows a warning dialog.
 * Dismissing that dialog switches back to the prompt. State is saved to and restored from a
 * snapshot.
 */
package com.squareup.balance.squarecard.activate.address.confirm

import com.squareup.address.Address
import com.squareup.address.workflow.AddressProps
import com.squareup.address.workflow.AddressWorkflow
import com.squareup.balance.squarecard.activate.ActivateSquareCardAnalytics
import com.squareup.balance.squarecard.activate.ActivateSquareCardScreens
import com.squareup.balance.squarecard.activate.address.confirm.ConfirmCardAddressInfoOutput.BackWithoutConfirmation
import com.squareup.balance.squarecard.activate.address.confirm.ConfirmCardAddressInfoOutput.OnConfirmAddress
import com.squareup.balance.squarecard.activate.address.confirm.ConfirmCardAddressInfoState.ConfirmCardAddressInfoScreenState.PromptingToConfirmAddress
import com.squareup.balance.squarecard.activate.address.confirm.ConfirmCardAddressInfoState.ConfirmCardAddressInfoScreenState.ShowingMissingInformationWarning
import com.squareup.text.PostalCodes
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

class ConfirmCardAddressInfoWorkflow @Inject constructor(
  private val analytics: ActivateSquareCardAnalytics,
  private val addressWorkflow: AddressWorkflow
) : StatefulWorkflow<Address, ConfirmCardAddressInfoState,
    ConfirmCardAddressInfoOutput, ActivateSquareCardScreens>() {

  /**
   * A restored snapshot wins over the props, so edits survive process death; props only seed the
   * address on a first start.
   */
  override fun initialState(
    props: Address,
    snapshot: Snapshot?
  ): ConfirmCardAddressInfoState = snapshot?.toParcelable()
    ?: ConfirmCardAddressInfoState(
      address = props,
      screenState = PromptingToConfirmAddress
    )

  override fun render(
    renderProps: Address,
    renderState: ConfirmCardAddressInfoState,
    context: RenderContext
  ): ActivateSquareCardScreens {
    // The fixed key keeps this side effect running across renders, so the screen view is logged
    // once while the workflow stays rendered rather than on every render.
    context.runningSideEffect("log_analytics") {
      analytics.logBillingAddressScreen()
    }

    // The country picker is hidden, and the child is fed the state's address, so its input
    // reflects the latest edits.
    val addressScreen = context.renderChild(
      addressWorkflow,
      AddressProps(renderState.address, showCountryPicker = false)
    ) { newAddress ->
      action {
        // Only the address is replaced; the screen state is kept, so an open warning dialog stays
        // up while editing.
        state = state.copy(address = newAddress)
      }
    }

    val mainScreen = ConfirmCardAddressInfoRendering(
      address = addressScreen.body,
      onBack =
        context.eventHandler {
          analytics.logExitBillingAddressClick()
          setOutput(BackWithoutConfirmation)
        },
      onSendAddress =
        context.eventHandler {
          analytics.logSubmitBillingAddressClick()
          // This reads the action's current state, so it checks the address as last edited through
          // the child, not the one captured at render time.
          if (state.address.isValid()) {
            setOutput(OnConfirmAddress(state.address))
          } else {
            // The workflow emits no output here; it stays on screen and re-renders with the
            // warning dialog.
            state += ShowingMissingInformationWarning
          }
        }
    ).asLegacyScreen()

    // In the warning case the address child's own dialog is not shown; the warning takes the
    // dialog slot instead.
    return when (renderState.screenState) {
      ShowingMissingInformationWarning -> {
        val dialog = ConfirmCardAddressWarningDialogRendering(
          onDismiss = context.eventHandler {
            state += PromptingToConfirmAddress
          }
        ).asLegacyScreen()
        ActivateSquareCardScreens(
          sheet = mainScreen,
          dialog = dialog
        )
      }

      PromptingToConfirmAddress -> ActivateSquareCardScreens(
        sheet = mainScreen,
        dialog = addressScreen.dialog?.asLegacyScreen()
      )
    }
  }

  override fun snapshotState(
    state: ConfirmCardAddressInfoState
  ): Snapshot = state.toSnapshot()

  /**
   * An address passes only when isComplete holds and its postal code is accepted by either the US
   * ZIP check or the Canadian postal code check.
   */
  private fun Address.isValid(): Boolean {
    return isComplete() && isValidPostal()
  }

  private fun Address.isValidPostal(): Boolean {
    return PostalCodes.isUsZipCode(postalCode) || PostalCodes.isCaPostalCode(postalCode)
  }
}
