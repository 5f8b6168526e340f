/*
 * Builds OrderHubCancellationReasonCoordinator instances for dependency injection. The factory
 * holds a provider for each constructor argument, and each get call pulls values from them and
 * passes them to newInstance.
 */
package com.squareup.ui.orderhub.order.cancellation.cancellationreason

import com.squareup.recycler.RecyclerFactory
import com.squareup.util.Res
import com.squareup.workflow.pos.legacy.Screen
import dagger.internal.Factory
import io.reactivex.Observable
import javax.inject.Provider

public class OrderHubCancellationReasonCoordinator_Factory(
  private val res: Provider<Res>,
  private val recyclerFactory: Provider<RecyclerFactory>,
  private val screens: Provider<Observable<Screen<*, *>>>,
) : Factory<OrderHubCancellationReasonCoordinator> {
  /**
   * Each call asks all three providers again, so the coordinator gets whatever those providers
   * return at that moment.
   */
  public override fun `get`(): OrderHubCancellationReasonCoordinator =
      newInstance(res.`get`(), recyclerFactory.`get`(), screens.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      res: Provider<Res>,
      recyclerFactory: Provider<RecyclerFactory>,
      screens: Provider<Observable<Screen<*, *>>>,
    ): OrderHubCancellationReasonCoordinator_Factory = OrderHubCancellationReasonCoordinator_Factory(res, recyclerFactory, screens)

    @JvmStatic
    public
        // Builds the coordinator straight from ready values, with no provider, in the
        // constructor's argument order.
        fun newInstance(res: Res, recyclerFactory: RecyclerFactory, screens: Observable<Screen<*,
        *>>): OrderHubCancellationReasonCoordinator = OrderHubCancellationReasonCoordinator(res,
        recyclerFactory, screens)
  }
}
