package com.squareup.items.editoption

import android.os.Parcelable

import com.squareup.cogs.itemoptions.ItemOption
import kotlinx.parcelize.Parcelize

/**
 * State of [GlobalEditOptionWorkflow].
 */
@Parcelize
sealed class GlobalEditOptionState : Parcelable {
  abstract val option: ItemOption?

  /**
   * State for editing an option.
   *
   * @property option The option to edit, or null.
   */
  @Parcelize
  data class EditOption(
    override val option: ItemOption?
  ) : GlobalEditOptionState()

  /**
   * State for saving an option.
   *
   * @property option The option to update or save.
   */
  @Parcelize
  data class SaveOption(
    override val option: ItemOption
  ) : GlobalEditOptionState()

  /**
   * State for delete an option.
   *
   * @property option The option to delete.
   */
  @Parcelize
  data class DeleteOption(
    override val option: ItemOption
  ) : GlobalEditOptionState()

  /**
   * State for confirming that the edit changes are discarded.
   */
  @Parcelize
  data class ConfirmDiscardChanges(
    override val option: ItemOption?
  ) : GlobalEditOptionState()
}
