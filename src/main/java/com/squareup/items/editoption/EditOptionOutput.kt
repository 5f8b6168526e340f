package com.squareup.items.editoption

import com.squareup.cogs.itemoptions.ItemOption

/**
 * The possible results of editing an option.
 */
sealed class EditOptionOutput {
  data class Save(val option: ItemOption) : EditOptionOutput()

  data class Delete(val option: ItemOption) : EditOptionOutput()

  /**
   * Discard still carries the option in edit, so the caller receives the abandoned state.
   */
  data class Discard(val optionInEdit: ItemOption) : EditOptionOutput()
}
