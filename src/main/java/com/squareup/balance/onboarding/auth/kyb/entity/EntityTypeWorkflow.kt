/*
 * Drives an onboarding step where the user picks a business entity type and enters an employer ID
 * twice, then emits either a back output or the chosen entity with the ID's digits. The state's
 * screenState decides what render returns: the main entry screen or one of two child workflows,
 * whose outputs always lead back to the main screen. Two workers watch the ID text controllers and
 * recompute isContinueEnabled on each real text change, as does picking an entity. State is never
 * snapshotted, so after a restore it is rebuilt from props.
 */
package com.squareup.balance.onboarding.auth.kyb.entity

import android.text.InputType
import com.squareup.balance.onboarding.auth.impl.R
import com.squareup.balance.onboarding.auth.kyb.KybEditTextControllerData
import com.squareup.balance.onboarding.auth.kyb.KybHeaderData
import com.squareup.balance.onboarding.auth.kyb.entity.selectentity.SelectEntityOutput
import com.squareup.balance.onboarding.auth.kyb.entity.selectentity.SelectEntityWorkflow
import com.squareup.balance.onboarding.auth.kyb.entity.whatismyentity.WhatIsMyEntityWorkflow
import com.squareup.text.TinFormatter
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.Strings
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.TextController
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged

internal class EntityTypeWorkflow @Inject constructor(
  private val whatIsMyEntityWorkflow: Lazy<WhatIsMyEntityWorkflow>,
  private val selectEntityWorkflow: Lazy<SelectEntityWorkflow>
) : StatefulWorkflow<EntityTypeProps, EntityTypeState, EntityTypeOutput, LayerRendering>() {
  /**
   * A single formatter instance is shared by both ID fields, so both show the same formatting.
   */
  private val einScrubber = TinFormatter.createEinFormatter()
  /**
   * Digits plus the hyphen, so formatted text such as "12-3456789" is accepted as typed.
   */
  private val acceptedInput = "0123456789-"

  override fun initialState(
    props: EntityTypeProps,
    snapshot: Snapshot?
  ): EntityTypeState {
    // Both controllers start from props.employeeId. isContinueEnabled keeps its default here until
    // a text change or an entity selection runs notifyDataUpdated.
    return EntityTypeState(
      selectedEntity = props.entityType,
      employerIdController = TextController(initialValue = props.employeeId),
      confirmEmployerIdController = TextController(initialValue = props.employeeId),
    )
  }

  override fun render(
    renderProps: EntityTypeProps,
    renderState: EntityTypeState,
    context: RenderContext
  ): LayerRendering {
    // The key string keeps one worker running across renders. distinctUntilChanged drops repeats
    // of identical text, so state is recomputed only on real edits.
    context.runningWorker(
      renderState.employerIdController.onTextChanged
          // Only care about changes in the text.
          .distinctUntilChanged()
          .asWorker(),
      "employeeIdWorker"
    ) {
      action {
        state = state.notifyDataUpdated()
      }
    }
    // A separate key lets this worker run alongside the first one; without it the two would clash.
    context.runningWorker(
      renderState.confirmEmployerIdController.onTextChanged
          // Only care about changes in the text.
          .distinctUntilChanged()
          .asWorker(),
      "confirmEmployerIdWorker"
    ) {
      action {
        state = state.notifyDataUpdated()
      }
    }
    return when (renderState.screenState) {
      is EntityTypeScreenState.DefaultState -> EntityTypeScreen(
        entityTypeHeaderData =
        KybHeaderData(
          titleText = ResourceString(R.string.kyb_select_entity_type_title),
          descriptionText = ResourceString(R.string.kyb_select_entity_type_description)
        ),
        selectedEntity = renderState.selectedEntity,
        isNextButtonEnabled = renderState.isContinueEnabled,
        employerNumberEditTextData = KybEditTextControllerData(
            renderState.employerIdController,
            ResourceString(R.string.kyb_employer_id_number),
            ResourceString(R.string.kyb_employer_id_hint),
            scrubber = einScrubber,
            acceptedInput = acceptedInput,
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS,
        ),
        confirmEmployerNumberEditTextData = KybEditTextControllerData(
            renderState.confirmEmployerIdController,
            ResourceString(R.string.kyb_employer_id_number_confirm),
            ResourceString(R.string.kyb_employer_id_hint),
            scrubber = einScrubber,
            acceptedInput = acceptedInput,
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS,
        ),
        onClickSelectEntity = context.eventHandler {
          state = state.copy(screenState = EntityTypeScreenState.SelectEntity)
        },
        onClickWhatIsMyEntity = context.eventHandler {
          state = state.copy(screenState = EntityTypeScreenState.WhatIsMyEntity)
        },
        onBack = context.eventHandler { setOutput(EntityTypeOutput.BackFromEntityType) },
        onNext = context.eventHandler {
          // Throws if no entity is selected, so this handler must only fire once an entity has
          // been chosen.
          val selectedEntity = state.selectedEntity!!
          // Strips the formatting before output; for example, "12-3456789" becomes "123456789".
          val employerId = Strings.removeNonDigits(state.employerIdController.textValue)
          setOutput(EntityTypeOutput.NextToBusinessManagement(selectedEntity, employerId))
        },
      )

      // The child's rendering is returned directly in place of the main screen.
      EntityTypeScreenState.SelectEntity -> {
        context.renderChild(
          selectEntityWorkflow.get(),
          Unit,
          handler = { selectEntityOutput ->
            action {
              // Going back keeps the earlier selection unchanged. A new selection also re-runs the
              // continue check, since the entity is one of its inputs.
              state = when (selectEntityOutput) {
                SelectEntityOutput.BackFromSelectEntity ->
                  state.copy(screenState = EntityTypeScreenState.DefaultState)
                is SelectEntityOutput.OnEntitySelected ->
                  state.copy(
                    selectedEntity = selectEntityOutput.selected,
                    screenState = EntityTypeScreenState.DefaultState
                  ).notifyDataUpdated()
              }
            }
          })
      }

      is EntityTypeScreenState.WhatIsMyEntity -> {
        context.renderChild(
          whatIsMyEntityWorkflow.get(),
          Unit,
          handler = {
            action {
              // Any output from this child only closes it and returns to the main screen.
              state = state.copy(screenState = EntityTypeScreenState.DefaultState)
            }
          }
        )
      }
    }
  }

  /**
   * Copies the state with isContinueEnabled recomputed from the current entity and both
   * controllers' text. Each worker and the selection handler call it, so the Next button stays in
   * step with every input.
   */
  private fun EntityTypeState.notifyDataUpdated(): EntityTypeState {
    return copy(
      isContinueEnabled = isValidToContinue(
        selectedEntity,
        employerIdController,
        confirmEmployerIdController
      )
    )
  }

  /**
   * Returning null persists nothing, so a restore goes back to initialState and its props.
   */
  override fun snapshotState(state: EntityTypeState): Snapshot? = null
}
