/*
 * Type predicate that returns true only for NoSearchResultsRow items and false for every other
 * object.
 */
package com.squareup.items.assignitemoptions.selectoptionvalues

import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesLayoutRunner.SelectOptionValuesRow.NoSearchResultsRow
import kotlin.jvm.functions.Function1

object NoSearchResultsRowFilter : Function1<Any, Boolean> {
  override fun invoke(it: Any) = it is NoSearchResultsRow
}
