/*
 * Supplies OrderHubCancellationReasonCoordinator.Factory objects through a dagger Factory. It
 * resolves the resources and recycler factory providers only when get is called and hands both to
 * newInstance.
 */
package com.squareup.ui.orderhub.order.cancellation.cancellationreason

import com.squareup.recycler.RecyclerFactory
import com.squareup.util.Res
import dagger.internal.Factory
import javax.inject.Provider

public class OrderHubCancellationReasonCoordinator_Factory_Factory(
  private val res: Provider<Res>,
  private val recyclerFactory: Provider<RecyclerFactory>,
) : Factory<OrderHubCancellationReasonCoordinator.Factory> {
  /**
   * Unlike the coordinator's own factory, this one takes no screens stream; only res and
   * recyclerFactory are resolved.
   */
  public override fun `get`(): OrderHubCancellationReasonCoordinator.Factory =
      newInstance(res.`get`(), recyclerFactory.`get`())

  public companion object {
    @JvmStatic
    public fun create(res: Provider<Res>,
        recyclerFactory: Provider<RecyclerFactory>):
        OrderHubCancellationReasonCoordinator_Factory_Factory =
        OrderHubCancellationReasonCoordinator_Factory_Factory(res, recyclerFactory)

    @JvmStatic
    public fun newInstance(res: Res,
        recyclerFactory: RecyclerFactory): OrderHubCancellationReasonCoordinator.Factory =
        OrderHubCancellationReasonCoordinator.Factory(res, recyclerFactory)
  }
}
