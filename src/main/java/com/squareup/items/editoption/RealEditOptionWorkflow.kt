/*
 * Runs the editing of one item option set as a workflow whose state is EditOption, InvalidOption
 * or ConfirmDeleteOptionValue. initialState restores a parceled state from the snapshot, or else
 * builds a fresh EditOption from the props. render always puts an EditOptionScreen on the card
 * layer and, for the two non-editing states, adds a dialog screen on the dialog layer. UI
 * callbacks send Action objects that rewrite the working ItemOption or emit a Save, Delete or
 * Discard output. Save checks set-name uniqueness itself, but it relies on value-name duplicates
 * that prepareOptionValues computes during render.
 */
package com.squareup.items.editoption

import android.os.Parcel
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.cogs.NewIDGenerator
import com.squareup.cogs.itemoptions.ItemOption
import com.squareup.cogs.itemoptions.ItemOptionValue
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.dagger.LoggedInScope
import com.squareup.items.editoption.EditOptionProps.CreateNewOption
import com.squareup.items.editoption.EditOptionProps.EditExistingOption
import com.squareup.items.editoption.EditOptionState.ConfirmDeleteOptionValue
import com.squareup.items.editoption.EditOptionState.EditOption
import com.squareup.items.editoption.EditOptionState.InvalidOption
import com.squareup.items.editoption.EditOptionState.InvalidOption.InvalidOptionReason.DUPLICATE_OPTION_SET_NAME
import com.squareup.items.editoption.EditOptionState.InvalidOption.InvalidOptionReason.DUPLICATE_OPTION_VALUE_NAME
import com.squareup.items.editoption.EditOptionState.InvalidOption.InvalidOptionReason.EMPTY_OPTION_VALUE_NAME
import com.squareup.items.editoption.RealEditOptionWorkflow.Action.CancelDeleteValue
import com.squareup.items.editoption.RealEditOptionWorkflow.Action.ConfirmDeleteValue
import com.squareup.items.editoption.RealEditOptionWorkflow.Action.DeleteOption
import com.squareup.items.editoption.RealEditOptionWorkflow.Action.Exit
import com.squareup.items.editoption.RealEditOptionWorkflow.Action.NewValueStarted
import com.squareup.items.editoption.RealEditOptionWorkflow.Action.RemoveValue
import com.squareup.items.editoption.RealEditOptionWorkflow.Action.ReorderValue
import com.squareup.items.editoption.RealEditOptionWorkflow.Action.Save
import com.squareup.items.editoption.RealEditOptionWorkflow.Action.UpdateDisplayName
import com.squareup.items.editoption.RealEditOptionWorkflow.Action.UpdateName
import com.squareup.items.editoption.RealEditOptionWorkflow.Action.UpdateValueName
import com.squareup.items.editoption.RealEditOptionWorkflow.DialogAction.Confirm
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.text.renderEditText1
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.ui.toSnapshot
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider

/** Changes the `name` of the value of an [ItemOption] with matching [valueId]. */
internal fun ItemOption.updateValueName(
  valueId: String,
  updatedName: String
): ItemOption {
  // Every value is copied, and only values whose valueId matches get updatedName, so an unknown id
  // leaves all names as they were.
  val updatedValues = allValues.map {
    val name = if (it.valueId == valueId) updatedName else it.name
    it.copy(name = name)
  }
  return copy(allValues = updatedValues)
}

/** Adds a new value to [allValues] with the given [name]. */
internal fun ItemOption.addNewValue(
  valueId: String,
  name: String
): ItemOption {
  // The new value is appended at the end, so existing values keep their order, and it is tied to
  // this option through optionId.
  val updatedValues = allValues.toMutableList().apply {
    add(
        ItemOptionValue.from(
            name = name,
            optionId = id,
            valueId = valueId
        )
    )
  }
  return copy(allValues = updatedValues)
}

/**
 * An [ItemOption] can only be saved if it has a non-blank name and at least one option value.
 */
internal fun ItemOption.validForSave(): Boolean {
  return name.isNotBlank() && allValues.isNotEmpty()
}

/**
 * Manages editing an option set. This workflow renders [InvalidOptionScreen] and
 * [ConfirmDeleteOptionValueScreen] as dialogs on top of [EditOptionScreen] as needed.
 */
