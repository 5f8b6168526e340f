package com.squareup.inventory.componentinventory

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Tracks the state of the SKU auto-generation field based on the current
 * auto-generation toggle value and any triggered EditText events.
 */
sealed class AutoSkuState : Parcelable {
  /**
   * User has toggled the auto SKU on,
   * but the SKU auto-generation process has not started.
   */
  @Parcelize object ToLoadSku : AutoSkuState()

  /**
   * Auto sku generation process has begun and will not accept keyboard input.
   */
  @Parcelize object LoadingSkuAutomatically : AutoSkuState()

  /**
   * Auto sku generation process has begun because the user clicked the refresh icon
   * and will not accept keyboard input.
   */
  @Parcelize object LoadingSkuByUser : AutoSkuState()

  /**
   * Current SKU field
   *   is SKU auto-generation is toggled off or
   *   is not a simple variation or
   *   can no longer be generated or
   *   is not the default
   * so auto-generation can neither change the value nor be initiated.
   */
  @Parcelize object NotApplicable : AutoSkuState()
}
