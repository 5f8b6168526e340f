/*
 * Drives the screen that creates or edits one field of a profile configuration, as a state machine
 * whose phase decides what render shows. When the granular permissions feature is on, it first
 * runs a permission-check child and renders nothing of its own. After the check succeeds, or
 * straight away when the feature is off, it enters the editing phase, where row callbacks produce
 * actions that replace the edited field inside the working configuration. Saving runs a rolodex
 * upsert worker and emits the configuration built from the server's response. Save errors, exits
 * with unsaved changes and deletes each swap in a dialog layer whose cancel path returns to
 * editing. The state keeps the working configuration next to the phase, so it survives dialogs and
 * failed saves, and is snapshotted as a parcelable.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield

import android.os.Parcel
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.crm.services.RolodexServiceHelper
import com.squareup.crm.settings.configureprofiles.configureprofilefield.ConfigureProfileFieldState.WorkflowPhase.CheckingEditPermission
import com.squareup.crm.settings.configureprofiles.configureprofilefield.ConfigureProfileFieldState.WorkflowPhase.DeletingProfileField
import com.squareup.crm.settings.configureprofiles.configureprofilefield.ConfigureProfileFieldState.WorkflowPhase.EditingProfileFieldConfiguration
import com.squareup.crm.settings.configureprofiles.configureprofilefield.ConfigureProfileFieldState.WorkflowPhase.ErrorSavingProfileFieldConfiguration
import com.squareup.crm.settings.configureprofiles.configureprofilefield.ConfigureProfileFieldState.WorkflowPhase.ExitingWithUnsavedChanges
import com.squareup.crm.settings.configureprofiles.configureprofilefield.ConfigureProfileFieldState.WorkflowPhase.SavingProfileFieldConfiguration
import com.squareup.crm.settings.configureprofiles.configureprofilefield.view.ConfigureProfileFieldConfirmDialogScreen
import com.squareup.crm.settings.configureprofiles.configureprofilefield.view.ConfigureProfileFieldScreen
import com.squareup.crm.settings.configureprofiles.errors.updating.FailedServerUpdateErrorDialogScreen
import com.squareup.crm.settings.configureprofiles.impl.R
import com.squareup.crm.settings.configureprofiles.models.FieldTypeOption
import com.squareup.crm.settings.configureprofiles.models.ProfileConfiguration
import com.squareup.crm.settings.configureprofiles.models.ProfileField
import com.squareup.crm.settings.configureprofiles.models.view.ConfigureProfileFieldScreenRow
import com.squareup.permissionworkflow.PermissionRequestInput
import com.squareup.permissionworkflow.PermissionRequestOutput
import com.squareup.permissionworkflow.PermissionWorkflow
import com.squareup.protos.client.rolodex.AttributeSchema
import com.squareup.protos.client.rolodex.UpdateAttributeSchemaResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.settings.server.Features
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.text.renderEditText1
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

/**
 * Renders a map of layers: BODY for the editor, DIALOG for the error and confirm dialogs, and an
 * empty map while the permission child runs.
 */
