/*
 * Type predicate that is true only for SectionHeader items and false for anything else.
 */
package com.squareup.items.assignitemoptions.selectoptionvalues

import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesLayoutRunner.SelectOptionValuesRow.SectionHeader
import kotlin.jvm.functions.Function1

object SectionHeaderFilter : Function1<Any, Boolean> {
  override fun invoke(it: Any) = it is SectionHeader
}
