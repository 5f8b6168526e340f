/*
 * Input for editing one option value; isNew defaults to false.
 */
package com.squareup.items.editoption.editoptionvalue

data class EditOptionValueProps(
  val isNew: Boolean = false,
  val name: String,
  val color: String?,
  val optionInfo: OptionInfo
)