class ConfigureProfileFieldWorkflow @Inject constructor(
  private val permissionWorkflow: PermissionWorkflow,
  private val rolodex: RolodexServiceHelper,
  private val features: Features,
) : StatefulWorkflow<ConfigureProfileFieldProps, ConfigureProfileFieldState, ConfigureProfileFieldOutput, Map<PosLayering, Screen<*, *>>>() {

  /**
   * Restores the state from a snapshot only when the snapshot has bytes; a null snapshot or an
   * empty byte string falls back to computeInitialState.
   */
  override fun initialState(
    props: ConfigureProfileFieldProps,
    snapshot: Snapshot?
  ): ConfigureProfileFieldState {
    return snapshot?.bytes
        ?.takeIf { it.size > 0 }
        ?.let { bytes ->
          val parcel = Parcel.obtain()
          val byteArray = bytes.toByteArray()
          // The whole byte array is unmarshalled into the parcel, which leaves the parcel's
          // position at the end of the data.
          parcel.unmarshall(byteArray, 0, byteArray.size)
          // Rewinding to 0 is required so that readParcelable starts at the first byte instead of
          // at the end of the unmarshalled data.
          parcel.setDataPosition(0)
          // The class loader comes from Snapshot's class, and the !! throws if the parcel holds no
          // parcelable.
          val restoredState =
            parcel.readParcelable<ConfigureProfileFieldState>(Snapshot::class.java.classLoader)!!
          // The parcel is recycled only after the state has been read out of it.
          parcel.recycle()
          restoredState
        }
        ?: computeInitialState(props)
  }

  /**
   * Calculate the initial state when there is no snapshot to restore. This typically happens for
   * a newly created workflow.
   */
  private fun computeInitialState(props: ConfigureProfileFieldProps): ConfigureProfileFieldState {
    // With the flag on, the props configuration is held unmodified and no custom field is added
    // yet; initialEditingAction adds it once the permission check succeeds. The creatingNewField
    // result is passed to the phase, which exposes the requiredPermission used for the check.
    return if (features.isEnabled(Features.Feature.CRM_GRANULAR_PERMISSIONS_V2)) {
      ConfigureProfileFieldState(
          profileConfigurationBeingEdited = props.profileConfigurationToEdit,
          workflowPhase = CheckingEditPermission(creatingNewField(props))
      )
    } else {
      // With the flag off, editing starts at once; for a new key,
      // initialProfileConfigurationForEditing first adds a custom field, so getFieldConfiguration
      // can find the key.
      initialProfileConfigurationForEditing(props).let {
        ConfigureProfileFieldState(
            profileConfigurationBeingEdited = it,
            workflowPhase = EditingProfileFieldConfiguration(
                it.getFieldConfiguration(props.keyOfFieldToEdit)
            )
        )
      }
    }
  }

  /**
   * Returns `true` when the user is creating a new field, false when editing an existing one.
   */
  private fun creatingNewField(props: ConfigureProfileFieldProps) =
    !props.profileConfigurationToEdit.containsFieldKey(props.keyOfFieldToEdit)

  override fun render(
    props: ConfigureProfileFieldProps,
    state: ConfigureProfileFieldState,
    context: RenderContext,
  ): Map<PosLayering, Screen<*, *>> {
    // The sink is captured once, so the dialog callbacks below can send actions long after render
    // returns.
    val actionSink = context.actionSink
    return when (val phase = state.workflowPhase) {
      is CheckingEditPermission -> {
        // The fixed key keeps the same child running across renders while the phase stays
        // CheckingEditPermission. Success moves to editing, and Cancelled emits PermissionDenied
        // carrying the same requiredPermission.
        context.renderChild(
          child = permissionWorkflow,
          props = PermissionRequestInput.ImplicitAccess(phase.requiredPermission),
          key = PERMISSION_CHECKING_WORKFLOW_KEY,
        ) { output ->
          when (output) {
            is PermissionRequestOutput.Success -> initialEditingAction(props)
            is PermissionRequestOutput.Cancelled -> permissionDeniedAction(phase)
          }
        }
        // This workflow contributes no layers while the permission child runs; the child's
        // rendering is not included in the returned map.
        emptyMap()
      }
      is EditingProfileFieldConfiguration -> {
        val profileFieldBeingEdited = phase.profileFieldBeingEdited
        val profileConfigurationBeingEdited = state.profileConfigurationBeingEdited
        // A new field counts as changed as soon as isConfigured() is true. An existing field
        // counts as changed when the working configuration is unequal to the one passed in the
        // props.
        val profileFieldConfigurationHasUnsavedChanges =
          if (profileFieldBeingEdited.isNew) {
            profileFieldBeingEdited.isConfigured()
          } else {
            props.profileConfigurationToEdit != profileConfigurationBeingEdited
          }
        buildConfigureProfileFieldScreen(
          context = context,
          props = props,
          profileConfigurationBeingEdited = profileConfigurationBeingEdited,
          profileFieldConfigurationHasUnsavedChanges = profileFieldConfigurationHasUnsavedChanges,
          areProfileFieldChangesSaving = false,
        )
      }
      is SavingProfileFieldConfiguration -> {
        val profileConfigurationToSave = phase.profileConfigurationToSave
        val profileConfigurationBeingEdited = state.profileConfigurationBeingEdited
        // The worker key is the toString of the configuration to save. While the phase stays
        // Saving with the same configuration, the running request carries over between renders; a
        // different configuration gives a different key and a new request.
        context.runningWorker(
          rolodex.upsertAttributeSchema(
            profileConfigurationToSave.allFieldsAsAttributeDefinitions(),
            profileConfigurationToSave.allOrderedKeys
          ).asWorker(),
          profileConfigurationToSave.toString()
        ) { successOrFailure ->
          if (successOrFailure is SuccessOrFailure.ShowFailure) {
            // A failure moves to the error phase and keeps both the configuration that failed and
            // the working one.
            handleSavingErrorAction(
                profileConfigurationToSave,
                profileConfigurationBeingEdited,
                successOrFailure
            )
          } else {
            action {
              // Any result that is not ShowFailure is cast to HandleSuccess, and the cast throws
              // for any other subtype.
              val response = (successOrFailure as SuccessOrFailure.HandleSuccess<UpdateAttributeSchemaResponse>).response
              // The output is built from the schema the server returns, not from the local
              // configuration; the !! throws when the response has no attribute_schema.
              setOutput(
                  ConfigureProfileFieldOutput.ProfileFieldConfigurationUpdated(
                      ProfileConfiguration.fromAttributeSchema(response.attribute_schema!!)
                  )
              )
            }
          }
        }
        // The editor stays on screen during the save with its progress bar shown. Here the unsaved
        // flag always compares against the props and does not use isConfigured as the editing
        // phase does.
        buildConfigureProfileFieldScreen(
          context = context,
          props = props,
          profileConfigurationBeingEdited = profileConfigurationBeingEdited,
          profileFieldConfigurationHasUnsavedChanges = profileConfigurationBeingEdited != props.profileConfigurationToEdit,
          areProfileFieldChangesSaving = true,
        )
      }
      is ErrorSavingProfileFieldConfiguration -> {
        val profileConfigurationToSave = phase.profileConfigurationToSave
        val profileConfigurationBeingEdited = state.profileConfigurationBeingEdited
        // phase.isRetryable is passed through to the dialog. The first callback returns to editing
        // with the working configuration. The second resubmits the exact configuration that
        // failed, which re-enters Saving; because the worker stopped when the phase left Saving,
        // the request is made again.
        FailedServerUpdateErrorDialogScreen(
            R.string.configure_field_update_error_title,
            R.string.configure_field_update_error_retry_later_message,
            phase.isRetryable,
            {
              actionSink.send(
                  transitionToEditingStateAction(profileConfigurationBeingEdited, props)
              )
            },
            {
              actionSink.send(
                  saveFieldConfigurationAction(
                      profileConfigurationToSave,
                      profileConfigurationBeingEdited
                  )
              )
            }
        ).asLegacyScreen().toPosLayer(PosLayering.DIALOG)
      }
      is ExitingWithUnsavedChanges -> {
        val profileConfigurationBeingEdited = state.profileConfigurationBeingEdited
        // The first callback returns to editing with the current configuration. The second emits
        // `ProfileFieldConfigurationUnchanged` and discards the edits.
        ConfigureProfileFieldConfirmDialogScreen(
            R.string.configure_field_unsaved_changes_title,
            R.string.configure_field_unsaved_changes_messages,
            R.string.configure_field_discard_changes,
            {
              actionSink.send(
                  transitionToEditingStateAction(profileConfigurationBeingEdited, props)
              )
            },
            { actionSink.send(action { setOutput(ConfigureProfileFieldOutput.ProfileFieldConfigurationUnchanged) }) }
        ).asLegacyScreen().toPosLayer(PosLayering.DIALOG)
      }
      is DeletingProfileField -> {
        val profileConfigurationBeingEdited = state.profileConfigurationBeingEdited
        // Cancelling the delete returns to editing with the configuration unchanged.
        ConfigureProfileFieldConfirmDialogScreen(
            R.string.configure_field_delete_confirm_title,
            R.string.configure_field_delete_confirm_message,
            R.string.configure_field_delete_confirm_delete,
            {
              actionSink.send(
                  transitionToEditingStateAction(profileConfigurationBeingEdited, props)
              )
            },
            {
              // The field is removed only from the configuration sent to the server, by
              // props.keyOfFieldToEdit. The working configuration passed alongside still contains
              // the field, so a failed save followed by a return to editing shows the field again.
              val profileConfigurationToSave =
                profileConfigurationBeingEdited.deleteField(props.keyOfFieldToEdit)
              actionSink.send(
                  saveFieldConfigurationAction(
                      profileConfigurationToSave,
                      profileConfigurationBeingEdited
                  )
              )
            },
        ).asLegacyScreen().toPosLayer(PosLayering.DIALOG)
      }
    }
  }

  /**
   * This is the counterpart of initialState, which reads these bytes back as a parcelable
   * ConfigureProfileFieldState.
   */
  override fun snapshotState(state: ConfigureProfileFieldState) =
    state.toSnapshot()

  //region Permission Checking States and Workflow
  private fun permissionDeniedAction(phase: CheckingEditPermission) =
    action { setOutput(ConfigureProfileFieldOutput.PermissionDenied(phase.requiredPermission)) }

  /**
   * This runs after the permission check succeeds. It replaces the unmodified props configuration
   * held during the check with the editable one, adding the custom field if the key is new.
   */
  private fun initialEditingAction(props: ConfigureProfileFieldProps) =
    action {
      val profileConfigurationBeingEdited = initialProfileConfigurationForEditing(props)
      state = state.copy(
          profileConfigurationBeingEdited = profileConfigurationBeingEdited,
          workflowPhase = EditingProfileFieldConfiguration(
              profileConfigurationBeingEdited.getFieldConfiguration(props.keyOfFieldToEdit)
          )
      )
    }

  /**
   * For a key the props configuration lacks, addCustomField creates an entry for it; for an
   * existing key, the props configuration is used as it is. Both the immediate start and the
   * post-permission start go through here.
   */
  private fun initialProfileConfigurationForEditing(props: ConfigureProfileFieldProps) =
    if (creatingNewField(props)) {
      props.profileConfigurationToEdit.addCustomField(props.keyOfFieldToEdit)
    } else {
      props.profileConfigurationToEdit
    }
  //endregion

  internal fun transitionToEditingStateAction(
    profileConfigurationBeingEdited: ProfileConfiguration,
    props: ConfigureProfileFieldProps,
  ) =
    action {
      // Every dialog's cancel path uses this. The phase's field is rebuilt from the given
      // configuration, so the phase and the configuration stay consistent.
      state = state.copy(
          profileConfigurationBeingEdited = profileConfigurationBeingEdited,
          workflowPhase = EditingProfileFieldConfiguration(
              profileConfigurationBeingEdited.getFieldConfiguration(props.keyOfFieldToEdit)
          )
      )
    }

  /**
   * All callbacks built here capture this render's configuration and field, so each action applies
   * to the values that were on screen when the callback was created.
   */
  private fun buildConfigureProfileFieldScreen(
    context: RenderContext,
    props: ConfigureProfileFieldProps,
    profileConfigurationBeingEdited: ProfileConfiguration,
    profileFieldConfigurationHasUnsavedChanges: Boolean,
    areProfileFieldChangesSaving: Boolean,
  ): Map<PosLayering, Screen<*, *>> {
    val fieldConfiguration =
      profileConfigurationBeingEdited.getFieldConfiguration(props.keyOfFieldToEdit)
    // For an existing field, fieldToEdit is the saved original from the props. A new field has no
    // original, so it is compared with itself.
    val fieldToEdit = if (fieldConfiguration.isNew) {
      fieldConfiguration
    } else {
      props.profileConfigurationToEdit.getFieldConfiguration(props.keyOfFieldToEdit)
    }

    // Uniqueness is checked only for a new field or a renamed one. For example, an existing field
    // that keeps its saved name is never flagged, while renaming it to the name of another field
    // is flagged when isFieldsNameUnique returns false.
    val validationErrorExists =
      (fieldConfiguration.isNew || fieldConfiguration.fieldName != fieldToEdit.fieldName) &&
          !profileConfigurationBeingEdited.isFieldsNameUnique(fieldConfiguration)

    val screenRows = buildScreenRows(
        context,
        profileConfigurationBeingEdited,
        fieldConfiguration,
        validationErrorExists
    )

    // Saving is allowed only when the configuration passes its own validation rules and the name
    // check above found no error.
    val screen = ConfigureProfileFieldScreen(
        screenTitle = getTitleForActionBar(fieldConfiguration),
        screenRows = screenRows,
        profileFieldConfigurationHasUnsavedChanges = profileFieldConfigurationHasUnsavedChanges,
        isValidForSaving = profileConfigurationBeingEdited.passedValidationRules() && !validationErrorExists,
        showProgressBarForRolodexUpdate = areProfileFieldChangesSaving,
        onSaveFieldChanges = {
          if (profileFieldConfigurationHasUnsavedChanges) {
            // Save sends nothing when there are no unsaved changes. The working configuration is
            // both what is sent and what a failed save returns to.
            context.actionSink.send(
                saveFieldConfigurationAction(
                    profileConfigurationBeingEdited,
                    profileConfigurationBeingEdited
                )
            )
          }
        },
        onExit = {
          context.actionSink.send(
              action {
                // A back-out with unsaved changes moves to the unsaved-changes dialog. The screen
                // is given `profileFieldConfigurationHasUnsavedChanges` alongside this callback.
                if (profileFieldConfigurationHasUnsavedChanges) {
                  state = state.copy(
                      profileConfigurationBeingEdited = profileConfigurationBeingEdited,
                      workflowPhase = ExitingWithUnsavedChanges
                  )
                } else {
                  setOutput(ConfigureProfileFieldOutput.ProfileFieldConfigurationUnchanged)
                }
              }
          )
        }
    ).asLegacyScreen()

    // The editor always occupies the BODY layer; the dialog phases use DIALOG instead.
    return screen.toPosLayer(PosLayering.BODY)
  }

  private fun getTitleForActionBar(profileFieldBeingEdited: ProfileField): TextModel<String> =
    when {
      // isDefault is checked before isNew, so a default field is always titled with its own name.
      profileFieldBeingEdited.isDefault -> FixedText(profileFieldBeingEdited.fieldName)
      profileFieldBeingEdited.isNew -> ResourceString(R.string.configure_field_add_custom_field_title)
      else -> ResourceString(R.string.configure_field_custom_field_title)
    }

  private fun buildScreenRows(
    context: RenderContext,
    profileConfigurationBeingEdited: ProfileConfiguration,
    profileFieldBeingEdited: ProfileField,
    showFieldNameNotUniqueError: Boolean
  ): List<ConfigureProfileFieldScreenRow> {
    // Rows are appended in a fixed order: name input, visibility toggle, read-only type, type
    // header, type options, selection choices, delete button.
    val screenRows = mutableListOf<ConfigureProfileFieldScreenRow>()
    maybeAddFieldNameInputRows(
        context,
        screenRows,
        profileConfigurationBeingEdited,
        profileFieldBeingEdited,
        showFieldNameNotUniqueError
    )
    maybeAddVisibilityToggleRow(
        context,
        screenRows,
        profileConfigurationBeingEdited,
        profileFieldBeingEdited
    )
    maybeAddReadOnlyFieldTypeRow(screenRows, profileFieldBeingEdited)
    maybeAddFieldTypeHeaderRow(screenRows, profileFieldBeingEdited)
    maybeAddFieldTypeOptionRows(
        context,
        screenRows,
        profileConfigurationBeingEdited,
        profileFieldBeingEdited
    )
    maybeAddSelectionChoiceRows(
        context,
        screenRows,
        profileConfigurationBeingEdited,
        profileFieldBeingEdited
    )
    // The delete row must be built last, because it looks at the rows already added to see whether
    // an AddChoiceRow is present.
    maybeAddDeleteButtonRow(context, screenRows, profileFieldBeingEdited)
    return screenRows
  }

  private fun maybeAddFieldNameInputRows(
    context: RenderContext,
    screenRows: MutableList<ConfigureProfileFieldScreenRow>,
    profileConfigurationBeingEdited: ProfileConfiguration,
    profileFieldBeingEdited: ProfileField,
    showFieldNameNotUniqueError: Boolean
  ) {
    // Only renameable fields get a name input row.
    if (profileFieldBeingEdited.isRenameable) {
      // The edit text is keyed by the field's key. Its callback returns the rename action instead
      // of sending it, leaving renderEditText1 to deliver it.
      val editFieldName = context.renderEditText1(
          profileFieldBeingEdited.fieldName,
          profileFieldBeingEdited.key,
          changeFieldNameCallback(
              profileConfigurationBeingEdited,
              profileFieldBeingEdited
          )
      )
      val inputRow = ConfigureProfileFieldScreenRow.FieldNameInputRow(
          editFieldName,
          showNotUniqueFieldNameError = showFieldNameNotUniqueError
      )
      screenRows.add(inputRow)
    }
  }

  private fun maybeAddReadOnlyFieldTypeRow(
    screenRows: MutableList<ConfigureProfileFieldScreenRow>,
    profileFieldBeingEdited: ProfileField
  ) {
    // A read-only type row is shown only for existing fields. New fields get the header and option
    // rows instead, so the two sets never appear together.
    if (profileFieldBeingEdited.isNew.not()) {
      screenRows.add(
          ConfigureProfileFieldScreenRow.ReadOnlyFieldTypeRow(profileFieldBeingEdited.displayableType)
      )
    }
  }

  private fun maybeAddFieldTypeHeaderRow(
    screenRows: MutableList<ConfigureProfileFieldScreenRow>,
    profileFieldBeingEdited: ProfileField
  ) {
    if (profileFieldBeingEdited.isNew) {
      screenRows.add(
          ConfigureProfileFieldScreenRow.FieldTypeHeaderRow
      )
    }
  }

  private fun maybeAddFieldTypeOptionRows(
    context: RenderContext,
    screenRows: MutableList<ConfigureProfileFieldScreenRow>,
    profileConfigurationBeingEdited: ProfileConfiguration,
    profileFieldBeingEdited: ProfileField
  ) {
    if (profileFieldBeingEdited.isNew) {
      // One row is added per offered option. Each row carries that option's type and
      // multiple-choice flag, which editFieldTypeAction sets together.
      FieldTypeOption.typeOptionsForNewFields.forEach {
        screenRows.add(
            it.toRow(
                profileFieldBeingEdited,
                changeFieldTypeCallback(
                    context,
                    profileConfigurationBeingEdited,
                    profileFieldBeingEdited,
                    it.type,
                    it.allowMultipleChoices
                )
            )
        )
      }
    }
  }

  private fun maybeAddVisibilityToggleRow(
    context: RenderContext,
    screenRows: MutableList<ConfigureProfileFieldScreenRow>,
    profileConfigurationBeingEdited: ProfileConfiguration,
    profileFieldBeingEdited: ProfileField
  ) {
    // Only hideable fields get a toggle, and its checked state mirrors isVisible.
    if (profileFieldBeingEdited.isHideable) {
      screenRows.add(
          ConfigureProfileFieldScreenRow.VisibilityToggleRow(
              isChecked = profileFieldBeingEdited.isVisible,
              onToggleFieldVisibility = toggleFieldVisibilityCallback(
                  context,
                  profileConfigurationBeingEdited,
                  profileFieldBeingEdited
              )
          )
      )
    }
  }

  /**
   * If the field being edited is able to be deleted, add a button to delete it at the end of the
   * detail view.
   */
  private fun maybeAddDeleteButtonRow(
    context: RenderContext,
    screenRows: MutableList<ConfigureProfileFieldScreenRow>,
    profileFieldBeingEdited: ProfileField
  ) {
    if (profileFieldBeingEdited.isDeleteable) {

      // This is true when no AddChoiceRow was added, which happens when the field is not ENUM or
      // is a default field.
      val lastRowDisplaysTypeError =
        screenRows.filterIsInstance<ConfigureProfileFieldScreenRow.AddChoiceRow>().isEmpty()
      val onDelete = deleteFieldCallback(context, profileFieldBeingEdited)
      screenRows.add(ConfigureProfileFieldScreenRow.DeleteButtonRow(lastRowDisplaysTypeError, onDelete))
    }
  }

  private fun maybeAddSelectionChoiceRows(
    context: RenderContext,
    screenRows: MutableList<ConfigureProfileFieldScreenRow>,
    profileConfigurationBeingEdited: ProfileConfiguration,
    profileFieldBeingEdited: ProfileField
  ) {
    // Choice rows are shown only for fields of type ENUM.
    if (profileFieldBeingEdited.type == AttributeSchema.Type.ENUM) {
      screenRows.add(
          ConfigureProfileFieldScreenRow.SelectionChoicesHeaderRow
      )

      val enumValues = profileFieldBeingEdited.enumValues
      enumValues.forEachIndexed { index, enumValue ->
        val indexZeroBased = index + 1
        val label = PhraseModel(R.string.configure_field_selection_choice_label_and_hint)
            .with(
                "index",
                FixedText(
                    indexZeroBased.toString()
                )
            )

        // New choices get editable text, while choices that already exist are shown read-only.
        val usesEditText = enumValue.isNew
        if (usesEditText) {
          // The edit text key combines the label number and the choice's current value. The index
          // doubles as the row id, and the last argument marks the final choice.
          screenRows.add(
              ConfigureProfileFieldScreenRow.EditableSelectionChoiceRow(
                  label,
                  context.renderEditText1(
                      enumValue.value,
                      "SelectionChoiceRow:$indexZeroBased:${enumValue.value}",
                      editSelectionChoiceCallback(
                          profileConfigurationBeingEdited,
                          profileFieldBeingEdited,
                          index
                      )
                  ),
                  label,
                  index.toLong(),
                  index == enumValues.size - 1
              )
          )
        } else {
          // The flag is true only for the last choice of a default field.
          val showFieldValueNotUniqueError =
            profileFieldBeingEdited.isDefault && index == enumValues.size - 1
          screenRows.add(
              ConfigureProfileFieldScreenRow.ReadOnlySelectionChoiceRow(
                  label,
                  FixedText(enumValue.value),
                  index.toLong(),
                  showFieldValueNotUniqueError
              )
          )
        }
      }

      // Custom selection fields can have choices added and removed
      if (profileFieldBeingEdited.isDefault.not()) {
        // Only the last choice can be removed, and only under the condition in
        // shouldShowRemoveChoiceRow.
        if (shouldShowRemoveChoiceRow(enumValues)) {
          screenRows.add(
              ConfigureProfileFieldScreenRow.RemoveChoiceRow(
                  onRemoveChoice = removeSelectionChoiceCallback(
                      context,
                      profileConfigurationBeingEdited,
                      profileFieldBeingEdited,
                      enumValues.size - 1
                  )
              )
          )
        }

        // enumValues must be non-empty here, because last() throws on an empty list. The large
        // margin is used exactly when no remove row precedes it; for example, with three choices
        // and a new last one, the remove row is shown and the margin is small.
        screenRows.add(
            ConfigureProfileFieldScreenRow.AddChoiceRow(
                useLargeTopMargin = !(enumValues.last().isNew && enumValues.size > 2),
                onAddChoice = addSelectionChoiceCallback(
                    context,
                    profileConfigurationBeingEdited,
                    profileFieldBeingEdited
                )
            )
        )
      }
    }
  }

  /**
   * For example, three choices with a new last choice gives true. Two choices gives false, and so
   * do three choices whose last one is saved.
   */
  private fun shouldShowRemoveChoiceRow(enumValues: List<ProfileField.EnumValue>) =
    enumValues.size > 2 && enumValues.last().isNew

  //region Callbacks
  private fun changeFieldNameCallback(
    profileConfigurationBeingEdited: ProfileConfiguration,
    profileFieldBeingEdited: ProfileField
  ) = { newFieldName: String ->
    editFieldNameAction(profileConfigurationBeingEdited, profileFieldBeingEdited, newFieldName)
  }

  /**
   * Tapping delete only moves to the confirmation phase; the configuration is not changed until
   * the user confirms.
   */
  private fun deleteFieldCallback(
    context: RenderContext,
    profileFieldBeingEdited: ProfileField
  ): () -> Unit = {
    context.actionSink.send(deleteFieldAction(profileFieldBeingEdited.key))
  }

  private fun toggleFieldVisibilityCallback(
    context: RenderContext,
    profileConfigurationBeingEdited: ProfileConfiguration,
    profileFieldBeingEdited: ProfileField
  ): () -> Unit = {
    context.actionSink.send(
        toggleVisibilityAction(profileConfigurationBeingEdited, profileFieldBeingEdited)
    )
  }

  private fun changeFieldTypeCallback(
    context: RenderContext,
    profileConfigurationBeingEdited: ProfileConfiguration,
    profileFieldBeingEdited: ProfileField,
    newFieldType: AttributeSchema.Type,
    allowMultipleSelections: Boolean
  ): () -> Unit = {
    context.actionSink.send(
        editFieldTypeAction(
            profileConfigurationBeingEdited,
            profileFieldBeingEdited,
            newFieldType,
            allowMultipleSelections
        )
    )
  }

  /**
   * Like changeFieldNameCallback, this returns the action for renderEditText1 rather than sending
   * it. The index is the choice's position in enumValues.
   */
  private fun editSelectionChoiceCallback(
    profileConfigurationBeingEdited: ProfileConfiguration,
    profileFieldBeingEdited: ProfileField,
    selectionChoiceIndex: Int
  ) = { newChoice: String ->
    editSelectionChoiceAction(
        profileConfigurationBeingEdited,
        profileFieldBeingEdited,
        selectionChoiceIndex,
        newChoice
    )
  }

  private fun addSelectionChoiceCallback(
    context: RenderContext,
    profileConfigurationBeingEdited: ProfileConfiguration,
    profileFieldBeingEdited: ProfileField
  ): () -> Unit = {
    context.actionSink.send(
        addSelectionChoiceAction(profileConfigurationBeingEdited, profileFieldBeingEdited)
    )
  }

  /**
   * The caller always passes enumValues.size - 1, so this removes the last choice.
   */
  private fun removeSelectionChoiceCallback(
    context: RenderContext,
    profileConfigurationBeingEdited: ProfileConfiguration,
    profileFieldBeingEdited: ProfileField,
    selectionChoiceIndex: Int
  ): () -> Unit = {
    context.actionSink.send(
        removeSelectionChoiceAction(
            profileConfigurationBeingEdited,
            profileFieldBeingEdited,
            selectionChoiceIndex
        )
    )
  }

  //endregion

  private fun handleSavingErrorAction(
    profileConfigurationToSave: ProfileConfiguration,
    profileConfigurationBeingEdited: ProfileConfiguration,
    failure: SuccessOrFailure.ShowFailure<UpdateAttributeSchemaResponse>
  ) = action {
    // The retryable flag from the failure decides whether the error dialog offers a retry.
    state = state.copy(
        profileConfigurationBeingEdited = profileConfigurationBeingEdited,
        workflowPhase = ErrorSavingProfileFieldConfiguration(
            profileConfigurationToSave,
            failure.retryable
        )
    )
  }

  /**
   * The two configurations can differ. The first is what the worker sends, and the second is what
   * the error and cancel paths return to; for a delete, only the first lacks the field.
   */
  internal fun saveFieldConfigurationAction(
    profileConfigurationToSave: ProfileConfiguration,
    profileConfigurationBeingEdited: ProfileConfiguration,
  ) = action {
    state = state.copy(
        profileConfigurationBeingEdited = profileConfigurationBeingEdited,
        workflowPhase = SavingProfileFieldConfiguration(profileConfigurationToSave)
    )
  }

  internal fun toggleVisibilityAction(
    profileConfigurationBeingEdited: ProfileConfiguration,
    profileFieldToToggle: ProfileField
  ) =
    configureFieldAction(profileConfigurationBeingEdited, profileFieldToToggle) {
      // Visibility is flipped by copying the field with the negated isVisible.
      it.copy(isVisible = !it.isVisible)
    }

  private fun editFieldNameAction(
    profileConfigurationBeingEdited: ProfileConfiguration,
    profileFieldForNameChange: ProfileField,
    newFieldName: String
  ) = configureFieldAction(profileConfigurationBeingEdited, profileFieldForNameChange) {
    it.copy(fieldName = newFieldName)
  }

  internal fun editFieldTypeAction(
    profileConfigurationBeingEdited: ProfileConfiguration,
    profileFieldForTypeChange: ProfileField,
    newFieldType: AttributeSchema.Type,
    allowMultipleChoices: Boolean
  ) = configureFieldAction(profileConfigurationBeingEdited, profileFieldForTypeChange) {
    // The type and the multiple-choice flag are always replaced together.
    it.copy(type = newFieldType, allowMultipleChoices = allowMultipleChoices)
  }

  private fun editSelectionChoiceAction(
    profileConfigurationBeingEdited: ProfileConfiguration,
    profileFieldForEnumValueChange: ProfileField,
    changedValueIndex: Int,
    newValue: String
  ) =
    configureFieldAction(
        profileConfigurationBeingEdited,
        profileFieldForEnumValueChange
    ) { field ->
      field.withEnumValueChanged(changedValueIndex, newValue)
    }

  internal fun addSelectionChoiceAction(
    profileConfigurationBeingEdited: ProfileConfiguration,
    profileFieldForNewSelectionChoice: ProfileField
  ) =
    configureFieldAction(
        profileConfigurationBeingEdited,
        profileFieldForNewSelectionChoice
    ) { field ->
      field.withNewEnumValue()
    }

  internal fun removeSelectionChoiceAction(
    profileConfigurationBeingEdited: ProfileConfiguration,
    profileFieldForEnumValueRemoval: ProfileField,
    indexOfChoiceToRemove: Int
  ) =
    configureFieldAction(
        profileConfigurationBeingEdited,
        profileFieldForEnumValueRemoval
    ) { field ->
      field.withEnumValueRemoved(indexOfChoiceToRemove)
    }

  /**
   * Applies [configureFieldBlock] to [profileFieldBeingEdited] and keeps editing the
   * configuration that contains the resulting field.
   */
  private fun configureFieldAction(
    profileConfigurationBeingEdited: ProfileConfiguration,
    profileFieldBeingEdited: ProfileField,
    configureFieldBlock: (field: ProfileField) -> ProfileField
  ) = action {
    // The block is applied to the field captured at render, and replaceField puts the result into
    // the captured configuration. That result replaces the state's configuration outright, and the
    // phase is moved to edit the new field.
    val configuredField = configureFieldBlock(profileFieldBeingEdited)
    state = state.copy(
        profileConfigurationBeingEdited = profileConfigurationBeingEdited.replaceField(configuredField),
        workflowPhase = EditingProfileFieldConfiguration(configuredField)
    )
  }

  internal fun deleteFieldAction(keyOfFieldToDelete: String) = action {
    // Only the phase changes here. The key is stored in the phase, but the confirm callback
    // deletes by props.keyOfFieldToEdit.
    state = state.copy(workflowPhase = DeletingProfileField(keyOfFieldToDelete))
  }

  companion object {
    /**
     * This is the key under which render runs the permission child.
     */
    const val PERMISSION_CHECKING_WORKFLOW_KEY = "checking-permission"
  }
}
