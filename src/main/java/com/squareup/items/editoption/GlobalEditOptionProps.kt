package com.squareup.items.editoption

import com.squareup.shared.catalog.connectv2.models.CatalogItemOption

sealed class GlobalEditOptionProps {
  abstract val existingOptionNames: Set<String>
  /**
   * Null only for CreateNewOption; EditExistingOption narrows this to a non-null option.
   */
  abstract val option: CatalogItemOption?

  /**
   * Props to initiate the GlobalEditOption workflow to create a new option.
   *
   * @property defaultOptionName The optional default option name.
   */
  data class CreateNewOption(
    val defaultOptionName: String? = null,
    override val existingOptionNames: Set<String>,
  ) : GlobalEditOptionProps() {
    // A new option has nothing to start from, so this is always null.
    override val option: CatalogItemOption? = null
  }

  /**
   * Props to initiate the GlobalEditOption workflow to edit an existing option.
   *
   * @property option The option to modify and update.
   */
  data class EditExistingOption(
    override val option: CatalogItemOption,
    override val existingOptionNames: Set<String>,
  ) : GlobalEditOptionProps()
}
