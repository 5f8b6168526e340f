/*
 * Describes each kind of row on the screen for configuring a profile field as one sealed
 * hierarchy, each row holding its values and click callbacks. Every row passes a key to the base
 * class, and the key yields a numeric stable id. Rows that appear once use a fixed name as key,
 * while option and choice rows add a suffix so that rows of the same kind can differ.
 */
package com.squareup.crm.settings.configureprofiles.models.view

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.text.WorkflowEditableText

sealed class ConfigureProfileFieldScreenRow private constructor(val key: String) {
  /**
   * Recomputed on each read from the key's hash, so rows with equal keys share an id.
   */
  val stableId get() = key.hashCode().toLong()

  data class FieldNameInputRow(
    val fieldName: WorkflowEditableText,
    val showNotUniqueFieldNameError: Boolean,
  ) : ConfigureProfileFieldScreenRow("FieldNameInputRow")

  data class ReadOnlyFieldTypeRow(val displayableType: TextModel<CharSequence>) :
    ConfigureProfileFieldScreenRow("ReadOnlyFieldTypeRow")

  object FieldTypeHeaderRow : ConfigureProfileFieldScreenRow("FieldTypeHeaderRow")

  object SelectionChoicesHeaderRow : ConfigureProfileFieldScreenRow("SelectionChoicesHeaderRow")

  data class FieldTypeOptionRow(
    val displayableType: TextModel<CharSequence>,
    val isChecked: Boolean,
    val onChangeFieldType: () -> Unit,
  ) : ConfigureProfileFieldScreenRow("FieldTypeOptionRow-$displayableType")

  data class VisibilityToggleRow(
    val isChecked: Boolean,
    val onToggleFieldVisibility: () -> Unit,
  ) : ConfigureProfileFieldScreenRow("VisibilityToggleRow")

  /**
   * Not a data class, so equality is by identity; the read-only and editable subclasses with the
   * same choiceId get the same key.
   */
  open class SelectionChoiceRow(
    open val label: TextModel<CharSequence>,
    choiceId: Long,
    open val setActionDone: Boolean = false,
  ) : ConfigureProfileFieldScreenRow("SelectionChoiceRow-$choiceId")

  class ReadOnlySelectionChoiceRow(
    label: TextModel<CharSequence>,
    val value: TextModel<CharSequence>,
    choiceId: Long,
    val isLastWidgetOnScreen: Boolean
  ) : SelectionChoiceRow(label, choiceId)

  class EditableSelectionChoiceRow(
    label: TextModel<CharSequence>,
    val value: WorkflowEditableText,
    val hint: TextModel<CharSequence>,
    choiceId: Long,
    setActionDone: Boolean
  ) : SelectionChoiceRow(label, choiceId, setActionDone)

  data class DeleteButtonRow(val useLargeTopMargin: Boolean, val onDeleteField: () -> Unit) :
    ConfigureProfileFieldScreenRow("DeleteButtonRow")

  data class AddChoiceRow(val useLargeTopMargin: Boolean, val onAddChoice: () -> Unit) :
    ConfigureProfileFieldScreenRow("AddChoiceRow")

  data class RemoveChoiceRow(val onRemoveChoice: () -> Unit) :
    ConfigureProfileFieldScreenRow("RemoveChoiceRow")
}
