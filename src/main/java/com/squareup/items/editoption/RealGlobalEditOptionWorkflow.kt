/*
 * Runs the edit, save and delete flow for a catalog item option as a small state machine. It
 * starts in EditOption, or in whatever state a snapshot restores. render shows the edit child
 * workflow while editing, hands saving and deleting to the save child workflow, and lays a
 * discard-confirmation dialog over the edit screens. Child outputs become Action objects, which
 * either move to another state or emit output to the parent. CompleteSave and CompleteDeletion log
 * analytics events before emitting Saved, and updateOption turns the edited ItemOption draft back
 * into a CatalogItemOption.
 */
package com.squareup.items.editoption

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.cogs.itemoptions.ItemOption
import com.squareup.cogs.itemoptions.toItemOption
import com.squareup.container.PosLayering
import com.squareup.dagger.LoggedInScope
import com.squareup.shared.catalog.connectv2.models.CatalogItemOption
import com.squareup.shared.catalog.connectv2.models.CatalogItemOptionValue
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import java.util.UUID
import javax.inject.Inject
import okhttp3.internal.toImmutableMap

/**
 * The rendering is a map from layer to screen, so the dialog and the editor can appear at the same
 * time.
 */
@ContributesBinding(LoggedInScope::class, boundType = GlobalEditOptionWorkflow::class)
class RealGlobalEditOptionWorkflow @Inject internal constructor(
  private val editOptionWorkflow: EditOptionWorkflow,
  private val saveOptionWorkflow: SaveOptionWorkflow,
  private val editOptionEventLogger: EditOptionEventLogger
) :
  StatefulWorkflow<GlobalEditOptionProps, GlobalEditOptionState, GlobalEditOptionOutput, Map<PosLayering, Screen<*, *>>>(
  ),
  GlobalEditOptionWorkflow {

  /**
   * A snapshot takes precedence over props. Without one, creating starts from a null draft, and
   * editing starts from a converted copy of the existing option.
   */
  override fun initialState(
    props: GlobalEditOptionProps,
    snapshot: Snapshot?
  ): GlobalEditOptionState = snapshot?.toParcelable<GlobalEditOptionState>() ?: GlobalEditOptionState.EditOption(
      when (props) {
        is GlobalEditOptionProps.CreateNewOption -> null
        is GlobalEditOptionProps.EditExistingOption -> props.option.toItemOption()
      }
    )

  /**
   * The whole state is written as a Parcelable snapshot, which initialState reads back after
   * process death.
   */
  override fun snapshotState(state: GlobalEditOptionState) = state.toSnapshot()

  override fun render(
    props: GlobalEditOptionProps,
    state: GlobalEditOptionState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    return when (state) {
      is GlobalEditOptionState.EditOption ->
        buildEditOptionRendering(props, state, context)
      is GlobalEditOptionState.SaveOption -> {
        // props.option is the original catalog option, or null when creating. Null makes
        // updateOption start from an empty builder.
        val updatedOption = updateOption(props.option, state.option)
        // A new random key is passed with every update request.
        val key = UUID.randomUUID().toString()

        // Saved carries the persisted option into CompleteSave together with the original, so that
        // logging can diff their values. Discarded returns to editing with the same draft.
        context.renderChild(
            saveOptionWorkflow,
            SaveOptionProps.UpdateOption(
                updatedOption,
                key
            )
        ) { output ->
          when (output) {
            is SaveOptionOutput.Saved -> Action.CompleteSave(props.option, output.updatedOption, editOptionEventLogger)
            is SaveOptionOutput.Discarded -> Action.ResumeEditing
            is SaveOptionOutput.Deleted -> throw AssertionError("Do not expect Deleted on save.")
          }
        }
      }
      is GlobalEditOptionState.DeleteOption ->
        context.renderChild(
            saveOptionWorkflow,
            SaveOptionProps.DeleteOption(state.option.id)
        ) { output ->
          when (output) {
            is SaveOptionOutput.Deleted -> Action.CompleteDeletion(editOptionEventLogger)
            is SaveOptionOutput.Discarded -> Action.ResumeEditing
            is SaveOptionOutput.Saved -> throw AssertionError("Do not expect Saved on delete.")
          }
        }
      is GlobalEditOptionState.ConfirmDiscardChanges -> {
        // The editor is still rendered beneath the dialog. Since this state holds the draft, the
        // user's unsaved changes stay visible.
        val screens = buildEditOptionRendering(props, state, context).toMutableMap()

        // The sink is captured now because the dialog callbacks fire later, outside this render
        // pass.
        val sink = context.actionSink
        val confirmScreen = ConfirmDiscardOptionChangesScreen(
            { sink.send(Action.ResumeEditing) },
            { sink.send(Action.Exit) }
        )
        // This overwrites any DIALOG-layer screen the edit child may have returned.
        screens[PosLayering.DIALOG] = confirmScreen.asLegacyScreen()

        screens.toImmutableMap()
      }
    }
  }

  private fun buildEditOptionRendering(
    props: GlobalEditOptionProps,
    state: GlobalEditOptionState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // When creating, state.option can be null, as it is on first render, and it is passed through
    // as is.
    val editOptionProps = when (props) {
      is GlobalEditOptionProps.CreateNewOption ->
        EditOptionProps.CreateNewOption(
            state.option,
            props.defaultOptionName,
            props.existingOptionNames
        )
      is GlobalEditOptionProps.EditExistingOption ->
        EditOptionProps.EditExistingOption(
            // When editing an existing option, the state will carry the 'draft' edits and props is
            // the original. The state won't be null.
            state.option!!,
            props.option.toItemOption(),
            props.existingOptionNames
        )
    }
    // props.option is handed to every action that needs the original, so that Discard and Save can
    // tell whether anything changed.
    return context.renderChild(editOptionWorkflow, editOptionProps) {
      return@renderChild when (it) {
        is EditOptionOutput.Discard -> Action.Discard(it.optionInEdit, props.option)
        is EditOptionOutput.Save -> Action.Save(it.option, props.option)
        is EditOptionOutput.Delete -> Action.Delete(it.option)
      }
    }
  }

  /**
   * Each action either replaces the state or sets an output for the parent. None of them does
   * both.
   */
  sealed class Action : WorkflowAction<GlobalEditOptionProps, GlobalEditOptionState, GlobalEditOptionOutput>() {
    /**
     * User has decided to resume editing the option.
     */
    object ResumeEditing : Action() {
      override fun Updater.apply() {
        // The state's option is carried over, so returning from the dialog or the save child keeps
        // the user's draft.
        state = GlobalEditOptionState.EditOption(state.option)
      }
    }

    /**
     * User has opted to discard changes.
     */
    object Exit : Action() {
      override fun Updater.apply() {
        // Only output is set here. The state is left unchanged for the parent to tear down.
        setOutput(GlobalEditOptionOutput.Discarded)
      }
    }

    data class Discard(
      val optionToDiscard: ItemOption,
      val originalOption: CatalogItemOption?
    ) : Action() {
      override fun Updater.apply() {
        // The draft counts as empty only if the name, the display name and the value list are all
        // empty.
        val hasNoDataToDiscard = optionToDiscard.name.isEmpty() &&
            optionToDiscard.displayName.isEmpty() &&
            optionToDiscard.allValues.isEmpty()
        // The flow exits at once for an empty draft of a new option, or for a draft equal to the
        // converted original. Any other draft, such as a new option with a name typed in, opens
        // the confirmation dialog.
        if (hasNoDataToDiscard && originalOption == null ||
            originalOption != null && optionToDiscard == originalOption.toItemOption()
        ) {
          setOutput(GlobalEditOptionOutput.Discarded)
        } else {
          state = GlobalEditOptionState.ConfirmDiscardChanges(
              optionToDiscard
          )
        }
      }
    }

    data class Save(
      val optionToSave: ItemOption,
      val originalOption: CatalogItemOption?
    ) : Action() {
      override fun Updater.apply() {
        // When originalOption is null, the right side is null and never equals a real draft. A new
        // option therefore always goes to SaveOption, while an unchanged edit exits without a
        // network save.
        if (optionToSave == originalOption?.toItemOption()) {
          // No changes, go back to parent workflow.
          setOutput(GlobalEditOptionOutput.Saved)
        } else {
          state = GlobalEditOptionState.SaveOption(
              optionToSave
          )
        }
      }
    }

    data class Delete(val optionToDelete: ItemOption) : Action() {
      override fun Updater.apply() {
        // The draft's id is what SaveOptionProps.DeleteOption later receives through state.option.
        state = GlobalEditOptionState.DeleteOption(
            optionToDelete
        )
      }
    }

    data class CompleteSave(
      val originalOption: CatalogItemOption?,
      val updatedOption: CatalogItemOption,
      val editOptionEventLogger: EditOptionEventLogger
    ) : Action() {
      override fun Updater.apply() {
        // A new option logs one creation event plus one event per value. For three values, that is
        // one creation event and three added events, each reporting a count of 3.
        if (originalOption == null) {
          editOptionEventLogger.logOptionSetCreated(
              updatedOption.id,
              false
          )
          updatedOption.allValues.forEach { itemOptionValue ->
            editOptionEventLogger.logOptionAddedToOptionSet(
                itemOptionValue.uid,
                updatedOption.allValues.size,
                updatedOption.id,
                false
            )
          }
        } else {
          // An edited option logs only the difference between original and updated, with values
          // matched by uid. Each event reports the updated value count.
          editOptionEventLogger.logOptionSetEdited(updatedOption.id)
          allAddedOptionValues(originalOption, updatedOption).forEach { addedItemOptionValue ->
            editOptionEventLogger.logOptionAddedToOptionSet(
                addedItemOptionValue.uid,
                updatedOption.allValues.size,
                updatedOption.id,
                false
            )
          }
          allDeletedOptionValues(originalOption, updatedOption).forEach { deletedItemOptionValue ->
            editOptionEventLogger.logOptionDeletedFromOptionSet(
                deletedItemOptionValue.uid,
                updatedOption.allValues.size,
                updatedOption.id
            )
          }
        }
        setOutput(GlobalEditOptionOutput.Saved)
      }

      private fun allAddedOptionValues(
      originalOption: CatalogItemOption,
      updatedOption: CatalogItemOption
    ): List<CatalogItemOptionValue> {
      // The original uids are collected into a set for membership checks. A value counts as added
      // when its uid is absent from that set.
      val oldItemOptionValues = originalOption.allValues.map { it.uid }.toSet()
      return updatedOption.allValues.filterNot { oldItemOptionValues.contains(it.uid) }
    }

      private fun allDeletedOptionValues(
      originalOption: CatalogItemOption,
      updatedOption: CatalogItemOption
    ): List<CatalogItemOptionValue> {
      // This mirrors allAddedOptionValues: original values whose uid no longer appears in the
      // updated option count as deleted.
      val newItemOptionValues = updatedOption.allValues.map { it.uid }.toSet()
      return originalOption.allValues.filterNot { newItemOptionValues.contains(it.uid) }
    }

    }

    data class CompleteDeletion(val editOptionEventLogger: EditOptionEventLogger) : Action() {
      override fun Updater.apply() {
        // This relies on DeleteOption having stored a non-null option, which it does when built
        // from Action.Delete.
        editOptionEventLogger.logOptionSetDeleted(state.option!!.id)
        setOutput(GlobalEditOptionOutput.Saved)
      }
    }
  }

  companion object {
    /**
     * Builds the catalog option to persist from the draft. removeAllValues lets the draft's value
     * list fully replace the original one, so dropped values vanish. Each surviving value starts
     * from its original builder, keeping fields the draft doesn't hold, and takes its ordinal from
     * its list position. For example, draft values [B, A] get ordinals 0 and 1.
     */
    internal fun updateOption(
      originalOption: CatalogItemOption?,
      option: ItemOption
    ): CatalogItemOption {
      val builder = if (originalOption == null) {
        CatalogItemOption.Builder()
      } else {
        CatalogItemOption.Builder(
            originalOption
        ).removeAllValues()
      }
      // These are keyed by uid and looked up by the draft's valueId. The map is empty when
      // creating, so every value gets a fresh builder.
      val originalOptionValues = originalOption?.allValues?.associateBy { it.uid } ?: mapOf()

      return builder
          .setId(option.id)
          .setName(option.name)
          .setDisplayName(option.displayName)
          .apply {
            for ((index, it) in option.allValues.withIndex()) {
              addValue(
                  (originalOptionValues[it.valueId]?.let { existingValue ->
                    CatalogItemOptionValue.Builder(existingValue)
                  } ?: CatalogItemOptionValue.Builder())
                      .setItemOptionID(it.optionId)
                      .setId(it.valueId)
                      .setName(it.name)
                      .setOrdinal(index)
                      .build()
              )
            }
          }
          .build()
    }
  }
}
