/*
 * Names the option that a value belongs to, with an optional display name.
 */
package com.squareup.items.editoption.editoptionvalue

data class OptionInfo(
  val optionName: String,
  val optionDisplayName: String?
)
