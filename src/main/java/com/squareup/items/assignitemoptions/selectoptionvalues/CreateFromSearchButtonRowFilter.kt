/*
 * Type predicate that matches only CreateFromSearchButtonRow items; any other object, including
 * other rows, yields false.
 */
package com.squareup.items.assignitemoptions.selectoptionvalues

import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesLayoutRunner.SelectOptionValuesRow.CreateFromSearchButtonRow
import kotlin.jvm.functions.Function1

object CreateFromSearchButtonRowFilter : Function1<Any, Boolean> {
  override fun invoke(it: Any) = it is CreateFromSearchButtonRow
}
