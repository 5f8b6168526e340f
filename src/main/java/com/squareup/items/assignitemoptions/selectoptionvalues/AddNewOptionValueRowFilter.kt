/*
 * Type predicate that is true only for AddNewOptionValueRow items and false otherwise.
 */
package com.squareup.items.assignitemoptions.selectoptionvalues

import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesLayoutRunner.SelectOptionValuesRow.AddNewOptionValueRow
import kotlin.jvm.functions.Function1

object AddNewOptionValueRowFilter : Function1<Any, Boolean> {
  override fun invoke(it: Any) = it is AddNewOptionValueRow
}
