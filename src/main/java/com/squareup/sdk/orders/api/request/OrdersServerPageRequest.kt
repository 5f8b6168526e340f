package com.squareup.sdk.orders.api.request

import com.squareup.protos.client.orders.SearchOrdersRequest
import com.squareup.protos.client.orders.SearchOrdersResponse

/**
 * A page of a search the server answered: [request] asks for the page, and [previousCursors] holds
 * the cursors of the pages before it, nearest last, so the search can page back.
 */
class OrdersServerPageRequest(
  val request: SearchOrdersRequest,
  private val previousCursors: List<String?> = emptyList()
) : OrdersPageRequest {

  /** The page after the one [response] answered for this request; null after the last page. */
  fun createNextPageRequest(response: SearchOrdersResponse): OrdersServerPageRequest? =
    response.cursor?.let { next ->
      OrdersServerPageRequest(request.newBuilder().cursor(next).build(), previousCursors + request.cursor)
    }

  /** The page before this one; null on the first page. [response] is the one this page got. */
  @Suppress("UNUSED_PARAMETER")
  fun createPreviousPageRequest(response: SearchOrdersResponse): OrdersServerPageRequest? =
    if (previousCursors.isEmpty()) {
      null
    } else {
      OrdersServerPageRequest(
        request.newBuilder().cursor(previousCursors.last()).build(),
        previousCursors.dropLast(1)
      )
    }

  override fun equals(other: Any?): Boolean =
    other is OrdersServerPageRequest && request == other.request && previousCursors == other.previousCursors

  override fun hashCode(): Int = request.hashCode() * 31 + previousCursors.hashCode()

  companion object {
    /**
     * The page after the first page of a search: [searchRequest] was the search, [response] its
     * answer. Null when that answer was the only page.
     */
    fun createFirstPageRequest(
      searchRequest: SearchOrdersRequest,
      response: SearchOrdersResponse
    ): OrdersServerPageRequest? = OrdersServerPageRequest(searchRequest).createNextPageRequest(response)
  }
}
