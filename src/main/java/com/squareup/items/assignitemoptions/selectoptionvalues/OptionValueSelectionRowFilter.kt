/*
 * Type predicate that is true only for OptionValueSelectionRow items and false for any other
 * object.
 */
package com.squareup.items.assignitemoptions.selectoptionvalues

import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesLayoutRunner.SelectOptionValuesRow.OptionValueSelectionRow
import kotlin.jvm.functions.Function1

object OptionValueSelectionRowFilter : Function1<Any, Boolean> {
  override fun invoke(it: Any) = it is OptionValueSelectionRow
}
