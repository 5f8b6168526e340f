/*
 * Forwards a toggle to the screen only when it differs from the captured state. For example, if it
 * was built with true, a call with true does nothing.
 */
package com.squareup.items.assignitemoptions.selectoptionvalues

import kotlin.jvm.functions.Function1

internal class AllOptionValuesToggledListener(
  private val isAllOptionValuesSelected: Boolean,
  private val rendering: SelectOptionValuesScreen
) : Function1<Boolean, Unit> {

  override fun invoke(isChecked: Boolean) {
    if (isAllOptionValuesSelected != isChecked) {
      rendering.onAllOptionsToggled.invoke(isChecked)
    }
  }
}
