/*
 * Binds a field-name input row. It copies the row's not-unique flag onto the input box through the
 * runner, writes the name into the edit text and runs checkAll. It then gives the box the runner's
 * large spacing as its bottom margin.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield.view

import android.view.ViewGroup
import com.squareup.crm.settings.configureprofiles.models.view.ConfigureProfileFieldScreenRow
import com.squareup.cycler.StandardRowSpec
import com.squareup.noho.NohoInputBox
import com.squareup.workflow.pos.text.setWorkflowText

class FieldNameInputBinder(
  private val runner: ConfigureProfileFieldLayoutRunner,
  private val creator: StandardRowSpec.Creator<ConfigureProfileFieldScreenRow, ConfigureProfileFieldScreenRow.FieldNameInputRow, NohoInputBox>
) : Function2<Int, ConfigureProfileFieldScreenRow, Unit> {

  override fun invoke(
    index: Int,
    item: ConfigureProfileFieldScreenRow
  ) {
    // Any other row type throws ClassCastException, so this binder must only be registered for
    // field-name rows.
    item as ConfigureProfileFieldScreenRow.FieldNameInputRow
    with(runner) { creator.view.showFieldNameNotUniqueError = item.showNotUniqueFieldNameError }
    creator.view.edit.setWorkflowText(item.fieldName)
    // Placed after the flag and text updates so it works on this item's values.
    creator.view.checkAll()
    (creator.view.layoutParams as ViewGroup.MarginLayoutParams).apply {
      // Only the bottom margin changes; left, top and right keep their current values.
      setMargins(
        leftMargin,
        topMargin,
        rightMargin,
        runner.largeSpacing
      )
    }
  }
}
