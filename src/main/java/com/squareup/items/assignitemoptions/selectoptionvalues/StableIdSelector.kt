/*
 * Maps each row to a Long id by widening the Int hashCode of its stableId. Equal stableIds give
 * equal ids, and negative hashes stay negative.
 */
package com.squareup.items.assignitemoptions.selectoptionvalues

import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesLayoutRunner.SelectOptionValuesRow
import kotlin.jvm.functions.Function1

internal object StableIdSelector : Function1<SelectOptionValuesRow, Long> {
  override fun invoke(selectOptionValuesRow: SelectOptionValuesRow): Long {
    return selectOptionValuesRow.stableId.hashCode().toLong()
  }
}
