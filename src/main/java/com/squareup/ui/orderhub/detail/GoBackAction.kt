/*
 * Callback that sends the GoBack event to the given detail screen.
 */
package com.squareup.ui.orderhub.detail

internal class GoBackAction(
  private val screen: OrderHubDetailScreen,
): () -> Unit{
  override fun invoke() {
    screen.onEvent(OrderHubDetailScreen.Event.GoBack)
  }
}
