/*
 * Lets the merchant correct KYB validation errors before submitting again. State holds a screen
 * mode plus working copies of the personas and business record taken from props. In the default
 * mode it renders the error summary; choosing a persona or the business switches the mode so a
 * child workflow renders instead. Any child output writes its result into state and returns to the
 * default mode. Try again sends the edited personas and business to the parent, and exit sends a
 * leave-flow output.
 */
package com.squareup.balance.onboarding.auth.submit.edit

import com.squareup.address.Address
import com.squareup.balance.onboarding.auth.Persona
import com.squareup.balance.onboarding.auth.kyb.persona.PersonaOutput
import com.squareup.balance.onboarding.auth.kyb.persona.PersonaProps
import com.squareup.balance.onboarding.auth.kyb.persona.PersonaScreenMode
import com.squareup.balance.onboarding.auth.kyb.persona.PersonaWorkflow
import com.squareup.balance.onboarding.auth.submit.edit.business.BusinessErrorOutput
import com.squareup.balance.onboarding.auth.submit.edit.business.BusinessErrorProps
import com.squareup.balance.onboarding.auth.submit.edit.business.BusinessErrorWorkflow
import com.squareup.protos.bbqualifier.KybValidationError
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.toMainAndModal
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import dagger.Lazy
import javax.inject.Inject

/**
 * Show edit error page
 */
internal class EditErrorWorkflow @Inject constructor(
  private val personaWorkflow: Lazy<PersonaWorkflow>,
  private val businessErrorWorkflow: Lazy<BusinessErrorWorkflow>,
  private val countryCodeProvider: MerchantCountryCodeProvider
) : StatefulWorkflow<EditErrorProps, EditErrorState, EditErrorOutput, Map<MainAndModal, Screen<*, *>>>() {

  /**
   * Personas and business are copied from props only here, so later edits live in state and are
   * what try again sends.
   */
  override fun initialState(
    props: EditErrorProps,
    snapshot: Snapshot?
  ): EditErrorState {
    return EditErrorState(
      screenState = EditErrorScreenState.Default,
      personas = props.personas,
      business = props.business
    )
  }

  override fun render(
    renderProps: EditErrorProps,
    renderState: EditErrorState,
    context: RenderContext
  ): Map<MainAndModal, Screen<*, *>> {
    // The mode decides who renders: one of the two child editors, or this workflow's own summary
    // screen.
    return when (val screenState = renderState.screenState) {
      is EditErrorScreenState.EditPersona -> {
        // The persona editor runs in error-edit mode, cannot remove the persona, gets an empty
        // business name, and receives only the errors captured for that persona when it was
        // opened.
        context.renderChild(
          child = personaWorkflow.get(),
          props = PersonaProps(
            screenMode = screenState.personaScreenMode,
            persona = screenState.persona,
            businessName = "",
            isRemovable = false,
            errorList = screenState.errorList
          )
        ) { output ->
          action {
            // Only a save changes data; back and remove keep the current state. Every branch then
            // resets the mode to Default, which returns to the summary.
            this.state = when (output) {
              PersonaOutput.BackFromPersona -> state
              is PersonaOutput.OnSavePersona -> updatePersona(state, output.persona)
              is PersonaOutput.OnRemovePersona -> state
            }.copy(screenState = EditErrorScreenState.Default)
          }
        }
      }
      is EditErrorScreenState.EditBusiness -> {
        context.renderChild(
          child = businessErrorWorkflow.get(),
          props = BusinessErrorProps(
            errorList = screenState.errorList,
            businessAddress = screenState.businessAddress,
            ein = screenState.ein
          )
        ) { output ->
          action {
            // Back keeps the business unchanged, an update rewrites address and EIN, and both
            // return to the summary.
            this.state = when (output) {
              BusinessErrorOutput.BackFromBusinessError -> state
              is BusinessErrorOutput.OnUpdateBusiness -> updateBusiness(
                state,
                output.businessAddress,
                output.ein
              )
            }.copy(screenState = EditErrorScreenState.Default)
          }
        }
      }
      EditErrorScreenState.Default -> {
        // The edit callbacks read validation errors from props at click time, so each editor shows
        // the errors current when it opens.
        EditErrorScreen(
          invalidPersonas = renderState.personas,
          onEditPersona = context.eventHandler { persona ->
            state = state.copy(
              screenState = EditErrorScreenState.EditPersona(
                personaScreenMode = PersonaScreenMode.EditErrorPersona,
                persona = persona,
                errorList = props.validationErrors.getAssociatedErrorList(persona)
              )
            )
          },
          hasBusinessError = renderProps.hasBusinessError(),
          onBusinessClicked = context.eventHandler {
            // Opening the business editor needs a business address on the record; a missing EIN is
            // shown as an empty string.
            state = state.copy(
              screenState = EditErrorScreenState.EditBusiness(
                businessAddress = Address.fromGlobalAddress(state.business.business_address!!),
                ein = state.business.business_identification_number ?: "",
                errorList = props.validationErrors.getBusinessErrors()
              )
            )
          },
          onTryAgain = context.eventHandler {
            // Emits the working copies, including any edits saved in the child editors.
            setOutput(
              EditErrorOutput.TryAgain(
                personas = state.personas,
                business = state.business
              )
            )
          },
          onBack = {},
          onExit = context.eventHandler {
            // The X on the default screen leaves the whole KYB flow.
            setOutput(EditErrorOutput.ExitKybFlow)
          }
        ).asLegacyScreen().toMainAndModal()
      }
    }
  }

  /**
   * Nothing is saved, so a restored workflow starts again from props and earlier edits are lost.
   */
  override fun snapshotState(state: EditErrorState): Snapshot? = null

  private fun EditErrorProps.hasBusinessError(): Boolean {
    // Any error carrying a business token counts as a business error and enables the business
    // entry.
    return validationErrors.any { it.business_legal_entity_token != null }
  }

  private fun List<KybValidationError>.getAssociatedErrorList(
    persona: Persona
  ): List<KybValidationError> {
    // Matches errors to a persona by legal entity token; errors tied to other personas or to the
    // business are dropped.
    return filter { it.persona_id?.legal_entity_token == persona.legalEntityToken }
  }

  private fun List<KybValidationError>.getBusinessErrors(): List<KybValidationError> {
    return filter { it.business_legal_entity_token != null }
  }

  private fun updatePersona(
    state: EditErrorState,
    persona: Persona
  ): EditErrorState {
    // The saved persona must already be in the list by token. Example: personas [A, B] and a save
    // of B' with B's token give index 1, so the list becomes [A, B'].
    val index = state.personas.indexOfFirst { it.legalEntityToken == persona.legalEntityToken }
    val list = state.personas.toMutableList()
    list[index] = persona
    return state.copy(personas = list)
  }

  private fun updateBusiness(
    state: EditErrorState,
    businessAddress: Address,
    ein: String
  ) = state.copy(
    business = state.business.copy(
      business_address = businessAddress.toGlobalAddress(businessAddress.country ?: countryCodeProvider.countryCode),
      business_identification_number = ein
    )
  )
}
