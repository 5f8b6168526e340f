/*
 * Results sent upward: an edited name and color, or a deletion.
 */
package com.squareup.items.editoption.editoptionvalue

sealed class EditOptionValueOutput {
  data class OptionValueChanged(val newName: String, val newColor: String?) : EditOptionValueOutput()

  object OptionValueDeleted : EditOptionValueOutput()
}
