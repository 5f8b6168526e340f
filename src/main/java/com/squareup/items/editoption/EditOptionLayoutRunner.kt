/*
 * Renders the edit-option screen as an action bar plus a RecyclerView list that is rebuilt from
 * each rendering. On every showRendering call, the action bar's title, up button and action button
 * are reconfigured. The full row list is also rebuilt: name input, display name input, section
 * header, one row per value, then either the add-value row or the limit help text, and finally a
 * delete help text for existing sets. Drag-and-drop moves go through moveHandler, which
 * updateRecycler replaces before it hands rows to the recycler. This way every move reaches the
 * latest rendering as an index into the value list.
 */
package com.squareup.items.editoption

import android.text.InputFilter
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.squareup.cycler.Recycler
import com.squareup.cycler.dragHandle
import com.squareup.cycler.enableMutations
import com.squareup.cycler.toDataSource
import com.squareup.items.editoption.EditOptionLayoutRunner.EditOptionRow.AddedOptionValueRow
import com.squareup.items.editoption.EditOptionLayoutRunner.EditOptionRow.DeleteOptionHelpText
import com.squareup.items.editoption.EditOptionLayoutRunner.EditOptionRow.OptionDisplayNameInputRow
import com.squareup.items.editoption.EditOptionLayoutRunner.EditOptionRow.OptionNameInputRow
import com.squareup.items.editoption.EditOptionLayoutRunner.EditOptionRow.OptionValueNumberLimitHelpTextRow
import com.squareup.items.editoption.EditOptionLayoutRunner.EditOptionRow.OptionValueSectionHeaderRow
import com.squareup.items.editoption.ui.EditOptionValueRow
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.NohoInputBox
import com.squareup.noho.NohoLabel
import com.squareup.noho.UpIcon
import com.squareup.noho.dsl.edges
import com.squareup.phrase.Phrase
import com.squareup.recycler.RecyclerFactory
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.text.WorkflowEditableText
import com.squareup.workflow.pos.text.setWorkflowText
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

/**
 * The view passed in must contain the stable action bar and edit option recycler ids, because both
 * lookups below run at construction and their results are used directly.
 */
