package com.squareup.items.assignitemoptions.selectoptionvalues

import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesLayoutRunner.SelectOptionValuesRow.AllOptionValuesSelectionRow
import kotlin.jvm.functions.Function1

/**
 * Type predicate that is true only for AllOptionValuesSelectionRow items and false for anything
 * else.
 */
object AllOptionValuesSelectionRowFilter : Function1<Any, Boolean> {
  override fun invoke(it: Any) = it is AllOptionValuesSelectionRow
}
