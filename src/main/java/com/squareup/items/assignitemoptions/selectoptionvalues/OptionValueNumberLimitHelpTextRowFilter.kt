/*
 * Type predicate that returns true only when the object is an OptionValueNumberLimitHelpTextRow,
 * and false for anything else.
 */
package com.squareup.items.assignitemoptions.selectoptionvalues

import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesLayoutRunner.SelectOptionValuesRow.OptionValueNumberLimitHelpTextRow
import kotlin.jvm.functions.Function1

object OptionValueNumberLimitHelpTextRowFilter : Function1<Any, Boolean> {
  override fun invoke(it: Any) = it is OptionValueNumberLimitHelpTextRow
}
