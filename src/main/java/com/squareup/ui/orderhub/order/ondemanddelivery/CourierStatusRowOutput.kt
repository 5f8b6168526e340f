package com.squareup.ui.orderhub.order.ondemanddelivery

/**
 * Output from [OrderDetailsCourierStatusRowWorkflow].
 */
sealed interface CourierStatusRowOutput {
  /**
   * User has clicked the "view status" button.
   */
  object ViewActionClicked : CourierStatusRowOutput
}
