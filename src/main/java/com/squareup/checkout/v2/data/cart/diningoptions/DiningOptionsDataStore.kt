package com.squareup.checkout.v2.data.cart.diningoptions

import com.squareup.checkout.v2.data.cart.diningoptions.model.DiningOptionItem
import com.squareup.checkout.v2.data.cart.diningoptions.model.DiningOptionsData

import kotlinx.coroutines.flow.Flow

import mortar.Scoped

/**
 * The source-of-truth for anything related to the in progress 'dining option'
 * (ie are we dine in or take out). This also tracks the currently selected dining option.
 */
interface DiningOptionsDataStore : Scoped {
  /**
   * The dining options data, over time.
   */
  val diningOptionsData: Flow<DiningOptionsData>

  /**
   * Read directly rather than as a Flow, so it gives the selected option at the time of the call.
   */
  val currentDiningOptionIndex: Int

  /**
   * Makes the given dining option the currently selected one.
   */
  fun setCurrentDiningOption(option: DiningOptionItem)
}
