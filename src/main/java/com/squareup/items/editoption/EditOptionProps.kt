/*
 * Says whether an option is being created or edited, and carries the option names already in use.
 */
package com.squareup.items.editoption

import com.squareup.cogs.itemoptions.ItemOption

sealed class EditOptionProps {
  abstract val originalOption: ItemOption?
  abstract val existingOptionNames: Set<String>

  data class CreateNewOption(
    val option: ItemOption? = null,
    val defaultOptionName: String? = null,
    override val existingOptionNames: Set<String>
  ) : EditOptionProps() {
    // A new option has no earlier version, so the original is always null here.
    override val originalOption: ItemOption? = null
  }

  data class EditExistingOption(
    val option: ItemOption,
    override val originalOption: ItemOption,
    override val existingOptionNames: Set<String>
  ) : EditOptionProps()
}
