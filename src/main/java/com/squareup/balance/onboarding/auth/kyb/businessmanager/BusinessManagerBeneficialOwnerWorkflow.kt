/*
 * Runs the business manager and beneficial owner step of onboarding as a loop between two screens.
 * In the default state it renders a summary screen built from the persona list, and its add and
 * edit callbacks switch the state to EditPersona. That state renders the child persona workflow
 * instead. When the child saves, removes or backs out, the list is updated through the state
 * helpers, and the screen returns to the default state. Back emits an output that leaves the step,
 * and continue emits the current persona list for confirmation.
 */
package com.squareup.balance.onboarding.auth.kyb.businessmanager

import com.squareup.balance.onboarding.auth.Persona
import com.squareup.balance.onboarding.auth.kyb.businessmanager.BusinessManagerBeneficialOwnerOutput.BackFromBusinessManagerBeneficialOwner
import com.squareup.balance.onboarding.auth.kyb.businessmanager.BusinessManagerBeneficialOwnerOutput.NextToConfirmation
import com.squareup.balance.onboarding.auth.kyb.businessmanager.BusinessManagerBeneficialOwnerScreenState.DefaultState
import com.squareup.balance.onboarding.auth.kyb.businessmanager.BusinessManagerBeneficialOwnerScreenState.EditPersona
import com.squareup.balance.onboarding.auth.kyb.persona.PersonaOutput
import com.squareup.balance.onboarding.auth.kyb.persona.PersonaProps
import com.squareup.balance.onboarding.auth.kyb.persona.PersonaScreenMode
import com.squareup.balance.onboarding.auth.kyb.persona.PersonaWorkflow
import com.squareup.protos.bbqualifier.KybPersonRole
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.toMainAndModal
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import dagger.Lazy
import javax.inject.Inject

internal class BusinessManagerBeneficialOwnerWorkflow @Inject constructor(
  private val businessManagerBeneficialOwnerMapper: BusinessManagerBeneficialOwnerMapper,
  private val personaWorkflow: Lazy<PersonaWorkflow>
) :
  StatefulWorkflow<BusinessManagerBeneficialOwnerProps, BusinessManagerBeneficialOwnerState,
      BusinessManagerBeneficialOwnerOutput, Map<MainAndModal, Screen<*, *>>
      >() {

  /**
   * Nothing is saved, so after restoration the step restarts from the props' personas on the
   * default screen.
   */
  override fun snapshotState(state: BusinessManagerBeneficialOwnerState): Snapshot? {
    return null
  }

  override fun initialState(
    props: BusinessManagerBeneficialOwnerProps,
    snapshot: Snapshot?
  ): BusinessManagerBeneficialOwnerState {
    // Personas are taken from props only here, so later prop changes do not reset the edited list.
    return BusinessManagerBeneficialOwnerState(
        personas = props.personas
    )
  }

  override fun render(
    renderProps: BusinessManagerBeneficialOwnerProps,
    renderState: BusinessManagerBeneficialOwnerState,
    context: RenderContext
  ): Map<MainAndModal, Screen<*, *>> {
    return when (val screenState = renderState.screenState) {
      is DefaultState -> {
        // The mapper builds the screen data from the props and the current state, and the two
        // trailing handlers are back and continue.
        BusinessManagerBeneficialOwnerScreen(
            businessManagerBeneficialOwnerMapper.mapToScreenData(
                businessName = renderProps.businessName,
                showBeneficialOwner = renderProps.showBeneficialOwner,
                state = renderState,
                onAddBusinessManager = context.eventHandler {
                  // Adding opens the persona screen in business manager mode without passing a
                  // persona.
                  state = state.copy(
                      screenState = EditPersona(
                          personaScreenMode = PersonaScreenMode.AddBusinessManager
                      )
                  )
                },
                onAddBeneficialOwner = context.eventHandler {
                  state = state.copy(
                      screenState = EditPersona(
                          personaScreenMode = PersonaScreenMode.AddBeneficialOwner
                      )
                  )
                },
                onEditPersona = context.eventHandler { persona: Persona ->
                  state = if (persona.role.contains(KybPersonRole.BUSINESS_MANAGER)) {
                    // A persona holding the business manager role opens in business manager mode
                    // even if it has other roles, and any other persona opens as a beneficial
                    // owner.
                    state.copy(
                        screenState = EditPersona(
                            personaScreenMode = PersonaScreenMode.AddBusinessManager,
                            persona = persona
                        )
                    )
                  } else {
                    state.copy(
                        screenState = EditPersona(
                            personaScreenMode = PersonaScreenMode.AddBeneficialOwner,
                            persona = persona
                        )
                    )
                  }
                }
            ),
            context.eventHandler {
              // Back leaves the step without any persona list attached.
              setOutput(BackFromBusinessManagerBeneficialOwner)
            },
            context.eventHandler {
              // Continue hands out the list as edited so far, with all saves and removals applied.
              setOutput(NextToConfirmation(state.personas))
            }
        ).asLegacyScreen().toMainAndModal()
      }
      is EditPersona -> {
        // Lazy defers creating the persona workflow until the first edit is rendered.
        context.renderChild(
            child = personaWorkflow.get(),
            props = PersonaProps(
                screenMode = screenState.personaScreenMode,
                persona = screenState.persona,
                businessName = renderProps.businessName,
                isRemovable = screenState.isRemovable
            ),
            handler = { output ->
              action {
                // Back keeps the list as it was, save upserts by id, and remove drops the equal
                // entry.
                val newState = when (output) {
                  is PersonaOutput.BackFromPersona -> {
                    // No change.
                    state
                  }
                  is PersonaOutput.OnSavePersona -> {
                    state.updatePersona(output.persona)
                  }
                  is PersonaOutput.OnRemovePersona -> {
                    state.removePersona(output.persona)
                  }
                }
                // Every child output returns to the summary screen, so each edit session ends with
                // one output.
                state = newState.copy(
                    screenState = DefaultState
                )
              }
            }
        )
      }
    }
  }
}
