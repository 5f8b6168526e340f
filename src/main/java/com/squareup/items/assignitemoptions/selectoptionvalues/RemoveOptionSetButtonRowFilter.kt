/*
 * Type predicate that is true only for RemoveOptionSetButtonRow items and false for anything else.
 */
package com.squareup.items.assignitemoptions.selectoptionvalues

import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesLayoutRunner.SelectOptionValuesRow.RemoveOptionSetButtonRow
import kotlin.jvm.functions.Function1

object RemoveOptionSetButtonRowFilter : Function1<Any, Boolean> {
  override fun invoke(it: Any) = it is RemoveOptionSetButtonRow
}
