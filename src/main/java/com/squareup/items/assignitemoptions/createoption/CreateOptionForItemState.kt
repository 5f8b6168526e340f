package com.squareup.items.assignitemoptions.createoption

import android.os.Parcelable
import com.squareup.cogs.itemoptions.ItemOption
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so the current step, and the option being built, can be saved and restored.
 */
@Parcelize
sealed class CreateOptionForItemState : Parcelable {
  // User is currently creating an option
  @Parcelize
  object CreateOption : CreateOptionForItemState()

  // User has created an option and is currently editing the option values
  @Parcelize
  data class UpdateNewOption(val option: ItemOption) : CreateOptionForItemState()

  // User has created option and values and is currently confirming variation creation
  @Parcelize
  data class CreateVariations(
    val createdOption: ItemOption,
    val numberOfExistingVariations: Int
  ) : CreateOptionForItemState()
}
