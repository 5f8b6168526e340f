/*
 * Supplies the input box's error: a duplicate-name message when the box holds text and the
 * runner's not-unique flag for that box is set, otherwise no error.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield.view

import android.content.Context
import com.squareup.crm.settings.configureprofiles.impl.R
import com.squareup.noho.NohoInputBox

private class DuplicateNameError(
  private val runner: ConfigureProfileFieldLayoutRunner,
  private val box: NohoInputBox,
  private val context: Context
) : Function2<CharSequence, Boolean, NohoInputBox.Error?> {

  override fun invoke(inputtedFieldName: CharSequence, isValidInput: Boolean): NohoInputBox.Error? =
    if (!inputtedFieldName.isNullOrEmpty() && with(runner) { box.showFieldNameNotUniqueError }) {
      NohoInputBox.Error(context.getString(R.string.configure_field_duplicate_name_error))
    } else {
      null
    }
}
