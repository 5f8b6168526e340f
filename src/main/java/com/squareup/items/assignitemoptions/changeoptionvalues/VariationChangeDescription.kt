package com.squareup.items.assignitemoptions.changeoptionvalues

/**
 * Describes the change to option values that will result in variations being deleted and new variations created.
 */
sealed class VariationChangeDescription {
  /**
   * An option set on the item is removed, which will delete all associated variations.
   */
  data class RemovedOptionSetDescription(
    val optionSetName: String,
    val optionSetDisplayName: String?,
    val deletedVariationCount: Int
  ) : VariationChangeDescription()

  /**
   * One or more option values are removed from an existing option set that will result in variations being deleted.
   */
  data class DeletedValuesDescription private constructor(
    val singularOptionValueName: String?,
    val deletedValueCount: Int,
    val deletedVariationCount: Int
  ) : VariationChangeDescription() {
    /**
     * Construction goes only through these factories, so singularOptionValueName is non-null only
     * when deletedValueCount is 1. The dialog's single-value message depends on that pairing.
     */
    companion object {
      fun singleValue(
        deletedValueName: String,
        deletedVariationCount: Int
      ) = DeletedValuesDescription(
        singularOptionValueName = deletedValueName,
        deletedValueCount = 1,
        deletedVariationCount = deletedVariationCount
      )

      /**
       * Pass a count above 1. With a count of 1 or less there is no value name, and the dialog's
       * check throws.
       */
      fun multipleValues(
        deletedValueCount: Int,
        deletedVariationCount: Int
      ) = DeletedValuesDescription(
        singularOptionValueName = null,
        deletedValueCount = deletedValueCount,
        deletedVariationCount = deletedVariationCount
      )
    }
  }

  /**
   * Variations are deleted and new variations are created.
   */
  data class AddedAndDeletedValuesDescription(val deletedVariationCount: Int, val createdVariationCount: Int) : VariationChangeDescription()
}
