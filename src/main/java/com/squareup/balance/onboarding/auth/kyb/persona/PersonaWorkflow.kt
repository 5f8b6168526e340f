/*
 * Drives one persona's add or edit screen, keeping the persona being edited and a beneficial-owner
 * flag in state. The information child workflow renders the persona's details, and each persona it
 * outputs replaces the one in state. The mapper turns props and state into screen data, which is
 * combined with the child's content into a PersonaScreen. Back, remove and save send outputs to
 * the parent. A dialog from the child is stacked as a modal over the screen.
 */
package com.squareup.balance.onboarding.auth.kyb.persona

import com.squareup.balance.onboarding.auth.kyb.persona.information.PersonaInformationWorkflow
import com.squareup.protos.bbqualifier.KybPersonRole
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

internal class PersonaWorkflow @Inject constructor(
  private val personaMapper: PersonaMapper,
  private val personaInformationWorkflow: PersonaInformationWorkflow,
) : StatefulWorkflow<PersonaProps, PersonaState, PersonaOutput, Map<MainAndModal, Screen<*, *>>>() {

  /**
   * With no persona in props, state takes PersonaState defaults; otherwise the flag starts true
   * only if the persona's roles already include BENEFICIAL_OWNER.
   */
  override fun initialState(props: PersonaProps, snapshot: Snapshot?): PersonaState {
    val persona = props.persona
    return if (persona == null) {
      PersonaState()
    } else {
      PersonaState(
        persona = persona,
        isAlsoBeneficialOwner = persona.role.contains(KybPersonRole.BENEFICIAL_OWNER)
      )
    }
  }

  override fun render(
    renderProps: PersonaProps,
    renderState: PersonaState,
    context: RenderContext
  ): Map<MainAndModal, Screen<*, *>> {
    val informationScreen = context.renderChild(
      child = personaInformationWorkflow,
      props = renderState.persona,
      handler = { output ->
        action { state = state.copy(persona = output) }
      }
    )

    val personaScreenData = personaMapper.mapToScreenData(
      screenMode = renderProps.screenMode,
      businessName = renderProps.businessName,
      personaName = renderState.persona.name,
      isAlsoBeneficialOwner = renderState.isAlsoBeneficialOwner,
      onAlsoBeneficialOwnerClicked = context.eventHandler { _: Boolean ->
        state = state.copy(isAlsoBeneficialOwner = !state.isAlsoBeneficialOwner)
      },
      isRemovable = renderProps.isRemovable,
      onRemove = context.eventHandler { setOutput(PersonaOutput.OnRemovePersona(state.persona)) },
      errorList = renderProps.errorList,
    )

    val screen = PersonaScreen(
      screenData = personaScreenData,
      informationScreen = informationScreen.screenContent,
      onBack = context.eventHandler { setOutput(PersonaOutput.BackFromPersona) },
      onSave = context.eventHandler {
        // Only in AddBusinessManager mode is the role updated from the flag before output, so the
        // saved persona carries it; other modes emit the persona unchanged.
        if (props.screenMode is PersonaScreenMode.AddBusinessManager) {
          state = state.updateBeneficialOwnerRole()
        }
        setOutput(PersonaOutput.OnSavePersona(state.persona))
      },
    ).asLegacyScreen()

    val dialog = informationScreen.dialog
    return if (dialog != null) {
      MainAndModal.stack(screen, dialog.asLegacyScreen())
    } else {
      MainAndModal.onlyScreen(screen)
    }
  }

  /**
   * With no snapshot, a restart rebuilds state from props via initialState.
   */
  override fun snapshotState(state: PersonaState): Snapshot? = null
}