@ContributesBinding(scope = LoggedInScope::class, boundType = EditOptionWorkflow::class)
class RealEditOptionWorkflow @Inject constructor(
  private val idGenerator: NewIDGenerator,
  private val localeProvider: Provider<Locale>,
  private val editOptionEventLogger: EditOptionEventLogger
) : EditOptionWorkflow,
    StatefulWorkflow<EditOptionProps, EditOptionState, EditOptionOutput, Map<PosLayering, Screen<*, *>>>() {

  override fun initialState(
    props: EditOptionProps,
    snapshot: Snapshot?
  ): EditOptionState {
    // An empty snapshot restores nothing.
    val restoredState = snapshot?.bytes
        ?.takeIf { it.size > 0 }
        ?.let { bytes ->
          val parcel = Parcel.obtain()
          // unmarshall copies the snapshot bytes into the parcel and leaves the read position at
          // the end.
          val byteArray = bytes.toByteArray()
          parcel.unmarshall(byteArray, 0, byteArray.size)
          // The position has to be reset to the start before reading, or readParcelable would find
          // no data.
          parcel.setDataPosition(0)
          // The non-null assertion throws if the parcel holds no parcelable; the parcel is
          // recycled once the state has been read.
          parcel.readParcelable<EditOptionState>(Snapshot::class.java.classLoader)!!
              .also { parcel.recycle() }
        }
    // A fresh state is built only when there is no non-empty snapshot.
    return restoredState
      ?: when (props) {
        is CreateNewOption -> EditOptionState.EditOption(
            option = props.option ?: ItemOption.new(idGenerator.getId(), props.defaultOptionName ?: ""),
            addOptionRowId = idGenerator.getId(),
            isDisplayNameTrackingName = props.option?.name == props.option?.displayName
        )
        is EditExistingOption -> {
          // validate throws IllegalArgumentException through require before any state is built.
          props.validate()
          EditOptionState.EditOption(
            option = props.option,
            addOptionRowId = idGenerator.getId(),
            isDisplayNameTrackingName = false
          )
        }
      }
  }

  /**
   * Checks the props required when editing an existing option.
   */
  private fun EditExistingOption.validate() {
    require(option.name.isNotBlank()) {
      "Expected an ItemOption with a name in EditOptionProps.EditExistingOption"
    }

    require(originalOption.name.isNotBlank()) {
      "The option's original name must not be blank. "
    }

    // The check is an exact string match against existingOptionNames, with no normalization.
    require(existingOptionNames.contains(originalOption.name)) {
      "Expected the ItemOption passed into EditOptionProps.EditExistingOption to be included in " +
        "the set of existing names"
    }
  }

  override fun render(
    props: EditOptionProps,
    state: EditOptionState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    val isEditing = props is EditExistingOption

    // An existing option with no values left passes the save check on its own.
    val isEmptyExistingOption = isEditing && state.option.allValues.isEmpty()
    // A new option named "Size" with no values fails this check. An existing option with no values
    // passes it even with a blank name.
    val isValidOption = isEmptyExistingOption || state.option.validForSave()

    // As well as flagging duplicates, this call registers one edit-text rendering for each value.
    val (optionValues, hasDuplicateValueNames) = prepareOptionValues(state, context)
    val list = context.actionSink

    // The sink is non-null only in the EditOption state, so the cancel, done, delete and
    // delete-value callbacks do nothing while a dialog is showing; reordering uses list directly
    // and still works.
    val saveActionsSink = (state as? EditOption)?.let { list }

    // Each renderEditText1 key must be unique within one render; these fixed keys keep the name
    // fields stable across renders.
    val optionName = context.renderEditText1(
        state.option.name,
        key = "option-name-value"
    ) { name -> UpdateName(name) }

    val displayName = context.renderEditText1(
        state.option.displayName,
        key = "option-display-name-value"
    ) { newDisplayName -> UpdateDisplayName(newDisplayName) }

    return EditOptionScreen(
        isActionButtonEnabled = isValidOption,
        nameValue = optionName,
        displayNameValue = displayName,
        addedOptionValues = optionValues,
        addNewOptionValue = context.renderEditText1(
            editableText = "",
            key = "add-new-value-text"
        ) { newValueName ->
          NewValueStarted(
              newValueName = newValueName,
              newValueId = state.addOptionRowId,
              nextId = idGenerator.getId()
          )
        },
        addValueId = state.addOptionRowId,
        shouldShowDeleteButton = isEmptyExistingOption,
        isNewOptionSet = props is CreateNewOption,
        onCancel = { saveActionsSink?.send(Exit) },
        onDone = {
          saveActionsSink?.send(
              Save(
                  existingOptionSetNames = props.existingOptionNames,
                  originalOptionSet = props.originalOption,
                  hasDuplicates = hasDuplicateValueNames,
                  locale = localeProvider.get()
              )
          )
        },
        onDelete = { saveActionsSink?.send(DeleteOption) },
        onDeleteValue = { valueId ->
          saveActionsSink?.send(
              RemoveValue(
                  removedValueId = valueId,
                  originalOption = props.originalOption
              )
          )
        },
        onReorderValues = { from, to ->
          list.send(
              ReorderValue(
                  fromIndex = from,
                  toIndex = to,
                  option = state.option,
                  shouldLogReorderEvent = props is EditExistingOption,
                  editOptionEventLogger = editOptionEventLogger
              )
          )
        }
    ).let { editOptionScreen ->
      when (state) {
        is EditOption -> editOptionScreen.asLegacyScreen().toPosLayer(PosLayering.CARD_OVER_SHEET)
        is InvalidOption -> PosLayering.partial(
            PosLayering.CARD_OVER_SHEET to editOptionScreen.asLegacyScreen(),
            PosLayering.DIALOG to InvalidOptionScreen(
                state = state,
                onConfirm = { list.send(Confirm) })
                .asLegacyScreen()
        )
        is ConfirmDeleteOptionValue -> PosLayering.partial(
            PosLayering.CARD_OVER_SHEET to editOptionScreen.asLegacyScreen(),
            PosLayering.DIALOG to ConfirmDeleteOptionValueScreen(
                optionValueName = state.valueToDelete.name,
                onCancel = { list.send(CancelDeleteValue) },
                onConfirm = { list.send(ConfirmDeleteValue) }
            ).asLegacyScreen())
      }
    }
  }

  /**
   * Flags every value whose normalized name occurs more than once. For normalized names a, b, a,
   * the first a and b land in the seen set and the second a lands in the duplicate set. Both a
   * values are then flagged, including the first, and the Boolean is true.
   */
  private fun prepareOptionValues(
    state: EditOptionState,
    context: RenderContext
  ): Pair<List<OptionValue>, Boolean> {
    val normalizedValueNames = mutableSetOf<String>()
    val duplicateValueNames = mutableSetOf<String>()
    state.option.allValues
        .map { it.normalizedName(localeProvider.get()) }
        .forEach {
          when {
            // A name goes into the seen set on first sight and into the duplicate set on second
            // sight; a third or later sight changes nothing.
            normalizedValueNames.contains(it).not() -> normalizedValueNames.add(it)
            duplicateValueNames.contains(it).not() -> duplicateValueNames.add(it)
            else -> return@forEach
          }
        }

    return state.option.allValues
        .map { value ->
          val valueId = value.valueId
          OptionValue(
              id = valueId,
              nameValue = context.renderEditText1(
                  editableText = value.name,
                  key = "option-value-name-$valueId"
              ) { newName -> UpdateValueName(valueId, newName) },
              isDuplicate = value.normalizedName(localeProvider.get()) in duplicateValueNames)
        }.let { optionValues ->
          optionValues to duplicateValueNames.isNotEmpty()
        }
  }

  override fun snapshotState(state: EditOptionState): Snapshot {
    return state.toSnapshot()
  }

  sealed class Action : WorkflowAction<EditOptionProps, EditOptionState, EditOptionOutput>() {
    data class UpdateName(val name: String) : Action() {
      override fun Updater.apply() {
        // While isDisplayNameTrackingName holds, the display name is overwritten with the new
        // name; otherwise it keeps its value.
        state = state.updateOption(
            state.option.copy(
                name = name,
                displayName = if (state.isDisplayNameTrackingName) name else state.option.displayName
            )
        )
      }
    }

    data class UpdateDisplayName(val displayName: String) : Action() {
      override fun Updater.apply() {
        // An explicit display-name edit is followed by stopTrackingDisplayName, so UpdateName's
        // copy depends on that flag.
        state = state.updateOption(state.option.copy(displayName = displayName))
            .stopTrackingDisplayName()
      }
    }

    data class UpdateValueName(val valueId: String, val valueName: String) : Action() {
      override fun Updater.apply() {
        state = state.updateOption(
            state.option.updateValueName(valueId, valueName)
        )
      }
    }

    data class NewValueStarted(
      val newValueName: String,
      val newValueId: String,
      val nextId: String
    ) : Action() {
      override fun Updater.apply() {
        // The first keystroke in the add row adds a value with newValueId, and later keystrokes
        // with the same id find it here and only rename it.
        val existingValueIds = state.option.allValues.map { it.valueId }

        state = when (newValueId) {
          in existingValueIds -> state
              .updateOption(
                  state.option.updateValueName(
                      newValueId,
                      newValueName
                  )
              )
          else -> {
            // The grown option and nextId are passed together to updateOptionWithNewValue.
            state
                .updateOptionWithNewValue(
                    state.option.addNewValue(
                        newValueId,
                        newValueName
                    ),
                    nextId
                )
          }
        }
      }
    }

    data class Save(
      val existingOptionSetNames: Set<String>,
      val originalOptionSet: ItemOption?,
      val hasDuplicates: Boolean,
      val locale: Locale
    ) : Action() {
      /**
       * The checks run in order and the first failure wins: a duplicate set name, then an empty
       * value name, then duplicate value names. For example, a name matching another set plus one
       * empty value gives DUPLICATE_OPTION_SET_NAME.
       */
      override fun Updater.apply() {
        // For a new option, originalOptionSet is null, so nameNotChanged is false and the name is
        // always checked against the existing names.
        val originalOptionName = originalOptionSet?.normalizedName(locale)

        // An option that keeps its original name is not a duplicate of itself.
        val nameNotChanged = originalOptionName?.isNotEmpty() == true &&
            state.option.normalizedName(locale) == originalOptionName

        when {
          // The name matches the name of a different option set.
          nameNotChanged.not() && (state.option.normalizedName(locale) in
              existingOptionSetNames.map { ItemOption.normalizeName(it, locale) })
          -> state = state.invalidFor(
              DUPLICATE_OPTION_SET_NAME
          )

          // A value counts as empty when its normalized name is the empty string.
          state.option.allValues.map { it.normalizedName(locale) }.toSet().contains("") -> {
            state = state.invalidFor(
                EMPTY_OPTION_VALUE_NAME
            )
          }

          // This Boolean was computed by prepareOptionValues during the render that built the done
          // callback.
          hasDuplicates -> {
            state = state.invalidFor(
                DUPLICATE_OPTION_VALUE_NAME
            )
          }

          else -> {
            // On success the state is left as it is, and only the output is set.
            setOutput(EditOptionOutput.Save(state.option))
          }
        }
      }
    }

    object DeleteOption : Action() {
      override fun Updater.apply() {
        // The option is emitted as it currently stands, unsaved edits included.
        setOutput(EditOptionOutput.Delete(state.option))
      }
    }

    object Exit : Action() {
      override fun Updater.apply() {
        // Discard also carries the current option, edits included.
        setOutput(EditOptionOutput.Discard(state.option))
      }
    }

    object ConfirmDeleteValue : Action() {
      override fun Updater.apply() {
        // require throws IllegalStateException... the check lets the cast on the next line
        // succeed; the valueId is read before the state is switched back to EditOption.
        require(state is ConfirmDeleteOptionValue)
        val valueId = (state as ConfirmDeleteOptionValue).valueToDelete.valueId

        // The deleted value is only removed from the option values in the working state.
        state = state.backToEditOption()
            .updateOption(
                state.option
                    .copy(allValues = state.option.allValues
                        .filterNot { it.valueId == valueId })
            )
      }
    }

    object CancelDeleteValue : Action() {
      override fun Updater.apply() {
        state = state.backToEditOption()
      }
    }

    data class RemoveValue(
      val removedValueId: String,
      val originalOption: ItemOption?
    ) : Action() {
      override fun Updater.apply() {
        // The delete confirmation is only shown for values that existed in the original
        // option, not for ones added during this edit session.
        state = if (originalOption?.allValues?.any { value -> value.valueId == removedValueId }
                ?: false
        ) {
          // The value existed before editing, so ask for confirmation first.
          state.confirmDeleteValue(removedValueId)
        } else {
          // A value added in this session is removed right away.
          state.option.let { option ->
            state.updateOption(
                option.copy(allValues = option.allValues
                    .filterNot { value -> value.valueId == removedValueId })
            )
          }
        }
      }
    }

    data class ReorderValue(
      val fromIndex: Int,
      val toIndex: Int,
      val option: ItemOption,
      val shouldLogReorderEvent: Boolean,
      val editOptionEventLogger: EditOptionEventLogger
    ) : Action() {
      override fun Updater.apply() {
        // The event is logged only when editing an existing option, using the option id captured
        // at render.
        if (shouldLogReorderEvent) {
          editOptionEventLogger.logOptionOrderChangedInOptionSet(option.id)
        }

        val items = state.option.allValues.toMutableList().apply {
          // removeAt runs first, so toIndex counts positions in the shortened list. For [A, B, C]
          // with from 0 and to 2, the list becomes [B, C] and then [B, C, A]. Out-of-range indices
          // throw IndexOutOfBoundsException.
          add(toIndex, removeAt(fromIndex))
        }

        val updatedState = state.updateOption(state.option.copy(allValues = items))
        state = updatedState
      }
    }
  }

  sealed class DialogAction : WorkflowAction<EditOptionProps, EditOptionState, EditOptionOutput>() {
    object Confirm : DialogAction() {
      override fun Updater.apply() {
        // Closes the invalid-option dialog and returns to editing with the option unchanged, so
        // the user can correct it.
        state = state.backToEditOption()
      }
    }
  }
}
