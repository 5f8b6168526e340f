/*
 * Validity check for the field-name box: text is valid only when it is non-empty and the runner's
 * not-unique flag for that box is off.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield.view

import com.squareup.noho.NohoInputBox

private class NonBlankUniqueNameCheck(
  private val runner: ConfigureProfileFieldLayoutRunner,
  private val box: NohoInputBox
) : Function1<CharSequence, Boolean> {

  override fun invoke(it: CharSequence) = it.isNotEmpty() && !with(runner) { box.showFieldNameNotUniqueError }
}
