/*
 * Binds a selection-choice row onto a NohoEditRow view. It sets the label for both kinds of row
 * and then splits by kind. Editable rows get their value, hint, enabled state and keyboard action.
 * Read-only rows get fixed text and are disabled, and the last widget on screen also gets extra
 * bottom spacing.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.squareup.crm.settings.configureprofiles.models.view.ConfigureProfileFieldScreenRow
import com.squareup.cycler.StandardRowSpec
import com.squareup.noho.NohoEditRow
import com.squareup.workflow.pos.text.setWorkflowText

class SelectionChoiceBinder(
  private val runner: ConfigureProfileFieldLayoutRunner,
  private val creator: StandardRowSpec.Creator<ConfigureProfileFieldScreenRow, ConfigureProfileFieldScreenRow.SelectionChoiceRow, View>,
  private val context: Context
) : Function2<Int, ConfigureProfileFieldScreenRow, Unit> {

  override fun invoke(
    index: Int,
    item: ConfigureProfileFieldScreenRow
  ) {
    // Any item that is not a selection-choice row throws ClassCastException here.
    item as ConfigureProfileFieldScreenRow.SelectionChoiceRow
    // setLabel is reached inside with(runner), so it is resolved in the runner's scope.
    with(runner) { (creator.view as NohoEditRow).setLabel(item.label) }
    when (item) {
      is ConfigureProfileFieldScreenRow.EditableSelectionChoiceRow -> {
        (creator.view as EditText).setWorkflowText(item.value)
        (creator.view as NohoEditRow).setHint(item.hint.evaluate(context))
        (creator.view as NohoEditRow).isEnabled = true
        // A row flagged setActionDone gets the Done key, which ends input. Every other row gets
        // Next, which moves focus to the following field.
        if (item.setActionDone) {
          (creator.view as NohoEditRow).setImeOptions(EditorInfo.IME_ACTION_DONE)
        } else {
          (creator.view as NohoEditRow).setImeOptions(EditorInfo.IME_ACTION_NEXT)
        }
      }

      is ConfigureProfileFieldScreenRow.ReadOnlySelectionChoiceRow -> {
        (creator.view as NohoEditRow).setText(item.value.evaluate(context))
        (creator.view as NohoEditRow).isEnabled = false
        // The view's layout params must be MarginLayoutParams, or this cast throws.
        val layoutParams = (creator.view as NohoEditRow).layoutParams as ViewGroup.MarginLayoutParams
        // Only the last widget on screen gets the runner's large spacing at the bottom; other
        // read-only rows keep their current bottom margin.
        layoutParams.setMargins(
            layoutParams.leftMargin,
            layoutParams.topMargin,
            layoutParams.rightMargin,
            if (item.isLastWidgetOnScreen) runner.largeSpacing else layoutParams.bottomMargin
        )
      }
    }
  }
}