class EditOptionLayoutRunner(
  private val view: View,
  recyclerFactory: RecyclerFactory
) : LayoutRunner<EditOptionScreen> {
  /**
   * This is read with !! in onMove, so it has to be assigned before any drag can fire.
   * updateRecycler assigns it before giving the recycler any rows, which is what makes that hold.
   */
  private var moveHandler: ((Int, Int) -> Unit)? = null
  private val actionBar =
    view.findViewById<NohoActionBar>(com.squareup.containerconstants.R.id.stable_action_bar)
  private val recyclerView =
    view.findViewById<RecyclerView>(com.squareup.items.editoption.impl.R.id.edit_option_recycler)
  /**
   * Each row block below maps one EditOptionRow subtype to the view that displays it. Views are
   * built in create, and bind refreshes them when rows are reused.
   */
  private val recycler = Recycler.adopt<EditOptionRow>(recyclerView) {
    mainDispatcher = recyclerFactory.mainDispatcher
    backgroundDispatcher = recyclerFactory.backgroundDispatcher
    // Row identity comes from the string stableId. Value rows embed their own id, so id "v1"
    // yields "add-option-value-v1" and keeps that value's view across updates while the list is
    // rebuilt.
    stableId {
      it.stableId.hashCode().toLong()
    }

    // The input view is configured once in create. bind only pushes the current
    // WorkflowEditableText into the EditText.
    row<OptionNameInputRow, NohoInputBox> {
      create { context ->
        view = NohoInputBox(context).also {
          it.title = context.getString(
            com.squareup.items.editoption.impl.R.string.edit_option_name_section_title
          )
          it.edit.apply {
            hint = context.getText(
              com.squareup.items.editoption.impl.R.string.edit_option_name_section_hint
            )
            // This combines the plain text class with sentence capitalization for the keyboard.
            inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
              .or(InputType.TYPE_CLASS_TEXT)
          }
          // Only bottom padding is set, which separates this input from the row below.
          it.setPadding(
            0, 0, 0,
            context.resources.getDimensionPixelSize(com.squareup.noho.R.dimen.noho_spacing_small)
          )
        }
        bind { _, row ->
          view.edit.setWorkflowText(row.value)
        }
      }
    }

    // This matches the name input row, but uses the display-name title and hint strings.
    row<OptionDisplayNameInputRow, NohoInputBox> {
      create { context ->
        view = NohoInputBox(context).also {
          it.title = context.getString(
            com.squareup.items.editoption.impl.R.string.edit_option_display_name_section_title
          )
          it.edit.apply {
            hint = context.getText(
              com.squareup.items.editoption.impl.R.string.edit_option_display_name_section_hint
            )
            inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
              .or(InputType.TYPE_CLASS_TEXT)
          }
          it.setPadding(
            0, 0, 0,
            context.resources.getDimensionPixelSize(com.squareup.noho.R.dimen.noho_spacing_small)
          )
        }
        bind { _, row ->
          view.edit.setWorkflowText(row.value)
        }
      }
    }

    row<OptionValueSectionHeaderRow, NohoLabel> {
      create { context ->
        view = NohoLabel(context).apply {
          apply(NohoLabel.Type.LABEL)
          setPadding(0, 0, 0, context.resources.getDimensionPixelSize(
            com.squareup.noho.R.dimen.noho_title_over_text_padding
          ))
        }
        bind { _, row ->
          view.text = when {
            row.displayName.isNullOrBlank() -> {
              context.getText(
                com.squareup.items.editoption.impl.R.string.edit_option_option_list_section_header
              )
            }

            else -> {
              Phrase.from(
                context,
                com.squareup.items.editoption.impl.R.string.edit_option_values_section_header
              )
                  .put("option_display_name", row.displayName.trim())
                  .format()
            }
          }
        }
      }
    }

    // The same type serves both the existing value rows and the trailing add-value row;
    // isAddValueRow tells them apart in bind.
    row<AddedOptionValueRow, EditOptionValueRow> {
      // The length limit is read from an integer resource once per created view. LengthFilter then
      // cuts typed or pasted text down to that many characters.
      create { context ->
        val maxValueNameLength = context.resources.getInteger(
          R.integer.maximum_length_of_option_value_names
        )
        view = EditOptionValueRow(context)
        view.editRow.apply {
          // The IME action is Next, so the keyboard moves focus onward instead of finishing entry
          // on each value.
          imeOptions = EditorInfo.IME_ACTION_NEXT
          inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
              .or(InputType.TYPE_CLASS_TEXT)
          filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxValueNameLength))
        }
        bind { _, row ->
          view.onDelete = { row.onDeleteValue() }
          view.editRow.apply {
            setWorkflowText(row.value)
            // Only the add-value row shows a hint; existing values get an empty hint.
            hint = if (row.isAddValueRow) {
              context.getText(com.squareup.items.editoption.impl.R.string.edit_option_new_value_hint)
            } else {
              ""
            }
            // Values flagged as duplicates are drawn in the input error color; all others use the
            // normal edit text color.
            setTextColor(
              if (row.isDuplicate) {
                context.resources.getColor(com.squareup.noho.R.color.noho_input_error)
              } else {
                context.resources.getColor(com.squareup.noho.R.color.noho_edit_text_color)
              }
            )
          }
          view.setPromoted(!row.isAddValueRow)

          // A drag handle is attached only for existing values, so the add-value row offers
          // nothing to drag.
          if (!row.isAddValueRow) {
            dragHandle(view.findViewById(com.squareup.items.editoption.impl.R.id.dragHandle))
          }
        }
      }
      // This overrides, for value rows only, the default of 0 set at the end of the recycler
      // setup.
      edges {
        edges = 10
      }
    }

    // The text is fixed and set in create, so this row needs no bind step.
    row<OptionValueNumberLimitHelpTextRow, NohoLabel> {
      create { context ->
        view = NohoLabel(context).apply {
          apply(NohoLabel.Type.BODY_2)
          text = context.getText(R.string.option_value_number_limit_help_text)
          setTextColor(context.resources.getColor(com.squareup.marin.R.color.marin_medium_gray))
          gravity = Gravity.CENTER_HORIZONTAL
          val topPadding = context.resources.getDimensionPixelSize(
            com.squareup.noho.R.dimen.noho_spacing_before_helper_text
          )
          val bottomPadding =
            context.resources.getDimensionPixelSize(com.squareup.noho.R.dimen.noho_spacing_large)
          setPadding(0, topPadding, 0, bottomPadding)
        }
      }
    }

    // Like the limit help row, this has static content set once. It is added only for option sets
    // that already exist.
    row<DeleteOptionHelpText, NohoLabel> {
      create { context ->
        view = NohoLabel(context).apply {
          apply(NohoLabel.Type.BODY_2)
          text = context.getText(
            com.squareup.items.editoption.impl.R.string.edit_option_delete_option_set_help_text
          )
          setTextColor(context.resources.getColor(com.squareup.marin.R.color.marin_medium_gray))
          gravity = Gravity.CENTER_HORIZONTAL
          val topPadding = context.resources.getDimensionPixelSize(
            com.squareup.noho.R.dimen.noho_spacing_before_helper_text
          )
          val bottomPadding =
            context.resources.getDimensionPixelSize(com.squareup.noho.R.dimen.noho_spacing_large)
          setPadding(0, topPadding, 0, bottomPadding)
        }
      }
    }

    enableMutations {
      dragAndDropEnabled = true
      // Drops are allowed only over existing value rows. A value therefore cannot land on the
      // inputs, the header, the add-value row or a help text.
      canDropOverItem { item ->
        item is AddedOptionValueRow && !item.isAddValueRow
      }

      // Recycler positions are passed on unchanged; the handler turns them into value-list
      // indices.
      onMove { from, to ->
        moveHandler!!.invoke(from, to)
      }
    }

    edges {
      default = 0
    }
  }

  /**
   * Both the action bar and the list are rebuilt from scratch for each rendering, so no earlier
   * rendering state is kept apart from the handlers they replace.
   */
  override fun showRendering(
    rendering: EditOptionScreen,
    viewEnvironment: ViewEnvironment
  ) {
    updateActionBar(rendering)
    updateRecycler(rendering)
    // The back handler is replaced each time, so back always calls onCancel of the latest
    // rendering.
    view.setBackHandler { rendering.onCancel() }
  }

  /**
   * The delete flag takes precedence over the new-set flag in choosing the button text. If both
   * are true, the button reads Delete in destructive style. The title depends only on
   * isNewOptionSet.
   */
  private fun updateActionBar(rendering: EditOptionScreen) {
    val actionButtonStyle = if (rendering.shouldShowDeleteButton) {
      NohoActionButtonStyle.DESTRUCTIVE
    } else {
      NohoActionButtonStyle.PRIMARY
    }
    val actionButtonTextResId = if (rendering.shouldShowDeleteButton) {
      com.squareup.common.strings.R.string.delete
    } else if (rendering.isNewOptionSet) {
      com.squareup.common.strings.R.string.create
    } else {
      com.squareup.common.strings.R.string.done
    }

    actionBar.setConfig(
        NohoActionBar.Config.Builder()
            .setTitle(
                ResourceString(if (rendering.isNewOptionSet) {
                  com.squareup.items.editoption.impl.R.string.edit_option_create_screen_title
                } else {
                  com.squareup.items.editoption.impl.R.string.edit_option_edit_screen_title
                })
            )
            .setUpButton(UpIcon.X) { rendering.onCancel() }
            .setActionButton(
                actionButtonStyle,
                ResourceString(actionButtonTextResId),
                rendering.isActionButtonEnabled,
            ) {
              // The click branches on the same flag that chose the style and label, so a Delete
              // button always calls onDelete and any other label calls onDone.
              if (rendering.shouldShowDeleteButton) {
                rendering.onDelete()
              } else {
                rendering.onDone()
              }
            }
            .build()
    )
  }

  /**
   * Value rows start at position 3. A drag from position 4 to position 5 therefore reports
   * onReorderValues(1, 2), and the first value, at position 3, is index 0.
   */
  private fun updateRecycler(rendering: EditOptionScreen) {
    // Recycler positions count the name, display name and header rows that precede the values.
    moveHandler = { from, to ->
      rendering.onReorderValues(
          from - numStaticRowsBeforeOptionList,
          to - numStaticRowsBeforeOptionList
      )
    }
    val rows = mutableListOf<EditOptionRow>()
    rows.add(OptionNameInputRow(rendering.nameValue))
    rows.add(OptionDisplayNameInputRow(rendering.displayNameValue))
    // The header reads the display name text from the same rendering, so its wording follows the
    // display name input on each rendering.
    rows.add(OptionValueSectionHeaderRow(rendering.displayNameValue.text))
    val addedOptionValueRows = rendering.addedOptionValues.map { addedOptionValue ->
      AddedOptionValueRow(
          id = addedOptionValue.id,
          value = addedOptionValue.nameValue,
          isAddValueRow = false,
          isDuplicate = addedOptionValue.isDuplicate,
          onDeleteValue = { rendering.onDeleteValue(addedOptionValue.id) }
      )
    }
    rows.addAll(addedOptionValueRows)
    // Once the limit is reached, the help text takes the place of the add-value row, so the user
    // has no row for entering another value.
    if (rendering.hasReachedOptionValueNumberLimit) {
      rows.add(OptionValueNumberLimitHelpTextRow)
    } else {
      // The add-value row gets its stable id from addValueId and has a no-op delete, since it has
      // no stored value to remove.
      rows.add(AddedOptionValueRow(
          id = rendering.addValueId,
          value = rendering.addNewOptionValue,
          isAddValueRow = true,
          isDuplicate = false,
          onDeleteValue = {}
      ))
    }

    if (!rendering.isNewOptionSet) {
      rows.add(DeleteOptionHelpText)
    }

    // The whole data source is replaced with the freshly built list on each rendering.
    recycler.update {
      data = rows.toDataSource()
    }
  }

  /**
   * stableId strings must be unique among the rows shown together, because the recycler's stableId
   * is derived from them.
   */
  sealed class EditOptionRow(val stableId: String) {
    data class OptionNameInputRow(
      val value: WorkflowEditableText
    ) : EditOptionRow("option-name-input")

    data class OptionDisplayNameInputRow(
      val value: WorkflowEditableText
    ) : EditOptionRow("option-display-name-input")

    data class OptionValueSectionHeaderRow(
      val displayName: String?
    ) : EditOptionRow("option-value-section-header")

    data class AddedOptionValueRow(
      val id: String,
      val value: WorkflowEditableText,
      val isAddValueRow: Boolean,
      val isDuplicate: Boolean,
      val onDeleteValue: () -> Unit
    ) : EditOptionRow("add-option-value-$id")

    /**
     * This row carries no data, so a single object instance serves every rendering.
     */
    object OptionValueNumberLimitHelpTextRow :
      EditOptionRow("option-value-number-limit-help-text")

    object DeleteOptionHelpText :
      EditOptionRow("delete-option-help-text")
  }

  /**
   * The injected RecyclerFactory supplies the main and background dispatchers the recycler uses.
   */
  class Factory @Inject constructor(
    private val recyclerFactory: RecyclerFactory
  ) {
    fun create(view: View): EditOptionLayoutRunner {
      return EditOptionLayoutRunner(view, recyclerFactory)
    }
  }

  companion object {
    /**
     * This must equal the number of rows updateRecycler adds before the values (name input,
     * display name input and header). If it does not, reorder indices shift.
     */
    private const val numStaticRowsBeforeOptionList: Int = 3
  }
}
