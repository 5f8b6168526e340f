/*
 * Describes the two kinds of save request: update an option under an idempotency key, or delete
 * one by id.
 */
package com.squareup.items.editoption

import com.squareup.shared.catalog.connectv2.models.CatalogItemOption

internal sealed class SaveOptionProps {
  data class UpdateOption(
    val option: CatalogItemOption,
    val idempotencyKey: String
  ) : SaveOptionProps()

  data class DeleteOption(
    val optionId: String
  ) : SaveOptionProps()
}
