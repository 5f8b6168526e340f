/*
 * Defines Closed, an output courier status tracking emits to its parent.
 */
package com.squareup.order.ondemanddelivery

sealed class CourierStatusTrackingOutput {

  object Closed : CourierStatusTrackingOutput()
}
