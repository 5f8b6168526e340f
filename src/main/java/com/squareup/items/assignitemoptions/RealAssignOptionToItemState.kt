package com.squareup.items.assignitemoptions

import android.os.Parcelable
import com.squareup.shared.catalog.engines.itemoptionassignment.ItemOptionAssignmentEngine
import kotlinx.parcelize.Parcelize

/**
 * States of the [AssignOptionToItemWorkflow].
 */
sealed class RealAssignOptionToItemState : Parcelable {

  @Parcelize
  data class SelectOptions(val hasAssignedOptions: Boolean) : RealAssignOptionToItemState() {
    companion object {
      /**
       * The engine must hold at least one variation, since an empty allVariations makes the index
       * lookup throw.
       */
      fun from(assignmentEngine: ItemOptionAssignmentEngine): SelectOptions {
        // The first variation's option values tell if the item already has
        // assigned options.
        return SelectOptions(
          assignmentEngine.allVariations[0].allItemOptionValues.isNotEmpty()
        )
      }
    }
  }

  /**
   * This state carries no data, so one shared instance serves.
   */
  @Parcelize
  object FetchAllVariations : RealAssignOptionToItemState()
}
