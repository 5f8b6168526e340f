package com.squareup.items.editoption

import com.squareup.shared.catalog.connectv2.models.CatalogItemOption

/**
 * Possible outcomes of editing an option.
 */
sealed class SaveOptionOutput {
  /**
   * Saved includes the [updatedOption].
   */
  data class Saved(val updatedOption: CatalogItemOption) : SaveOptionOutput()

  /**
   * Discarded is emitted when the edits are discarded.
   */
  object Discarded : SaveOptionOutput()

  /**
   * Deleted is emitted when the option has been deleted.
   */
  object Deleted : SaveOptionOutput()
}
