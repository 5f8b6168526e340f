/*
 * Renders a screen for editing business information. The business name comes from props and is
 * shown disabled, while the business address is edited through a child address workflow whose
 * emitted addresses replace the one held in state. A checkbox marks the business address as the
 * same as the personal one, and checking it copies the personal address from props into state.
 * Back and save become outputs, with save carrying the current address and flag.
 */
package com.squareup.balance.onboarding.auth.kyb.businessinfo.edit

import com.squareup.address.workflow.AddressProps
import com.squareup.address.workflow.AddressWorkflow
import com.squareup.balance.onboarding.auth.impl.R
import com.squareup.balance.onboarding.auth.kyb.KybEditTextData
import com.squareup.balance.onboarding.auth.kyb.KybHeaderData
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.text.renderEditText1
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import javax.inject.Inject

class EditBusinessInfoWorkflow @Inject constructor(
  private val addressWorkflow: AddressWorkflow
) : StatefulWorkflow<EditBusinessInfoProps, EditBusinessInfoState, EditBusinessInfoOutput, Map<MainAndModal, Screen<*, *>>>() {

  /**
   * State starts from the props' address and flag.
   */
  override fun initialState(
    props: EditBusinessInfoProps,
    snapshot: Snapshot?
  ) = EditBusinessInfoState(props.businessAddress, props.isPersonalBusinessAddressSame)

  override fun render(
    renderProps: EditBusinessInfoProps,
    renderState: EditBusinessInfoState,
    context: RenderContext
  ): Map<MainAndModal, Screen<*, *>> {
    val businessAddress = renderState.businessAddress
    // The country picker is hidden while the flag is set, and no PO box or phone field is offered.
    val addressScreen = context.renderChild(
        addressWorkflow,
        props = AddressProps(
            address = businessAddress,
            showCountryPicker = !renderState.isPersonalBusinessAddressSame,
            allowPoBox = false,
            showPhoneNumber = false
        )
    ) { address -> action { state = state.copy(businessAddress = address) } }

    val screen = EditBusinessInfoScreen(
        editBusinessInfoHeaderData = KybHeaderData(
            descriptionText = ResourceString(R.string.kyb_edit_business_info_header_description)
        ),
        businessNameEditTextData = KybEditTextData(
            text = ResourceString(R.string.kyb_business_name),
            workflowEditableText = context.renderEditText1(
                renderProps.businessName,
                "businessName"
            ) {
              // Allow any input
              WorkflowAction.noAction()
            },
            isEnabled = false
        ),
        address = addressScreen.body,
        isPersonalBusinessAddressSame = renderState.isPersonalBusinessAddressSame,
        onPersonalBusinessAddressSameChecked = context.eventHandler { isChecked ->
          if (isChecked) {
            // Only checking copies the personal address. Unchecking leaves the last address in
            // state, so editing resumes from it.
            state = state.copy(businessAddress = props.personalAddress)
          }
          // The stored flag takes the value the checkbox reports.
          state = state.copy(isPersonalBusinessAddressSame = isChecked)
        },
        onBack = context.eventHandler {
          setOutput(EditBusinessInfoOutput.OnBack)
        },
        onSave = context.eventHandler {
          setOutput(EditBusinessInfoOutput.OnSave(state.businessAddress, state.isPersonalBusinessAddressSame))
        }
    )

    val screenLegacy = screen.asLegacyScreen()
    // The child's dialog, when present, is wrapped so it can sit above the main screen.
    val modalLegacy = addressScreen.dialog?.asLegacyScreen()

    // With no dialog, only the main screen is shown; otherwise the dialog is stacked as a modal
    // over it.
    return when (modalLegacy) {
      null -> MainAndModal.onlyScreen(screenLegacy)
      else -> MainAndModal.stack(screenLegacy, modalLegacy)
    }
  }

  /**
   * Nothing is saved, so a restored workflow rebuilds state from props through initialState.
   */
  override fun snapshotState(state: EditBusinessInfoState): Snapshot? = null
}
