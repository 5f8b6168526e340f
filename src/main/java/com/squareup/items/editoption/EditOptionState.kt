/*
 * Models the edit-option screen as a parcelable sealed state. Every subtype carries the option
 * being edited, the add-option row id and the display-name tracking flag, and two subtypes add one
 * extra field. The update methods go through the private copy, which rebuilds the same subtype so
 * a reason or value to delete survives. The methods invalidFor, confirmDeleteValue and
 * backToEditOption switch subtype and carry the three shared fields over.
 */
package com.squareup.items.editoption

import android.os.Parcelable
import com.squareup.cogs.itemoptions.ItemOption
import com.squareup.cogs.itemoptions.ItemOptionValue
import kotlinx.parcelize.Parcelize

sealed class EditOptionState : Parcelable {
  abstract val option: ItemOption
  abstract val addOptionRowId: String
  abstract val isDisplayNameTrackingName: Boolean

  @Parcelize
  data class EditOption(
    override val option: ItemOption,
    override val addOptionRowId: String,
    override val isDisplayNameTrackingName: Boolean
  ) : EditOptionState()

  @Parcelize
  data class InvalidOption(
    override val option: ItemOption,
    override val addOptionRowId: String,
    override val isDisplayNameTrackingName: Boolean,
    val reason: InvalidOptionReason
  ) : EditOptionState() {
    enum class InvalidOptionReason {
      DUPLICATE_OPTION_SET_NAME,
      DUPLICATE_OPTION_VALUE_NAME,
      EMPTY_OPTION_VALUE_NAME
    }
  }

  @Parcelize
  data class ConfirmDeleteOptionValue(
    override val option: ItemOption,
    override val addOptionRowId: String,
    override val isDisplayNameTrackingName: Boolean,
    val valueToDelete: ItemOptionValue
  ) : EditOptionState()

  /** Same state, with the display name no longer tracking the option name. */
  fun stopTrackingDisplayName() = copy(isDisplayNameTrackingName = false)

  /**
   * Keeps the current subtype, so an InvalidOption stays invalid with its reason unchanged even
   * after the option is edited.
   */
  fun updateOption(updatedOption: ItemOption) =
      copy(option = updatedOption)

  fun updateOptionWithNewValue(
    updatedOption: ItemOption,
    newValueId: String
  ) = copy(option = updatedOption, addOptionRowId = newValueId)

  fun invalidFor(reason: InvalidOption.InvalidOptionReason) =
      InvalidOption(option, addOptionRowId, isDisplayNameTrackingName, reason)

  fun confirmDeleteValue(valueId: String): ConfirmDeleteOptionValue {
    /**
     * first throws NoSuchElementException when no value in option.allValues has this valueId, so
     * callers must pass an id from the current option.
     */
    val value = option.allValues.first { it.valueId == valueId }
    return ConfirmDeleteOptionValue(option, addOptionRowId, isDisplayNameTrackingName, value)
  }

  /**
   * Drops any reason or valueToDelete; called on an EditOption it just yields an equal new
   * instance.
   */
  fun backToEditOption() = EditOption(option, addOptionRowId, isDisplayNameTrackingName)

  /**
   * Copies the current state into a new instance of the same subtype, keeping any
   * subtype-specific fields.
   */
  private fun copy(
    option: ItemOption = this.option,
    addOptionRowId: String = this.addOptionRowId,
    isDisplayNameTrackingName: Boolean = this.isDisplayNameTrackingName
  ) = when (this) {
    is EditOption -> EditOption(option, addOptionRowId, isDisplayNameTrackingName)
    is InvalidOption -> InvalidOption(option, addOptionRowId, isDisplayNameTrackingName, reason)
    is ConfirmDeleteOptionValue -> ConfirmDeleteOptionValue(
        option, addOptionRowId, isDisplayNameTrackingName, valueToDelete
    )
  }
}
