/*
 * Type predicate that returns true only when the given item is a NoOptionsCreateButtonHelpText.
 */
package com.squareup.items.assignitemoptions.selectoptions

import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsLayoutRunner.SelectOptionsRow.NoOptionsCreateButtonHelpText

internal object IsNoOptionsCreateButtonHelpText : (Any) -> Boolean {
  override fun invoke(it: Any): Boolean = it is NoOptionsCreateButtonHelpText
}
