/*
 * Dagger Factory for the coordinator: get() reads the screen stream from its Provider on each call
 * and passes it to newInstance, so each coordinator gets whatever the provider returns at that
 * moment.
 */
package com.squareup.ui.orderhub.order.cancellation.cancellationreason

import com.squareup.workflow.pos.legacy.Screen
import dagger.internal.Factory
import io.reactivex.Observable
import javax.inject.Provider

class OrderHubCancellationProcessingCoordinator_Factory(
  private val screens: Provider<Observable<Screen<*, *>>>
) : Factory<OrderHubCancellationProcessingCoordinator> {
  override fun get(): OrderHubCancellationProcessingCoordinator =
      newInstance(screens.get())

  companion object {
    @JvmStatic
    fun create(screens: Provider<Observable<Screen<*, *>>>): OrderHubCancellationProcessingCoordinator_Factory =
        OrderHubCancellationProcessingCoordinator_Factory(screens)

    // Builds directly from an already-resolved stream; get() delegates here.
    @JvmStatic
    fun newInstance(screens: Observable<Screen<*, *>>): OrderHubCancellationProcessingCoordinator =
        OrderHubCancellationProcessingCoordinator(screens)
  }
}
