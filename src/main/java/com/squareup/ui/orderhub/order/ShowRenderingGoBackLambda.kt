/*
 * Invoking this no-argument callback sends the rendering it wraps a GoBackFromOrderDetails event.
 */
package com.squareup.ui.orderhub.order

internal class ShowRenderingGoBackLambda(
  private val rendering: OrderHubOrderDetailsScreen
) : () -> Unit {
  override fun invoke() {
    rendering.onEvent(OrderHubOrderDetailsScreen.Event.GoBackFromOrderDetails)
  }
}
