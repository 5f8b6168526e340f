/*
 * Type predicate that returns true only when the given item is a NoOptionsMessage.
 */
package com.squareup.items.assignitemoptions.selectoptions

import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsLayoutRunner.SelectOptionsRow.NoOptionsMessage

internal object IsNoOptionsMessage : (Any) -> Boolean {
  override fun invoke(it: Any): Boolean = it is NoOptionsMessage
}
