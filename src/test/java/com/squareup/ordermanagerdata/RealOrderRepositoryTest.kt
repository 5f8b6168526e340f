/*
 * Tests RealOrderRepository against hand-written OrderHubService fakes whose responses are wrapped
 * to arrive at once on the calling thread. The first test refreshes the synced orders, then checks
 * which of them count as unknown and which a search under New returns. The second reads an order
 * and marks it in progress while capturing the update that is sent. Any service call a test does
 * not expect throws through error.
 */
package com.squareup.ordermanagerdata

import com.squareup.orders.model.Order
import com.squareup.protos.client.orders.GetOrderRequest
import com.squareup.protos.client.orders.GetOrderResponse
import com.squareup.protos.client.orders.OrderGroup
import com.squareup.protos.client.orders.SearchOrdersRequest
import com.squareup.protos.client.orders.SearchOrdersResponse
import com.squareup.protos.client.orders.UpdateOrderRequest
import com.squareup.protos.client.orders.UpdateOrderResponse
import com.squareup.sdk.orders.api.models.OrderGroup as SdkOrderGroup
import com.squareup.server.AcceptedResponse
import com.squareup.server.SessionExpiredHandler
import com.squareup.server.StandardResponse
import com.squareup.server.orderhub.OrderHubService
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import org.threeten.bp.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response

/**
 * The orders that count as new (for the order hub's badge and alerts, and for a search under the New
 * status): active ones shown as new.
 */
class RealOrderRepositoryTest {
  /**
   * Builds an open order in one group with a set display state, the two fields these tests vary.
   */
  private fun served(id: String, group: OrderGroup, display: Order.OrderDisplayStateData.OrderDisplayState): Order =
    Order.Builder().id(id).version(1).state(Order.State.OPEN)
      .order_groups(listOf(group))
      .order_display_state_data(Order.OrderDisplayStateData(state = display))
      .build()

  /**
   * trampoline and Unconfined run the wrapped response on the caller's thread, so blockingGet and
   * blockingFirst return without waiting on other threads.
   */
  private fun <T> answer(response: T): AcceptedResponse<T> = AcceptedResponse(StandardResponse.Factory(
    Single.just(Response.success(response)), null, Schedulers.trampoline(), Dispatchers.Unconfined, SessionExpiredHandler()
  ))

  @Test fun unknownOrdersAreTheActiveOnesShownAsNew() {
    val service = object : OrderHubService {
      // Closed searches get nothing; open ones return both orders, both active, with one shown as
      // new and one in progress.
      override fun searchOrders(request: SearchOrdersRequest) = answer(SearchOrdersResponse(orders =
        if (request.closed == true) emptyList() else listOf(
          served("new", OrderGroup.ACTIVE, Order.OrderDisplayStateData.OrderDisplayState.NEW),
          served("started", OrderGroup.ACTIVE, Order.OrderDisplayStateData.OrderDisplayState.IN_PROGRESS)
        )))
      override fun getOrder(request: GetOrderRequest): AcceptedResponse<GetOrderResponse> = error("unused")
      override fun updateOrder(request: UpdateOrderRequest): AcceptedResponse<UpdateOrderResponse> = error("unused")
    }
    val repository = RealOrderRepository(service)
    // Blocks until the refresh finishes, before unknownOrders is read.
    repository.refreshSyncedOrders().blockingGet()
    // The cast throws, failing the test, if the result is not Success.
    val unknown = repository.unknownOrders().blockingFirst() as ResultState.Success
    assertEquals(listOf("new"), unknown.response.map { it.id })
    // A search under the New status finds the order the overview lists as new (its active sub-group).
    val query = SearchQuery("n", 60_000L, ZonedDateTime.now(), SdkOrderGroup.NEW, null, null)
    val found = repository.searchOrders(query).blockingFirst() as ResultState.Success
    assertEquals(listOf("new"), found.response.map { it.id })
  }

  @Test fun markingAnAcceptedOrderInProgressSendsThePickupTimeOverride() {
    // RESERVED marks the order as already accepted; its pickup time is the one the update must
    // replace.
    val accepted = Order.Builder().id("accepted").version(1).state(Order.State.OPEN)
      .fulfillments(listOf(Order.Fulfillment(uid = "f", state = Order.Fulfillment.State.RESERVED,
        pickup_details = Order.FulfillmentPickupDetails(pickup_at = "2024-01-01T10:00:00Z"))))
      .build()
    // Holds the order sent in the last update request.
    var sent: Order? = null
    val service = object : OrderHubService {
      override fun searchOrders(request: SearchOrdersRequest): AcceptedResponse<SearchOrdersResponse> = error("unused")
      override fun getOrder(request: GetOrderRequest) = answer(GetOrderResponse(order = accepted))
      override fun updateOrder(request: UpdateOrderRequest): AcceptedResponse<UpdateOrderResponse> {
        sent = request.order
        // Echoes the sent order back as the update's result.
        return answer(UpdateOrderResponse(order = request.order))
      }
    }
    val repository = RealOrderRepository(service)
    val order = (repository.getOrder("accepted").blockingGet() as ResultState.Success).response
    repository.markOrderInProgress(order, "2024-01-01T11:30:00Z").blockingGet()
    // The fulfillment stays reserved, but the new pickup time is still sent.
    assertEquals("2024-01-01T11:30:00Z", sent!!.fulfillments.single().pickup_details!!.pickup_at)
  }
}
