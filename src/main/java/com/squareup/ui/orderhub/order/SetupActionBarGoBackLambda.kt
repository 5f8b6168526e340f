/*
 * Sends GoBackFromOrderDetails to the given screen each time this no-argument callback is invoked.
 */
package com.squareup.ui.orderhub.order

internal class SetupActionBarGoBackLambda(
  private val screen: OrderHubOrderDetailsScreen
) : () -> Unit {
  override fun invoke() {
    screen.onEvent(OrderHubOrderDetailsScreen.Event.GoBackFromOrderDetails)
  }
}
